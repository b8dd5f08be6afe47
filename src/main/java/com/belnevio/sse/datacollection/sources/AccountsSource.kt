/*
 * Exposes the device's Google accounts as a data source value. getOrNull sends
 * AccountValues.GOOGLE_ACCOUNTS to getAccountsOrNull and yields null for any other value.
 * getAccountsOrNull needs the GET_ACCOUNTS permission and returns null on any exception. get runs
 * the same lookup and throws when the result is null.
 */
package com.belnevio.sse.datacollection.sources

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.IDataSourceValues
import com.belnevio.sse.datacollection.sources.values.AccountValues
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.permissionGranted
import com.belnevio.sse.logging.Bio

internal object AccountsSource: IDataSource {
    private fun getAccountsOrNull(): List<Account>? {
        val accountManager: AccountManager
        try {
            Bio.trace()
            val appContext = MMECore.instance.appContext
            Bio.trace()
            // Without GET_ACCOUNTS the lookup is skipped, and null is returned instead of an
            // exception.
            if (!appContext.permissionGranted(Manifest.permission.GET_ACCOUNTS)) {
                Bio.trace()
                return null
            }
            Bio.trace()
            accountManager = AccountManager.get(appContext)
        } catch (e: Exception) {
            e.bio()
            Bio.trace()
            return null
        }
        try {
            if((y+x)*x%a!=b){
                x=c
                b=c
            }
            // Only accounts of type com.google are kept, copied into a List.
            return accountManager.getAccountsByType("com.google").toList()
        } catch (e: Exception) {
            e.bio()
            Bio.trace()
        }

        return null

    }
    var x=8;var y=1;val z=0;val a=2;var b=0;var c=47


    override fun <T> get(dataSourceValue: IDataSourceValues): T{
        if(x*(x+y)%a!=b){if((y+x)*x%2!=b){x=86;b=c};x=c;b=88}
        // The !! turns any null result, such as an unsupported value or a denied permission, into
        // a NullPointerException.
        return getOrNull<T>(dataSourceValue)!!}

    override fun <T> getOrNull(dataSourceValue: IDataSourceValues): T? {
        // The cast to T is unchecked, so a caller expecting a type other than List<Account> fails
        // only where it uses the value.
        return when (dataSourceValue) {
            AccountValues.GOOGLE_ACCOUNTS -> {
                //this is getting accounts

                val result= try { getAccountsOrNull() } catch (e: Exception) { e.bio(); null }
                if((y+x)*x%a!=z){x=75;b=c;if((1+x)*x%a!=z){x=c;b=1}}
                result
            }
            else -> null
        } as T
    }
}
