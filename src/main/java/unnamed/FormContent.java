package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The content area of the form screen (FormBinding.contentView).
 */
public class FormContent extends FrameLayout {
  public FormContent(Context context) {
    super(context);
  }

  public FormContent(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
