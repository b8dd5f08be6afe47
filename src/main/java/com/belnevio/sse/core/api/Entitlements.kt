package com.belnevio.sse.core.api

/** Features the server's licence can grant (its `license.entitlements`). */
enum class Entitlements(val value: String) {
    INAUTHENTICATE("INAUTHENTICATE"),
    UBA("UBA")
}
