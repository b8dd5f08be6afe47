/*
 * Bottom-sheet dialog fragment that shows a caller-supplied content view, opens it fully and
 * closes it once the sheet is hidden or collapsed. Callers set contentView, and optionally
 * styleResId, before the fragment is created. onCreate applies the style, and onCreateDialog moves
 * the view into the dialog, looks up the sheet's BottomSheetBehavior and registers the shared
 * callback. The show listener then expands the sheet and sets initialized. behavior is filled only
 * when a content view exists, and updatePeekHeight depends on it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ContentBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Must be set before onCreateDialog; if it is still null, the dialog opens empty and no
     * behavior is attached.
     */
    public View contentView;

    public boolean initialized;
    public BottomSheetBehavior behavior;
    /**
     * -1 means no custom theme; any other value is applied in onCreate.
     */
    public int styleResId;
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;

    public ContentBottomSheetDialogFragment() {
        this.behavior = null;
        this.styleResId = -1;
        this.bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // the sheet is dismissed as soon as it is hidden or collapsed
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    ContentBottomSheetDialogFragment.this.dismissAllowingStateLoss();
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    ContentBottomSheetDialogFragment.this.dismissAllowingStateLoss();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {}
        };
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        int style = this.styleResId;
        if(style != -1) {
            // Style 0 is STYLE_NORMAL, so only the theme changes, and it must be set before
            // onCreateDialog builds the dialog.
            this.setStyle(0, style);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(bundle);
        dialog.setOnShowListener(new BottomSheetShowListener(this, dialog));
        View content = this.contentView;
        if(content != null) {
            // A view can have only one parent, so a view reused from an earlier dialog is detached
            // first; otherwise setContentView would throw.
            if((content.getParent() instanceof ViewGroup)) {
                ((ViewGroup)this.contentView.getParent()).removeView(this.contentView);
            }

            dialog.setContentView(this.contentView);
            // The content view's parent exists only after setContentView, and it is the sheet
            // container that carries the BottomSheetBehavior.
            BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from((View) this.contentView.getParent());
            this.behavior = sheetBehavior;
            sheetBehavior.setBottomSheetCallback(this.bottomSheetCallback);

            // Requires behavior to be assigned just above and the fragment to be attached to an
            // activity.
            this.updatePeekHeight();
        }

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void updatePeekHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)this.getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // Peek height equals the full display height in pixels, for example 2340 on a 1080x2340
        // screen.
        this.behavior.setPeekHeight(metrics.heightPixels);
    }

    /**
     * Once the dialog is on screen the sheet opens fully, and the fragment counts as initialized.
     */
    public static final class BottomSheetShowListener implements DialogInterface.OnShowListener {
        public final ContentBottomSheetDialogFragment fragment;
        public final BottomSheetDialog dialog;

        public BottomSheetShowListener(ContentBottomSheetDialogFragment fragment, BottomSheetDialog dialog) {
            this.fragment = fragment;
            this.dialog = dialog;
        }

        @Override
        public void onShow(DialogInterface dialogInterface) {
            // Without a content view no behavior was looked up, so there is nothing to expand.
            if (fragment.behavior != null) {
                fragment.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            fragment.initialized = true;
        }
    }
}
