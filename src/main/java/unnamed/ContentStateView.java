package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area of a content screen that stands over its list for the states without content.
 */
public class ContentStateView extends FrameLayout {
  public ContentStateView(Context context) {
    super(context);
  }

  public ContentStateView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
