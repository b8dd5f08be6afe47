package com.belnevio.behavior;

/** Screen orientation reported by an ORIENTATION event; its value is written as the payload's "o". */
public enum Orientation {
    PORTRAIT("portrait"),
    LANDSCAPE("landscape");

    private final String value;

    Orientation(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
