/*
 * Takes a height in dp as text, for example "2.6", which rounds to 3. Values of zero or less and
 * non-numeric text are ignored. A valid height is converted to pixels and saved under a
 * key-derived preference when prefKey is set, and then applied to the WebView.
 */
package unnamed

import android.webkit.ValueCallback
import android.webkit.WebView
import com.zalvirex.showroom.extensions.dpToPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class WebViewResizeCallback(
    private val webView: WebView,
    private val prefKey: String?
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        value
            ?.toFloatOrNull()
            ?.roundToInt()
            ?.takeIf { it > 0 }
            ?.let {
                val heightInPx = webView.context.dpToPx(it)
                prefKey?.let { key ->
                    putInt("PREF_WEBVIEW_HEIGHT$key", heightInPx)
                }
                // The layout params are reassigned on the main dispatcher so the view lays out
                // with the new height.
                CoroutineScope(Dispatchers.Main).launch {
                    webView.layoutParams = webView.layoutParams.apply { height = heightInPx }
                }
            }
    }
}
