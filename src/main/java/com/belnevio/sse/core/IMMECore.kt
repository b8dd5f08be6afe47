package com.belnevio.sse.core

import android.content.Context
import com.belnevio.sse.core.api.IApiCore
import com.belnevio.sse.core.crypto.ICrypto
import com.belnevio.sse.core.ids.IDeviceIdRepository
import com.belnevio.sse.core.storage.ISecureStorage
import com.belnevio.sse.datacollection.IDataSourceRepository
import com.belnevio.sse.datacollection.ISnapshotRepository
import com.belnevio.sse.mme.IMME
import com.belnevio.sse.mmecontroller.IMMEController
import com.belnevio.sse.networking.INetwork
import com.belnevio.sse.serialization.IJsonSerializer
import kotlinx.coroutines.CoroutineScope

/**
 * Interface representing the core components and configuration of the MME system.
 */
internal interface IMMECore {

    /**
     * Indicates whether the MME system has been initialized.
     */
    var isInitialized: Boolean

    /**
     * Indicates whether the client is registered.
     */
    var isRegistered: Boolean

    /**
     * Scope for I/O operations.
     */
    val scopeIO: CoroutineScope

    /**
     * JSON serializer/deserializer.
     */
    val serializer: IJsonSerializer

    /**
     * Secure storage for sensitive data.
     */
    val storage: ISecureStorage

    /**
     * Cryptographic operations.
     */
    val crypto: ICrypto

    /**
     * Repository for identity-related data.
     */
    val ids: IDeviceIdRepository

    /**
     * Repository for data sources.
     */
    val dataSources: IDataSourceRepository

    /**
     * Repository for collected data snapshots. It is read-only here, so callers cannot replace it
     * through this interface.
     */
    val snapshots: ISnapshotRepository

    /**
     * Networking component. As a val, it has no setter on this interface.
     */
    val network: INetwork

    /**
     * Access to the API core. It is read-only like the other components, unlike the isInitialized
     * and isRegistered flags.
     */
    val api: IApiCore

    /**
     * Access the MME controller.
     */
    val mmeController: IMMEController

    /**
     * Access core MME module
     */
    val mme: IMME

    /**
     * Application context.
     */
    val appContext: Context

}
