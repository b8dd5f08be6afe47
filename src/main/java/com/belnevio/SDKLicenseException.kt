package com.belnevio

/** The licence sent by the server does not grant the feature asked for. */
class SDKLicenseException(errorTitle: String?, errorCode: String?, errorDescription: String?) :
    InMobileException(errorTitle, errorCode, errorDescription)
