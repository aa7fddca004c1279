// Stand-ins for the Unity ad SDK (not available here), as the ServiceProvider_initialize_1_* builders
// use them: services they only look up are empty classes; what they build holds its arguments.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class TriggerInitializationCompletedRequest
class ClearCache
class GetInitializationRequest
class GetRequestPolicy
class SendDiagnosticEvent
class GetInitializationState
class Show
class GetUniversalRequestForPayLoad

interface GetWebViewBridgeUseCase
class CommonGetWebViewBridgeUseCase(val defaultDispatcher: CoroutineDispatcher) : GetWebViewBridgeUseCase

interface HandleGatewayInitializationResponse
class AndroidHandleGatewayInitializationResponse(
    val transactionEventManager: TransactionEventManager,
    val triggerInitializationCompletedRequest: TriggerInitializationCompletedRequest,
    val sessionRepository: SessionRepository,
    val initScope: CoroutineScope
) : HandleGatewayInitializationResponse

interface InitializeBoldSDK
class AndroidInitializeBoldSDK(
    val defaultDispatcher: CoroutineDispatcher,
    val initializeOM: InitializeOMSDK,
    val getInitializeRequest: GetInitializationRequest,
    val getRequestPolicy: GetRequestPolicy,
    val clearCache: ClearCache,
    val handleGatewayInitializationResponse: HandleGatewayInitializationResponse,
    val gatewayClient: GatewayClient,
    val sessionRepository: SessionRepository,
    val eventObservers: EventObservers,
    val triggerInitializeListener: TriggerInitializeListener,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val diagnosticEventRepository: DiagnosticEventRepository,
    val storageManager: StorageManager,
    val configurationReader: ConfigurationReader,
    val sdkPropertiesManager: SDKPropertiesManager
) : InitializeBoldSDK

class LegacyShowUseCase(
    val mainDispatcher: CoroutineDispatcher,
    val show: Show,
    val adRepository: AdRepository,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val getOperativeEventApi: GetOperativeEventApi,
    val getInitializationState: GetInitializationState,
    val sessionRepository: SessionRepository
)

class TriggerInitializeListener(val mainDispatcher: CoroutineDispatcher)
