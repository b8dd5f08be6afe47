package unnamed

import android.net.Uri
import androidx.annotation.IdRes

/**
 * [resId] correspond à l'identifiant du bouton
 * [action] l'action à lancer
 * [redirectRoute] la route de redirection
 * */
data class WidgetActionButton(
    @IdRes val resId: Int,
    val action: String,
    val redirectRoute: Uri?,
)
