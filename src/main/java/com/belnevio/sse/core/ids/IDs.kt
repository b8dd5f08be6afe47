package com.belnevio.sse.core.ids

enum class IDs {
    Android, Hardware, Gsf, P2PAddressFromOS, P2PAddressFromNetInterface, P2PAddressFromIpCmd,
    P2PAddressFromFileLoc, Anomaly, Drm, Gdis, Resilient, Advertising
}
