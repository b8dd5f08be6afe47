package com.belnevio.behavior

/** The behaviour-tracking service handed out by UbaProvider.instance (implemented by uba.Tracker2). */
interface Uba {
    fun upload()
}
