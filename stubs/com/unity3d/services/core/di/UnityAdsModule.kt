// Stand-in for the Unity ad SDK's UnityAdsModule (the SDK is not available here): only the scope,
// job and data store methods the ServiceProvider_initialize_1_* builders call.
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import com.unity3d.services.core.domain.ISDKDispatchers
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class UnityAdsModule {

    fun transactionCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: CompletableJob) =
        scope("Transaction", dispatchers, errorHandler, parentJob)

    fun getTokenCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: CompletableJob) =
        scope("GetToken", dispatchers, errorHandler, parentJob)

    fun omidCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: CompletableJob) =
        scope("Omid", dispatchers, errorHandler, parentJob)

    /** The job of the public API scopes; this stand-in takes the repository but does not use it. */
    @Suppress("UNUSED_PARAMETER")
    fun publicApiJob(diagnosticEventRepository: DiagnosticEventRepository): CompletableJob = SupervisorJob()

    /** The store behind privacy data, kept in privacy.pb under the app's files directory. */
    fun privacyDataStore(context: Context, dispatcher: CoroutineDispatcher): DataStore<ByteStringStore> =
        DataStoreFactory.create(ByteStringStoreSerializer, scope = CoroutineScope(dispatcher + SupervisorJob())) {
            File(context.filesDir, "privacy.pb")
        }

    fun privacyDataStore(dataStore: DataStore<ByteStringStore>) = ByteStringDataSource(dataStore)

    /** Launches on the default dispatcher as children of [parentJob]; failures go to [errorHandler]. */
    private fun scope(name: String, dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: CompletableJob) =
        CoroutineScope(dispatchers.default + errorHandler + parentJob + CoroutineName(name))

    /** Stores a ByteStringStore as its raw bytes. */
    private object ByteStringStoreSerializer : Serializer<ByteStringStore> {
        override val defaultValue = ByteStringStore(ByteArray(0))
        override suspend fun readFrom(input: InputStream) = ByteStringStore(input.readBytes())
        override suspend fun writeTo(t: ByteStringStore, output: OutputStream) = output.write(t.data)
    }
}
