/*
 * Creates the LegacyShowUseCase. Invoke resolves the main_dispatcher, the Show use case, the ad
 * and session repositories, the diagnostic sender, the operative event API and the initialization
 * state getter, and passes them positionally to its constructor.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Builds the legacy show use case on the main dispatcher. */
internal class ServiceProvider_initialize_1_115(
    private val registry: ServicesRegistry
) : Lambda<LegacyShowUseCase>(0), Function0<LegacyShowUseCase> {

    /**
     * The initializer and the event observers here take default_dispatcher, but this use case gets
     * main_dispatcher.
     */
    override fun invoke(): LegacyShowUseCase {
        // A new use case is built on each call, and the seven lookups run in the order listed. A
        // cast failure on any lookup throws before the constructor runs.
        return LegacyShowUseCase(
            registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
            registry.resolveService(ServiceKey("", Show::class)) as Show,
            registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository,
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
            registry.resolveService(ServiceKey("", GetOperativeEventApi::class)) as GetOperativeEventApi,
            registry.resolveService(ServiceKey("", GetInitializationState::class)) as GetInitializationState,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository
        )
    }
}
