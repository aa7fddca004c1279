package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Builds the data store that holds privacy data. */
internal class ServiceProvider_initialize_1_15(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Lambda<DataStore<ByteStringStoreOuterClass.ByteStringStore>>(0),
    Function0<DataStore<ByteStringStoreOuterClass.ByteStringStore>> {

    /**
     * Calls the two-argument privacyDataStore with the Context and the io_dispatcher CoroutineDispatcher; the
     * one-argument overload takes a finished store instead.
     */
    override fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> {
        return moduleInstance.privacyDataStore(
            registry.resolveService(ServiceKey("", Context::class)) as Context,
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
        )
    }
}
