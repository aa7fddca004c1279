/*
 * Provides a CompletableJob by passing the registry's DiagnosticEventRepository to the module's
 * publicApiJob.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import kotlinx.coroutines.CompletableJob
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Builds the job shared by the public API scopes. */
internal class ServiceProvider_initialize_1_13(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Lambda<CompletableJob>(0), Function0<CompletableJob> {

    /**
     * Only the repository is resolved, and a mistyped registration throws here before publicApiJob
     * is called.
     */
    override fun invoke(): CompletableJob {
        return moduleInstance.publicApiJob(
            registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository
        )
    }
}
