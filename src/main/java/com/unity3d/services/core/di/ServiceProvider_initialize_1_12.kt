/*
 * Supplies the Open Measurement CoroutineScope: each invoke resolves the dispatchers, the handler
 * named sdk and the job named public_job, then lets the module's omidCoroutineScope build the
 * scope.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Builds the coroutine scope used for Open Measurement from registered services. */
internal class ServiceProvider_initialize_1_12(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Lambda<CoroutineScope>(0), Function0<CoroutineScope> {

    /**
     * The inputs and their keys match the transaction and token scope factories exactly; only the
     * module method differs.
     */
    override fun invoke(): CoroutineScope {
        return moduleInstance.omidCoroutineScope(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler,
            registry.resolveService(ServiceKey("public_job", CompletableJob::class)) as CompletableJob
        )
    }
}
