/*
 * Provides the gateway initialization response handler: invoke resolves the transaction event
 * manager, the initialization-completed trigger, the session repository and the CoroutineScope
 * named init_scope, and passes them to AndroidHandleGatewayInitializationResponse. The result is
 * returned under its HandleGatewayInitializationResponse interface type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidHandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Builds the handler for the gateway's initialization response. */
internal class ServiceProvider_initialize_1_112(
    private val registry: ServicesRegistry
) : Lambda<HandleGatewayInitializationResponse>(0), Function0<HandleGatewayInitializationResponse> {

    /**
     * The scope is the only lookup selected by name, and it goes last.
     */
    override fun invoke(): HandleGatewayInitializationResponse {
        // Each as-cast throws if the registry hands back an object of another type, so a wrong
        // registration fails here before the handler exists.
        return AndroidHandleGatewayInitializationResponse(
            registry.resolveService(ServiceKey("", TransactionEventManager::class)) as TransactionEventManager,
            registry.resolveService(ServiceKey("", TriggerInitializationCompletedRequest::class)) as TriggerInitializationCompletedRequest,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("init_scope", CoroutineScope::class)) as CoroutineScope
        )
    }
}
