/*
 * Supplies a CoroutineScope as a zero-argument function: each invoke resolves the dispatchers, the
 * exception handler named sdk and the job named public_job, then has the module's
 * transactionCoroutineScope build the scope.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Builds the coroutine scope used for transactions from registered services. */
internal class ServiceProvider_initialize_1_10(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Lambda<CoroutineScope>(0), Function0<CoroutineScope> {

    /**
     * Arguments are evaluated left to right, so a failed lookup or cast stops the later lookups
     * and no scope is returned.
     */
    override fun invoke(): CoroutineScope {
        return moduleInstance.transactionCoroutineScope(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler,
            registry.resolveService(ServiceKey("public_job", CompletableJob::class)) as CompletableJob
        )
    }
}
