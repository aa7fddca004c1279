/*
 * Produces the DiagnosticEventObserver. Invoke resolves the payload-to-request converter, the
 * diagnostic batch request builder, the default_dispatcher, the diagnostic event repository, the
 * universal request data source and the background worker, in that order. It passes them straight
 * to the observer's constructor.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Builds the observer that sends diagnostic events. */
internal class ServiceProvider_initialize_1_119(
    private val registry: ServicesRegistry
) : Lambda<DiagnosticEventObserver>(0), Function0<DiagnosticEventObserver> {

    /**
     * The payload converter, data source and background worker are the same types the operative
     * observer receives. The batch request builder is taken only here. Each call builds a new
     * observer from fresh lookups.
     */
    override fun invoke(): DiagnosticEventObserver {
        // The dispatcher is third and must stay there; arguments are positional, and it is the
        // default_dispatcher CoroutineDispatcher.
        return DiagnosticEventObserver(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
            registry.resolveService(ServiceKey("", GetDiagnosticEventBatchRequest::class)) as GetDiagnosticEventBatchRequest,
            registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
            registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository,
            registry.resolveService(ServiceKey("", UniversalRequestDataSource::class)) as UniversalRequestDataSource,
            registry.resolveService(ServiceKey("", BackgroundWorker::class)) as BackgroundWorker
        )
    }
}
