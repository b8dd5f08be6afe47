package com.dorbevex.android.internal.attribute;

/** Type of an attribute value, stored by name. */
public enum AttributeType {
    STRING,
    BOOLEAN,
    INTEGER,
    LONG,
    DOUBLE,
    FLOAT,
    BIG_DECIMAL
}
