/*
 * Produces the TransactionEventObserver. Invoke resolves the payload converter, the
 * default_dispatcher, the transaction event repository, the gateway client, the request policy
 * named other_req and the ByteStringDataSource named iap_transaction.pb. It passes them in that
 * order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Builds the observer that sends in-app purchase transaction events. */
internal class ServiceProvider_initialize_1_129(
    private val registry: ServicesRegistry
) : Lambda<TransactionEventObserver>(0), Function0<TransactionEventObserver> {

    /**
     * Unlike the diagnostic and operative observers, this observer gets a GatewayClient and a
     * request policy instead of a UniversalRequestDataSource and a BackgroundWorker. Its policy is
     * other_req, while the initializer uses init_req.
     */
    override fun invoke(): TransactionEventObserver {
        // The byte-string source is picked by the name iap_transaction.pb. A new observer is built
        // on each call.
        return TransactionEventObserver(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
            registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
            registry.resolveService(ServiceKey("", TransactionEventRepository::class)) as TransactionEventRepository,
            registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
            registry.resolveService(ServiceKey("other_req", GetRequestPolicy::class)) as GetRequestPolicy,
            registry.resolveService(ServiceKey("iap_transaction.pb", ByteStringDataSource::class)) as ByteStringDataSource
        )
    }
}
