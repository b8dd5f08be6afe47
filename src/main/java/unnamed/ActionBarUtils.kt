package unnamed

import androidx.appcompat.app.ActionBar

/** The two display options the screens set on their action bar: the up arrow and the title. */
object ActionBarUtils {
    @JvmStatic
    fun setActionBarOptions(actionBar: ActionBar, homeAsUp: Boolean, showTitle: Boolean) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp)
        actionBar.setDisplayShowTitleEnabled(showTitle)
    }
}

fun ActionBar.setActionBarOptions(homeAsUp: Boolean, showTitle: Boolean) =
    ActionBarUtils.setActionBarOptions(this, homeAsUp, showTitle)
