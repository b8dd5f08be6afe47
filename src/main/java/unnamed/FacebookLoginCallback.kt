package unnamed

import android.os.Bundle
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
    override fun onSuccess(result: LoginResult?) {
        val accessToken = result?.accessToken

        // Goes on only with a non-expired token and at least one newly granted permission.
        // Otherwise the failure is logged and onResult is never called.
        if (result != null && accessToken != null &&
            result.recentlyGrantedPermissions.isNotEmpty() && !accessToken.isExpired
        ) {
            // onResult runs only when buildFacebookUser returns a user from the Graph response.
            val request = GraphRequest.newMeRequest(result.accessToken) { target, _ ->
                buildFacebookUser(target)?.let { user -> onResult(user to accessToken) }
            }

            val parameters = Bundle().apply {
                // The Graph /me call returns only id and name by default, so the other fields are
                // listed here.
                putString("fields", "id,name,email,gender,first_name,last_name")
            }

            request.run {
                setParameters(parameters)
                executeAsync()
            }
        } else {
            logException(NullPointerException("Something gone wrong with facebook login"))
        }
    }

    override fun onCancel() {
        logException(NullPointerException("Something gone wrong with facebook login"))
    }

    /**
     * Logs out any current Facebook session. A failure of that logout is logged, not thrown.
     */
    override fun onError(e: FacebookException?) {
        try {
            if (AccessToken.getCurrentAccessToken() != null) LoginManager.getInstance().logOut()
        } catch (t: Throwable) {
            logException(t)
        }

        if (e == null) {
            logException(NullPointerException("Something gone wrong with facebook login"))
        }
    }
}
