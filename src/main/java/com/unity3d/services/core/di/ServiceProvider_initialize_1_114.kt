/*
 * Assembles the SDK initializer on demand. Invoke gathers fifteen services from the registry,
 * including the default_dispatcher, the OM SDK initializer, the request policy named init_req, the
 * gateway client and response handler, and the repositories, storage, configuration and properties
 * managers. It hands them to AndroidInitializeBoldSDK and returns it as InitializeBoldSDK. Some
 * inputs have the same types that other factories in this package produce, such as
 * HandleGatewayInitializationResponse and TriggerInitializeListener, but this code only looks them
 * up by key.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidInitializeBoldSDK
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Builds the SDK initializer from all services it depends on. */
internal class ServiceProvider_initialize_1_114(
    private val registry: ServicesRegistry
) : Lambda<InitializeBoldSDK>(0), Function0<InitializeBoldSDK> {

    /**
     * Every call constructs a new AndroidInitializeBoldSDK and repeats all fifteen lookups. The
     * lookups run top to bottom in argument order. If any of them fails, or its result has another
     * type, the call throws at that point and the initializer is not built. Only the dispatcher
     * and the request policy are picked out by a name.
     */
    override fun invoke(): InitializeBoldSDK {
        // Arguments are positional and must stay in the constructor's parameter order. The
        // dispatcher is the default_dispatcher CoroutineDispatcher, and the request policy is the one named
        // init_req, distinct from other GetRequestPolicy keys such as other_req.
        return AndroidInitializeBoldSDK(
            registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
            registry.resolveService(ServiceKey("", InitializeOMSDK::class)) as InitializeOMSDK,
            registry.resolveService(ServiceKey("", GetInitializationRequest::class)) as GetInitializationRequest,
            registry.resolveService(ServiceKey("init_req", GetRequestPolicy::class)) as GetRequestPolicy,
            registry.resolveService(ServiceKey("", ClearCache::class)) as ClearCache,
            registry.resolveService(ServiceKey("", HandleGatewayInitializationResponse::class)) as HandleGatewayInitializationResponse,
            registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("", EventObservers::class)) as EventObservers,
            registry.resolveService(ServiceKey("", TriggerInitializeListener::class)) as TriggerInitializeListener,
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
            registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository,
            registry.resolveService(ServiceKey("", StorageManager::class)) as StorageManager,
            registry.resolveService(ServiceKey("", ConfigurationReader::class)) as ConfigurationReader,
            registry.resolveService(ServiceKey("", SDKPropertiesManager::class)) as SDKPropertiesManager
        )
    }
}
