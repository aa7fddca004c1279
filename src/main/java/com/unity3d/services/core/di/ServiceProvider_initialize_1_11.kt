/*
 * Supplies the token-fetching CoroutineScope on demand: each invoke resolves the dispatchers, the
 * handler named sdk and the job named public_job, then passes them to the module's
 * getTokenCoroutineScope.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Builds the coroutine scope used for getting tokens from registered services. */
internal class ServiceProvider_initialize_1_11(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Lambda<CoroutineScope>(0), Function0<CoroutineScope> {

    /**
     * Each call repeats all three lookups; whether those return the same instances each time is
     * decided by the registry, not here.
     */
    override fun invoke(): CoroutineScope {
        return moduleInstance.getTokenCoroutineScope(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler,
            registry.resolveService(ServiceKey("public_job", CompletableJob::class)) as CompletableJob
        )
    }
}
