package com.cybevel.vortex.exposed;

import android.os.Bundle;

/**
 * What a transaction passes to its screen: the extras (under extrasKey), intent flags, launch
 * options and the request code.
 */
public class VXBundle {
    private String extrasKey;
    private Bundle extrasValue = new Bundle();
    private int flags = 0;
    private Bundle options = new Bundle();
    private int resultCode = -1;

    public String getExtrasKey() {
        return extrasKey;
    }

    public void setExtrasKey(String extrasKey) {
        this.extrasKey = extrasKey;
    }

    public Bundle getExtrasValue() {
        return extrasValue;
    }

    public void setExtras(String key, Bundle extras) {
        if (key != null) extrasKey = key;
        if (extras != null) extrasValue = extras;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public Bundle getOptions() {
        return options;
    }

    public void setOptions(Bundle options) {
        this.options = options;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
