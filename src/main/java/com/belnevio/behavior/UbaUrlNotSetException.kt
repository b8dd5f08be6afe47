package com.belnevio.behavior

import com.belnevio.InMobileException

/** The manifest holds no com.belnevio.uba.server_url meta-data (60003). */
class UbaUrlNotSetException(errorTitle: String?, errorCode: String?, errorDescription: String?) :
    InMobileException(errorTitle, errorCode, errorDescription)
