/*
 * Checks by reflection that each ServiceProvider_initialize_1_* builder takes every dependency
 * from the ServicesRegistry key it should. registry() fills one registry with reflectively built
 * services, named dispatchers, scopes and policies, and entries that some builders produce
 * themselves. The first test compares each built object's instance fields with registry lookups
 * and checks the three scopes' contexts. The second leaves out one key at a time and expects
 * IllegalStateException.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import java.lang.reflect.Modifier
import kotlin.coroutines.ContinuationInterceptor
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceProviderTest {

    private val module = UnityAdsModule()
    /**
     * The scope check compares each scope's ContinuationInterceptor with this object's default.
     * Dispatchers.Default is a single object, so assertSame holds only if the scope used the
     * registered ISDKDispatchers.
     */
    private val dispatchers = object : ISDKDispatchers { override val default = Dispatchers.Default }

    /**
     * With no argument it builds the same name as the unnamed keys that registry makes from its
     * class list, so key<T>() finds those services.
     */
    private inline fun <reified T : Any> key(named: String = "") = ServiceKey(named, T::class)

    /** Registers every service the builders look up, some through the builders themselves, except [missing]. */
    private fun registry(missing: ServiceKey? = null) = ServicesRegistry().also { r ->
        fun put(key: ServiceKey, instance: () -> Any) { if (key != missing) r.updateService(key, lazy(instance)) }
        // Each class is created through its no-arg constructor by reflection. A class without one
        // makes getDeclaredConstructor throw when its entry is first resolved.
        listOf(TransactionEventManager::class, TriggerInitializationCompletedRequest::class, SessionRepository::class,
            InitializeOMSDK::class, GetInitializationRequest::class, ClearCache::class, GatewayClient::class,
            EventObservers::class, SendDiagnosticEvent::class, DiagnosticEventRepository::class, StorageManager::class,
            ConfigurationReader::class, SDKPropertiesManager::class, Show::class, AdRepository::class,
            GetOperativeEventApi::class, GetInitializationState::class, GetUniversalRequestForPayLoad::class,
            GetDiagnosticEventBatchRequest::class, UniversalRequestDataSource::class, BackgroundWorker::class,
            OperativeEventRepository::class, TransactionEventRepository::class, AlternativeFlowReader::class,
            SDKMetricsSender::class
        ).forEach { c -> put(ServiceKey("", c)) { c.java.getDeclaredConstructor().newInstance() } }
        put(key<Context>()) { RuntimeEnvironment.getApplication() }
        put(key<ISDKDispatchers>()) { dispatchers }
        // The three dispatcher names are separate keys under one class. A builder that takes the
        // wrong name then holds a different object, and assertSame fails.
        put(key<CoroutineDispatcher>("default_dispatcher")) { Dispatchers.Default }
        put(key<CoroutineDispatcher>("main_dispatcher")) { Dispatchers.Main }
        put(key<CoroutineDispatcher>("io_dispatcher")) { Dispatchers.IO }
        // The two names hold separate GetRequestPolicy instances. A builder holding init_req where
        // other_req belongs therefore fails assertSame.
        put(key<GetRequestPolicy>("init_req")) { GetRequestPolicy() }
        put(key<GetRequestPolicy>("other_req")) { GetRequestPolicy() }
        put(key<CoroutineScope>("init_scope")) { CoroutineScope(Dispatchers.Default) }
        // These entries come from builders under test, built against this same registry r. They
        // resolve lazily, so they may look up keys registered later in this block.
        put(key<CoroutineExceptionHandler>("sdk"), ServiceProvider_initialize_1_142(r)::invoke)
        put(key<CompletableJob>("public_job"), ServiceProvider_initialize_1_13(module, r)::invoke)
        // holders checks that ServiceProvider_initialize_1_16 holds this very DataStore, the one
        // ServiceProvider_initialize_1_15 builds.
        put(key<DataStore<*>>("privacy.pb"), ServiceProvider_initialize_1_15(module, r)::invoke)
        // Any ByteStringDataSource will do here.
        put(key<ByteStringDataSource>("iap_transaction.pb"), ServiceProvider_initialize_1_16(module, r)::invoke)
        // These come from _112 and _118, which holders also checks, and _114 must then hold these
        // same instances.
        put(key<HandleGatewayInitializationResponse>(), ServiceProvider_initialize_1_112(r)::invoke)
        put(key<TriggerInitializeListener>(), ServiceProvider_initialize_1_118(r)::invoke)
    }

    /** Builders whose object holds its dependencies as fields, in the order they are looked up. */
    private val holders: List<Pair<(ServicesRegistry) -> Function0<Any>, List<ServiceKey>>> = listOf(
        ::ServiceProvider_initialize_1_106 to listOf(key<CoroutineDispatcher>("default_dispatcher")),
        ::ServiceProvider_initialize_1_112 to listOf(key<TransactionEventManager>(),
            key<TriggerInitializationCompletedRequest>(), key<SessionRepository>(), key<CoroutineScope>("init_scope")),
        ::ServiceProvider_initialize_1_114 to listOf(key<CoroutineDispatcher>("default_dispatcher"), key<InitializeOMSDK>(),
            key<GetInitializationRequest>(), key<GetRequestPolicy>("init_req"), key<ClearCache>(),
            key<HandleGatewayInitializationResponse>(), key<GatewayClient>(), key<SessionRepository>(),
            key<EventObservers>(), key<TriggerInitializeListener>(), key<SendDiagnosticEvent>(),
            key<DiagnosticEventRepository>(), key<StorageManager>(), key<ConfigurationReader>(), key<SDKPropertiesManager>()),
        ::ServiceProvider_initialize_1_115 to listOf(key<CoroutineDispatcher>("main_dispatcher"), key<Show>(),
            key<AdRepository>(), key<SendDiagnosticEvent>(), key<GetOperativeEventApi>(), key<GetInitializationState>(),
            key<SessionRepository>()),
        ::ServiceProvider_initialize_1_118 to listOf(key<CoroutineDispatcher>("main_dispatcher")),
        ::ServiceProvider_initialize_1_119 to listOf(key<GetUniversalRequestForPayLoad>(),
            key<GetDiagnosticEventBatchRequest>(), key<CoroutineDispatcher>("default_dispatcher"),
            key<DiagnosticEventRepository>(), key<UniversalRequestDataSource>(), key<BackgroundWorker>()),
        ::ServiceProvider_initialize_1_128 to listOf(key<GetUniversalRequestForPayLoad>(),
            key<CoroutineDispatcher>("default_dispatcher"), key<OperativeEventRepository>(),
            key<UniversalRequestDataSource>(), key<BackgroundWorker>()),
        ::ServiceProvider_initialize_1_129 to listOf(key<GetUniversalRequestForPayLoad>(),
            key<CoroutineDispatcher>("default_dispatcher"), key<TransactionEventRepository>(), key<GatewayClient>(),
            key<GetRequestPolicy>("other_req"), key<ByteStringDataSource>("iap_transaction.pb")),
        ::ServiceProvider_initialize_1_142 to listOf(key<CoroutineDispatcher>("io_dispatcher"), key<AlternativeFlowReader>(),
            key<SendDiagnosticEvent>(), key<SDKMetricsSender>()),
        { r: ServicesRegistry -> ServiceProvider_initialize_1_16(module, r) } to listOf(key<DataStore<*>>("privacy.pb"))
    )

    /**
     * Order matters: index 1 is read as the handler and index 2 as the job. Index 0 is checked
     * through dispatchers.default.
     */
    private val scopeKeys = listOf(key<ISDKDispatchers>(), key<CoroutineExceptionHandler>("sdk"), key<CompletableJob>("public_job"))
    private val scopes: List<(ServicesRegistry) -> Function0<CoroutineScope>> = listOf(
        { r -> ServiceProvider_initialize_1_10(module, r) },
        { r -> ServiceProvider_initialize_1_11(module, r) },
        { r -> ServiceProvider_initialize_1_12(module, r) }
    )

    @Test
    fun buildersHoldTheServicesRegisteredUnderTheirKeys() {
        // A single registry serves every builder, so each lazy service is one instance throughout
        // the test and can be compared with assertSame.
        val r = registry()
        for ((builder, keys) in holders) {
            val built = builder(r).invoke()
            val held = built.javaClass.declaredFields.filterNot { Modifier.isStatic(it.modifiers) }
                .map { it.isAccessible = true; it.get(built) }
            // The field count must equal the key count; for example, _112 lists four keys, so its
            // object must hold exactly four instance fields. zip stops at the shorter list, so
            // only this check catches a length mismatch.
            assertEquals(built.javaClass.simpleName, keys.size, held.size)
            // Field i must be the very object registered under key i. The message names the class
            // and the key.
            keys.zip(held).forEach { (k, v) -> assertSame("${built.javaClass.simpleName} $k", r.resolveService(k), v) }
        }
        for (scope in scopes.map { it(r).invoke() }) {
            assertSame(dispatchers.default, scope.coroutineContext[ContinuationInterceptor])
            assertSame(r.resolveService(scopeKeys[1]), scope.coroutineContext[CoroutineExceptionHandler])
            // assertSame on Job means the scope uses public_job itself, not a child job of it.
            assertSame(r.resolveService(scopeKeys[2]), scope.coroutineContext[Job])
        }
    }

    @Test
    fun buildersFailWithoutAnyOfTheirKeys() {
        // _13 and _15 take part only here; their results feed the registry, and this test only
        // checks which keys they need.
        val all = holders + scopes.map { it to scopeKeys } +
            listOf({ r: ServicesRegistry -> ServiceProvider_initialize_1_13(module, r) } to listOf(key<DiagnosticEventRepository>()),
                { r: ServicesRegistry -> ServiceProvider_initialize_1_15(module, r) } to listOf(key<Context>(),
                    key<CoroutineDispatcher>("io_dispatcher")))
        // Each builder is built once per key, against a fresh registry that lacks that one key.
        // For example, _114 is built fifteen times. Every build must throw IllegalStateException.
        for ((builder, keys) in all) for (k in keys) {
            assertThrows("$k", IllegalStateException::class.java) { builder(registry(missing = k)).invoke() }
        }
    }
}
