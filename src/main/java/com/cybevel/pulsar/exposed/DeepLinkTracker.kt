/*
 * When invoked with a Wrapper, hands the stored uri to the stored wrapper's deepLink.
 */
package com.cybevel.pulsar.exposed

import android.net.Uri

class DeepLinkTracker(val wrapper: Wrapper, val uri: Uri) : (Wrapper) -> Unit {
    override fun invoke(local: Wrapper) {
        wrapper.deepLink(uri)
    }
}
