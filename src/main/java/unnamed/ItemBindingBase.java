package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvirex.showroom.R;

/**
 * Base binding of bottom_sheet_story_telling; the folder variants fill the views they hold.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ActionItemBinding actionItem;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView brandText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView endDateInfo;

  @Nullable
  public final android.view.View endDateLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView endDateText;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline25;

  @NonNull
  public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;

  @NonNull
  public final android.view.View sep;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView storyText;

  protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ActionItemBinding actionItem,
      androidx.appcompat.widget.AppCompatTextView brandText,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.appcompat.widget.AppCompatTextView endDateInfo,
      android.view.View endDateLayout,
      androidx.appcompat.widget.AppCompatTextView endDateText,
      androidx.constraintlayout.widget.Guideline guideline25,
      com.google.android.material.progressindicator.CircularProgressIndicator progressBar,
      android.view.View sep,
      androidx.appcompat.widget.AppCompatTextView storyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionItem = actionItem;
    this.brandText = brandText;
    this.container = container;
    this.endDateInfo = endDateInfo;
    this.endDateLayout = endDateLayout;
    this.endDateText = endDateText;
    this.guideline25 = guideline25;
    this.progressBar = progressBar;
    this.sep = sep;
    this.storyText = storyText;
  }

  public static ItemBindingBase bind(@NonNull View view) {
    return (ItemBindingBase) bind(null, view, R.layout.bottom_sheet_story_telling);
  }
}
