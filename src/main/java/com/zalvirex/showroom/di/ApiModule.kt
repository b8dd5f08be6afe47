package com.zalvirex.showroom.di

/**
 * With these two literals the comparison is false, so getTimeout returns 10.
 */
class ApiModule {

    // Network timeout: the develop flavor gets a longer one than production.
    fun getTimeout() =
        if ("production" == "develop") 30L
        else 10L

    companion object
}
