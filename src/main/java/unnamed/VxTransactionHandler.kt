/*
 * Acts on the resource that a Vortex transaction resolves to, by its runtime type: an Intent is
 * launched, a dialog or dialog fragment is shown, a Fragment is added, and the Snackbar class
 * shows a decoded message. The shared BottomSheetDialogHolder.instance keeps the last dialog and
 * dialog fragment, so a new one replaces a visible one. Fragment transactions and dialog fragments
 * are skipped once the target manager's state is saved.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zalvirex.showroom.activity.WebViewRoutingActivity
import com.zalvirex.showroom.extensions.dismissIfAlive
import com.zalvirex.showroom.extensions.showIfAlive
import com.cybevel.vortex.exposed.VXTransaction
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import org.jdeferred.DoneCallback

object VxTransactionHandler : DoneCallback<VXTransaction> {
    override fun onDone(transaction: VXTransaction) {
        val h = BottomSheetDialogHolder.instance
        // Transactions with no resource end here, and nothing is shown.
        if (transaction.vxResource == null ||
            transaction.vxResource.resource == null
        )
            return

        // Branch order matters: AppCompatDialogFragment is tested before Fragment, because it is
        // itself a Fragment.
        when (transaction.vxResource.resource) {
            is Intent -> {
                if (transaction.vxResource != null &&
                    transaction.vxResource.resource != null
                ) {
                    val intent = transaction.vxResource.resource as Intent
                    intent.addFlags(transaction.vxBundle.flags)
                    // An empty options bundle is passed as null, so no activity options apply.
                    var bundle: Bundle? = if (transaction.vxBundle.options.isEmpty()) null else
                        transaction.vxBundle.options
                    // WebViewRoutingActivity is always started without the options bundle.
                    if (intent.component?.className == WebViewRoutingActivity::class.java.name) {
                        bundle = null
                    }
                    val request = transaction.vxBundle.resultCode
                    // Launch order: the transaction's fragment first, else the activity found from
                    // the context, both for a result with vxBundle.resultCode; with no activity,
                    // it falls back to a plain new-task start.
                    if (transaction.fragment != null) {
                        transaction.fragment.startActivityForResult(intent, request, bundle)
                    } else {
                        val act = transaction.context.findActivity()
                        if (act != null)
                            ActivityCompat.startActivityForResult(act, intent, request, bundle)
                        else {
                            // Assigning flags replaces those added from vxBundle above, because
                            // starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                            transaction.context.startActivity(intent, bundle)
                        }
                    }
                }
            }

            is AppCompatDialog -> {
                // Dismiss any previous dialog
                if (h.dialog != null && h.dialog!!.isShowing)
                    h.dialog!!.dismissIfAlive()
                val bottomSheet = transaction.vxResource.resource as AppCompatDialog
                h.dialog = bottomSheet
                bottomSheet.showIfAlive()
            }

            is AppCompatDialogFragment -> {
                // Only a visible previous dialog fragment is dismissed, allowing state loss.
                if (h.dialogFragment != null && h.dialogFragment!!.isVisible)
                    h.dialogFragment!!.dismissAllowingStateLoss()
                // Shown in the fragment's child manager when present, else in the activity's
                // support manager; the holder is updated even when showing is skipped for saved
                // state.
                if (transaction.fragment != null) {
                    h.dialogFragment = transaction.vxResource.resource as AppCompatDialogFragment
                    if (h.dialogFragment != null && !transaction.fragment.childFragmentManager.isStateSaved)
                        h.dialogFragment!!.show(transaction.fragment.childFragmentManager, h.dialogFragment!!.tag)
                } else {
                    val act = transaction.context.findActivity()
                    if (act != null && transaction.vxResource != null) {
                        h.dialogFragment = transaction.vxResource.resource as AppCompatDialogFragment
                        if (h.dialogFragment != null && !act.supportFragmentManager.isStateSaved)
                            h.dialogFragment!!.show(act.supportFragmentManager, h.dialogFragment!!.tag)
                    }
                }
            }

            is Fragment -> {
                val f = transaction.vxResource.resource as Fragment
                if (transaction.fragment != null) {
                    // Each added Fragment is tagged with its id as text; the commit is skipped
                    // when state is saved, which avoids an IllegalStateException.
                    if (!transaction.fragment.childFragmentManager.isStateSaved)
                        transaction.fragment.childFragmentManager.beginTransaction()
                                .add(f, f.id.toString())
                                .commit()
                } else {
                    val act = transaction.context.findActivity()
                    if (act != null) {
                        if (!act.supportFragmentManager.isStateSaved)
                            act.supportFragmentManager.beginTransaction()
                                    .add(f, f.id.toString())
                                    .commit()
                    }
                }
            }

            Snackbar::class.java -> {
                // Only activity contexts get a Snackbar.
                if (transaction.context !is Activity)
                    return
                val act = transaction.context as AppCompatActivity
                // The message query value is URL-decoded as UTF-8 and shown over the content view;
                // decoding errors are reported to pulsarManager instead of thrown.
                if (transaction.getQueryString("message") != null) {
                    try {
                        with(SnackbarUtils) {
                            act.window.decorView.findViewById<android.view.View>(
                                    android.R.id.content
                            ).showSnackbar(URLDecoder.decode(
                                    transaction.getQueryString("message"),
                                    "utf-8"
                            ))
                        }
                    } catch (e: UnsupportedEncodingException) {
                        pulsarManager.crash(e)
                    } catch (e: IllegalArgumentException) {
                        pulsarManager.crash(e)
                    }

                }
            }
        }
    }
}
