package com.belnevio

/** Conditions a whitebox item may require before it is read or written. */
enum class WhiteboxPolicy(val value: String) {
    GPS("GPS"),
    WIFI("WIFI"),
    ROOT("ROOT"),
    ROOT_HIDDEN("ROOT_HIDDEN"),
    ROOTCLOAK("ROOTCLOAK"),
    MALWARE("MALWARE")
}
