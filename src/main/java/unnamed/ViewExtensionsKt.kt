/*
 * View and fragment helpers for casting a fragment's activity to BaseActivity, hiding the
 * keyboard, replacing list entries in place, posting ViewTask jobs on a view, and toggling
 * visibility with or without a fade. Null views are skipped rather than used.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.zalvirex.showroom.activity.BaseActivity

/**
 * Null when the fragment is unattached or its activity is not a BaseActivity.
 */
fun BaseFragment.findBaseActivity(): BaseActivity? {
  return activity as? BaseActivity
}

fun findDialogBaseActivity(fragment: DialogFragment): BaseActivity? {
  return fragment.activity as? BaseActivity
}

fun hideKeyboard(view: View?) {
  if (view != null) {
    view.clearFocus()
    // The keyboard is hidden through the view itself and, when one is found, through the hosting
    // activity.
    BindingHelper.hideKeyboard(view.context, view)
    val activity: AppCompatActivity? = view.context.findActivity()
    if (activity != null) {
      BindingHelper.hideKeyboard(activity)
    }
  }
}

fun <T> replaceMatching(list: MutableList<T>, replacements: List<T>, shouldReplace: (T) -> Boolean): List<T> {
  // Walks backwards so that inserting replacements at i never shifts indices still to be visited.
  // For example, [a,X,b] with [r1,r2] becomes [a,r1,r2,b].
  for (i in list.indices.reversed()) {
    if (shouldReplace(list[i])) {
      list.removeAt(i)
      // Inserting in reverse at the same index keeps the replacements in their given order.
      for (e in replacements.reversed()) {
        list.add(i, e)
      }
    }
  }
  return list
}

fun postBoolean(view: View?): Boolean? {
  if (view == null) {
    return null
  } else {
    // Null for a null view, otherwise the result of View.post.
    return view.post(ViewTask(view, 3))
  }
}

fun postSafely(view: View?) {
  if (view != null) {
    view.post(ViewTask(view, 0))
  }
}

fun View?.toggleVisibility(visible: Boolean) {
  if (this != null) {
    visibility = if (visible) View.VISIBLE else View.GONE
  }
}

@Deprecated("This method should not be used since we can do the same thing with XML (animateLayoutChanges) and visibility change", replaceWith = ReplaceWith("View?.toggle(Boolean)"))
fun View.animateToggleVisibility(visible: Boolean, animated: Boolean) {
  if (animated) {
    // Fades only when the current visibility differs from the target.
    if (visible && visibility != View.VISIBLE) {
      animate()
        .alpha(1.0f)
        .setDuration(200)
        .withStartAction(ViewTask(this, 1))
        .start()
    } else if (!visible && visibility != View.GONE) {
      animate()
        .alpha(0.0f)
        .setDuration(200)
        .withEndAction(ViewTask(this, 2))
        .start()
    }
  } else {
    visibility = if (visible) View.VISIBLE else View.GONE
  }
}
