package com.belnevio

/** The device has not been registered with the server yet. */
class SdkNotRegisteredException(errorTitle: String?, errorCode: String?, errorDescription: String?) :
    InMobileException(errorTitle, errorCode, errorDescription)
