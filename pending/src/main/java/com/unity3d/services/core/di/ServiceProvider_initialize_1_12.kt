package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import ja.c2_2
import ja.m0_2
import ja.p0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Builds the coroutine scope used for Open Measurement from registered services. */
internal class ServiceProvider_initialize_1_12(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Lambda<p0_2>(0), Function0<p0_2> {

    /**
     * Shares its three keys with the transaction and token scope builders; only the module method,
     * omidCoroutineScope, differs. Dependencies are resolved on every call.
     */
    override fun invoke(): p0_2 {
        return moduleInstance.omidCoroutineScope(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            registry.resolveService(ServiceKey("sdk", m0_2::class)) as m0_2,
            registry.resolveService(ServiceKey("public_job", c2_2::class)) as c2_2
        )
    }
}
