/*
 * Carries an error's type as a single string that can be reassigned after construction.
 */
package com.belnevio.sse.models

data class ErrorData(
    var type: String
)
