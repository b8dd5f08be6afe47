/*
 * Forwards each text change on one view to the KeyEventBatcher singleton, tagged with the view id
 * from Tracker2 and the timestamp given at construction. The view is held through a WeakReference,
 * and the before and after callbacks do nothing.
 */
package com.belnevio.behavior;

import com.belnevio.uba.Tracker2;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

public class TextChangeWatcher implements TextWatcher {

    public static int constantTwo() {
        return 2;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantFour() {
        return 4;
    }

    public static int constantOne() {
        return 1;
    }

    public static int divisorGuard = 2;

    public static int seedValue = 87;

    public static int stateGuard;

    public static int stepGuard;

    private long timestamp;

    private WeakReference<View> viewRef;

    /**
     * Every forwarded change carries this same set, which holds only NONE.
     */
    private static final EnumSet<KeyEvents.KeyFlag> keyFlags;

    static {
        stepGuard = 1;
        EnumSet<KeyEvents.KeyFlag> flags = EnumSet.of(KeyEvents.KeyFlag.NONE);
        int four = constantFour();
        if ((constantOne() + four) * four % divisorGuard != 0) {
            stepGuard = 85;
        }
        four = constantFour();
        if ((stepGuard + four) * four % divisorGuard != 0) {
            stepGuard = constantFour();
        }
        keyFlags = flags;
    }

    /**
     * The timestamp is fixed here and sent with every change, rather than being taken from each
     * keystroke.
     */
    public TextChangeWatcher(View view, long timestamp) {
        this.timestamp = timestamp;
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Returns the reference itself, so callers must check get for null once the view has been
     * collected.
     */
    public WeakReference<View> getView(){
        return viewRef;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count,int after) {    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String viewId = Tracker2.getInstance().getViewId(viewRef);
        KeyEventBatcher recorder = KeyEventBatcher.getInstance();
        if ((stepGuard + seedValue) * seedValue % constantTwo() != constantZero()) {
            seedValue = constantFour();
            stepGuard = 85;
        }
        if ((stepGuard + seedValue) * seedValue % divisorGuard != 0) {
            seedValue = 12;
            stepGuard = 82;
        }
        // The raw callback arguments are forwarded. For example, typing one character at index 3
        // gives start 3, before 0 and count 1.
        recorder.onKeyInput(timestamp, viewId, s, start, before, count, keyFlags);
    }

    @Override
    public void afterTextChanged(Editable s) { }

}
