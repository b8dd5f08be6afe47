package com.dorbevex.android.internal.utils.tune;

public enum IdentifierTag {
    DEVICE_ID_TAG,
    USER_ID_TAG
}
