package unnamed;

import android.view.View;

/**
 * A click listener that lets one click through per frame: a second click posted before the first
 * has been handled is dropped.
 */
public abstract class DebouncingClickListener implements View.OnClickListener {
  private static boolean enabled = true;

  private static final Runnable ENABLE_AGAIN = () -> enabled = true;

  @Override
  public final void onClick(View v) {
    if (enabled) {
      enabled = false;
      v.post(ENABLE_AGAIN);
      doClick(v);
    }
  }

  public abstract void doClick(View v);
}
