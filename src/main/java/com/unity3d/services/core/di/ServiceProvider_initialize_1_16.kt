package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import androidx.datastore.core.DataStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Wraps the privacy data store registered as "privacy.pb" in a data source. */
internal class ServiceProvider_initialize_1_16(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Lambda<ByteStringDataSource>(0), Function0<ByteStringDataSource> {

    /**
     * The cast to DataStore<ByteStringStore> is unchecked: generics are erased, so only DataStore itself is
     * verified, and a wrong element type surfaces later.
     */
    override fun invoke(): ByteStringDataSource {
        return moduleInstance.privacyDataStore(
            registry.resolveService(ServiceKey("privacy.pb", DataStore::class)) as DataStore<ByteStringStoreOuterClass.ByteStringStore>
        )
    }
}
