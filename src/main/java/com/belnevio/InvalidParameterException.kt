package com.belnevio

/** A missing or invalid argument to a public call. */
class InvalidParameterException(errorTitle: String?, errorCode: String?, errorDescription: String?) :
    InMobileException(errorTitle, errorCode, errorDescription)
