package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CommonGetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import ja.l0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Builds the web view bridge use case on the default dispatcher. */
internal class ServiceProvider_initialize_1_106(
    private val registry: ServicesRegistry
) : Lambda<GetWebViewBridgeUseCase>(0), Function0<GetWebViewBridgeUseCase> {

    /**
     * The dispatcher is the l0_2 registered under default_dispatcher; no other l0_2 binding is
     * used here.
     */
    override fun invoke(): GetWebViewBridgeUseCase {
        return CommonGetWebViewBridgeUseCase(
            registry.resolveService(ServiceKey("default_dispatcher", l0_2::class)) as l0_2
        )
    }
}
