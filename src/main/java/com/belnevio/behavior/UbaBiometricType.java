package com.belnevio.behavior;

/** Kind of biometric a BiometricPayload reports; its code is written as the payload's "m". */
public enum UbaBiometricType {
    OTHER("other");

    private final String code;

    UbaBiometricType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
