/*
 * Validates the arguments for sending a customer response and, if they pass, forwards the call to
 * the shared controller. The checks run in order: server url (3180), then the message and its
 * confirmation ID (3114), then the response url (3115). On the first failure, the callback gets an
 * InvalidParameterException and the function returns. Otherwise the controller's result and error
 * go to the same callback.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal suspend fun sendCustomerResponse(serverUrl: String?, inMobileCallback: InMobileCallback<*>, inAuthenticateMessage: InAuthenticateMessage?, responseUrl: String?, termsAndConditionsMessageNameMap: Map<String?, String?>?, cxOptionsReturnParameter: String?, priority: String?) {
    if(serverUrl.isNullOrEmpty())
    {
        inMobileCallback.onComplete(null, InvalidParameterException("MISSING PARAMETER: SERVER URL","3180","Server url is null or empty"))
        return
    }
    if(inAuthenticateMessage == null || inAuthenticateMessage.confirmationID.isNullOrEmpty())
    {
        inMobileCallback.onComplete(null, InvalidParameterException("INVALID INAUTHENTICATE MESSAGE","3114","InAuthenticateMessage is null or empty"))
        return
    }
    if(responseUrl.isNullOrEmpty())
    {
        inMobileCallback.onComplete(null, InvalidParameterException("MISSING PARAMETER: SERVER URL","3115","Server url is null or empty"))
        return
    }
    // Stats are stored only after validation passes, so rejected calls are not counted.
    ApiStats.store("MMEController:sendCustomerResponse:", "MMEController:sendCustomerResponse:")
    Bio.trace()
    // The checks above guarantee the url, message and response url are non-null; an absent map or
    // return parameter is passed as empty. A null priority falls back to the message's
    // own priority.
    val result = MMECore.instance.mmeController.sendCustomerResponse(
        serverUrl!!, inAuthenticateMessage!!, responseUrl!!, @Suppress("UNCHECKED_CAST") ((termsAndConditionsMessageNameMap ?: emptyMap<String?, String?>()) as Map<String, String>),
        cxOptionsReturnParameter ?: "",
        (priority?: inAuthenticateMessage.priority)!!)
    Bio.trace()
    // Exceptions thrown from the callback are caught and logged here and are not rethrown, so they
    // never leave this suspend function.
    try {
        val error = result.error
        // Any error gets 3001 prefixed before delivery; with no error, the result reaches the
        // callback alongside null.
        error?.prependCode("3001")
        inMobileCallback.onComplete(result.result, error)
    } catch (nnfe: PackageManager.NameNotFoundException) {
    } catch (e: Exception) {
        e.bio()
    }
}
