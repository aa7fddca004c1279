package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Builds the SDK's coroutine error handler on the IO dispatcher. */
internal class ServiceProvider_initialize_1_142(
    private val registry: ServicesRegistry
) : Lambda<CoroutineExceptionHandler>(0), Function0<CoroutineExceptionHandler> {

    /**
     * Returns an SDKErrorHandler typed as CoroutineExceptionHandler; its four dependencies are resolved per call, and
     * the dispatcher is the one named io_dispatcher, not the default or main one.
     */
    override fun invoke(): CoroutineExceptionHandler {
        return SDKErrorHandler(
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
            registry.resolveService(ServiceKey("", AlternativeFlowReader::class)) as AlternativeFlowReader,
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
            registry.resolveService(ServiceKey("", SDKMetricsSender::class)) as SDKMetricsSender
        )
    }
}
