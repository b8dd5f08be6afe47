package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the sponsorship screen's included header (sponsorship_empty_view). */
public abstract class HeaderBinding extends ViewDataBinding {

    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
