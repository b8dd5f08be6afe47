package com.zalvirex.showroom.di

import retrofit2.Retrofit
import unnamed.Endpoints

/**
 * With these two literals the comparison is false, so getTimeout returns 10.
 */
class ApiModule {

    // Network timeout: the develop flavor gets a longer one than production.
    fun getTimeout() =
        if ("production" == "develop") 30L
        else 10L

    // The waps server has its own base address.
    fun wapsRetrofit(builder: Retrofit.Builder): Retrofit = builder.baseUrl(Endpoints.wapsUri.toString()).build()

    companion object
}
