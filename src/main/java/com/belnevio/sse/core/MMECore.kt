/*
 * Acts as a service locator that creates the SDK's shared services on first use and tracks whether
 * the core is initialized and registered. `initializeCore` must run before `instance` is read,
 * since a `lateinit` read before assignment throws. It wraps the application context, announces it
 * to lifecycle listeners, then starts each preempted source on the IO scope. Most services are
 * built lazily through their getters, and the two state flags are kept consistent under the
 * object's monitor.
 */
package com.belnevio.sse.core

import android.content.Context
import android.os.Build
import com.belnevio.sse.core.api.ApiCoreImpl
import com.belnevio.sse.core.api.IApiCore
import com.belnevio.sse.core.crypto.ICrypto
import com.belnevio.sse.core.crypto.SseKeystoreCryptoImpl
import com.belnevio.sse.core.crypto.SseLegacyCryptoImpl
import com.belnevio.sse.core.events.SdkLifecycleEvents
import com.belnevio.sse.core.ids.DeviceIdRepository
import com.belnevio.sse.core.ids.IDeviceIdRepository
import com.belnevio.sse.core.storage.ISecureStorage
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.datacollection.IDataSourceRepository
import com.belnevio.sse.datacollection.ISnapshotRepository
import com.belnevio.sse.datacollection.snapshots.SnapshotRepository
import com.belnevio.sse.datacollection.sources.DataSourceRepository
import com.belnevio.sse.datacollection.sources.PreemptedSources
import com.belnevio.sse.mme.IMME
import com.belnevio.sse.mme.MMEImpl
import com.belnevio.sse.mmecontroller.IMMEController
import com.belnevio.sse.mmecontroller.MMEControllerImpl
import com.belnevio.sse.networking.INetwork
import com.belnevio.sse.networking.MultipartRequestNetworkImpl
import com.belnevio.sse.serialization.GsonSerializerImpl
import com.belnevio.sse.serialization.IJsonSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob

/**
 * Dependency injection -- locator model
 * (do not create instances of this class. use MMECore.instance instead)
 */
class MMECore private constructor(private val context: Context) : IMMECore {

    /**
     * Backing fields; they are read and written only through the synchronized properties below.
     */
    private var registered = false
    private var initialized = false

    private val apiLazy = lazy { ApiCoreImpl() }
    /**
     * Built eagerly when the core is constructed, unlike the lazily created services.
     */
    override val network: INetwork = MultipartRequestNetworkImpl()
    private val mmeControllerLazy = lazy { MMEControllerImpl() }
    private val mmeLazy = lazy { MMEImpl() }
    private val serializerLazy = lazy { GsonSerializerImpl() }
    private val storageLazy = lazy {
        // `initialize()` runs once, on first access, so every caller of `storage` receives storage
        // that is already initialized.
        SecurePreferencesImpl().apply { initialize() }
    }

    private val cryptoLazy = lazy<ICrypto> {
        // A device on API 23 gets the legacy implementation, which needs the context, and a device
        // on API 24 gets the keystore one.
        if (Build.VERSION.SDK_INT <= 23) {
            SseLegacyCryptoImpl(context)
        } else {
            SseKeystoreCryptoImpl()
        }
    }

    /**
     * These lazies wrap existing objects and only expose them through their interface types.
     */
    private val idsLazy = lazy<IDeviceIdRepository> {
        DeviceIdRepository
    }

    private val dataSourcesLazy = lazy<IDataSourceRepository> {
        DataSourceRepository
    }

    private val snapshotsLazy = lazy<ISnapshotRepository> {
        SnapshotRepository
    }

    override val api: IApiCore
        get() = apiLazy.value

    override val appContext: Context
        get() = context

    override val crypto: ICrypto
        get() = cryptoLazy.value

    override val dataSources: IDataSourceRepository
        get() = dataSourcesLazy.value

    override val snapshots: ISnapshotRepository
        get() = snapshotsLazy.value


    override val ids: IDeviceIdRepository
        get() = idsLazy.value

    override val mme: IMME
        get() = mmeLazy.value

    override val mmeController: IMMEController
        get() = mmeControllerLazy.value

    /**
     * `SupervisorJob` keeps one failed child coroutine from cancelling its siblings or the scope
     * itself.
     */
    override val scopeIO: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override val serializer: IJsonSerializer
        get() = serializerLazy.value

    override val storage: ISecureStorage
        get() = storageLazy.value

    @get:Synchronized
    @set:Synchronized
    override var isInitialized: Boolean
        get() = initialized
        set(value) {
            initialized = value
            // Clearing initialization also clears registration, so `isRegistered` never stays true
            // without initialization. Both setters lock the same monitor, so the nested call
            // re-enters it.
            if (!initialized) {
                isRegistered = false
            }
        }

    /**
     * For example, if `isInitialized` is false, assigning true here stores false.
     */
    @get:Synchronized
    @set:Synchronized
    override var isRegistered: Boolean
        get() = registered
        set(value) {
            // Registration requires the core to be initialized
            registered = value && isInitialized
        }

    companion object {
        /**
         * Internal access to core.  See [MMECore]
         */
        internal lateinit var instance: IMMECore

        /**
         * Creates the core from the application context (if any) and preempts the known sources
         */
        internal fun initializeCore(context: Context) {
            // Storing the application context keeps a shorter-lived context from being held, and
            // falls back to the given context when none is returned.
            val appContext = context.applicationContext ?: context

            // Assigned before the launches below, because they reach `scopeIO` through `instance`.
            instance = MMECore(appContext)
            SdkLifecycleEvents.onAppContextSet(appContext)
            // Each source preempts in its own coroutine, so the sources run concurrently in no
            // fixed order, and this function returns before they finish.
            PreemptedSources.sources.forEach {
                // launched on the IO scope so initialization does not block
                instance.scopeIO.launch {
                    it.preempt()
                }
            }
        }
    }
}
