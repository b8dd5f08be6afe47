/*
 * Maps each IDs value to the singleton object that produces that identifier. The when has no else
 * branch, so it compiles only if every IDs value is handled, and each call returns the same
 * object, so callers share that object's cached state.
 */
package com.belnevio.sse.core.ids

object DeviceIdRepository : IDeviceIdRepository {

    override fun get(id: IDs): IDeviceId {
        return when (id) {
            IDs.Android -> AndroidIdImpl
            IDs.Hardware -> HardwareIdImpl
            IDs.Gsf -> GsfIdImpl
            IDs.P2PAddressFromOS -> P2PAddressFromOsImpl
            IDs.P2PAddressFromNetInterface -> P2PAddressFromNetImpl
            IDs.P2PAddressFromIpCmd -> P2PAddressFromIpCmdImpl
            IDs.P2PAddressFromFileLoc -> P2PAddressFromFileImpl
            IDs.Anomaly -> AnomalyIdImpl
            IDs.Drm -> DrmIdImpl
            IDs.Gdis -> GdisIdImpl
            IDs.Resilient -> ResilientImpl
            IDs.Advertising -> AdvertisingIdImpl
        }
    }
}
