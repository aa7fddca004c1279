package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.TriggerInitializeListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Builds the initialize listener trigger on the main dispatcher. */
internal class ServiceProvider_initialize_1_118(
    private val registry: ServicesRegistry
) : Lambda<TriggerInitializeListener>(0), Function0<TriggerInitializeListener> {

    /**
     * Only the main_dispatcher CoroutineDispatcher is passed; each call builds a new trigger from a fresh lookup.
     */
    override fun invoke(): TriggerInitializeListener {
        return TriggerInitializeListener(
            registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
        )
    }
}
