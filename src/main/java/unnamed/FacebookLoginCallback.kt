/*
 * Handles the outcome of a Facebook login. On success, with a live token and newly granted
 * permissions, it asks the Graph API for the user's profile fields, builds a FacebookUser from the
 * answer and passes it with the token to onResult. A cancel or a failed check is logged as a
 * crash, and an error logs out any current token. loginWithFacebook attaches this callback to a
 * CallbackManager and starts the login.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import org.json.JSONObject
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.cybevel.core.exposed.models.FacebookUser
import kotlin.Pair

class FacebookLoginCallback(
    private val onResult: (Pair<FacebookUser, AccessToken>) -> Unit
) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        val accessToken = result?.accessToken

        // onResult is reached only when all three conditions hold; an expired token, for example,
        // goes straight to the crash log.
        if (accessToken != null &&
            result.recentlyGrantedPermissions.isNotEmpty() && !accessToken.isExpired
        ) {
            // This runs when the request completes; a null answer makes buildFacebookUser return
            // null, so onResult is skipped.
            val request = GraphRequest.newMeRequest(result.accessToken) { target, _ ->
                buildFacebookUser(target)?.let { user -> onResult(user to accessToken) }
            }

            val parameters = Bundle().apply {
                // Limits the answer to the fields that buildFacebookUser reads, plus name.
                putString("fields", "id,name,email,gender,first_name,last_name")
            }

            request.run {
                this.parameters = parameters
                executeAsync()
            }
        } else {
            NullPointerException("Something gone wrong with facebook login").logCrash()
        }
    }

    override fun onCancel() {
        NullPointerException("Something gone wrong with facebook login").logCrash()
    }

    override fun onError(e: FacebookException) {
        try {
            // Wrapped so that a failing logout is logged instead of being thrown out of the
            // callback.
            if (AccessToken.getCurrentAccessToken() != null) LoginManager.getInstance().logOut()
        } catch (t: Throwable) {
            t.logCrash()
        }

        if (e == null) {
            NullPointerException("Something gone wrong with facebook login").logCrash()
        }
    }
}

/**
 * The Graph /me answer as a FacebookUser; null without an answer.
 */
private fun buildFacebookUser(json: JSONObject?): FacebookUser? = json?.let {
    FacebookUser(
        it.optString("id", null),
        it.optString("email", null),
        it.optString("first_name", null),
        it.optString("last_name", null),
        it.optString("gender", null)
    )
}

/**
 * Starts the Facebook login with the public_profile and email read permissions; onResult gets the
 * Graph user and the token. The callback is registered again on each call, so only the latest one
 * is attached to callbackManager.
 */
fun Fragment.loginWithFacebook(
    callbackManager: CallbackManager,
    onResult: (Pair<FacebookUser, AccessToken>) -> Unit
) {
    LoginManager.getInstance().unregisterCallback(callbackManager)
    LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback(onResult))
    LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
}
