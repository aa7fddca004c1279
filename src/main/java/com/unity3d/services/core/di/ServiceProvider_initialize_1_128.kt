/*
 * Produces the OperativeEventObserver from five registry lookups, passed in constructor order.
 * They are the payload converter, the default_dispatcher, the operative event repository, the
 * universal request data source and the background worker. Each invoke returns a newly built
 * observer.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Builds the observer that sends operative events. */
internal class ServiceProvider_initialize_1_128(
    private val registry: ServicesRegistry
) : Lambda<OperativeEventObserver>(0), Function0<OperativeEventObserver> {

    /**
     * Wired like the diagnostic observer minus the batch request; here the default_dispatcher CoroutineDispatcher
     * is the second argument, not the third.
     */
    override fun invoke(): OperativeEventObserver {
        // The operative event repository is the only input not also given to the diagnostic
        // observer. The lookups run left to right, and a failed cast throws before the constructor
        // is reached.
        return OperativeEventObserver(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
            registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
            registry.resolveService(ServiceKey("", OperativeEventRepository::class)) as OperativeEventRepository,
            registry.resolveService(ServiceKey("", UniversalRequestDataSource::class)) as UniversalRequestDataSource,
            registry.resolveService(ServiceKey("", BackgroundWorker::class)) as BackgroundWorker
        )
    }
}
