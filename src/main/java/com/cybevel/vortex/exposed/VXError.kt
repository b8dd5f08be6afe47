package com.cybevel.vortex.exposed

/**
 * Why a transaction was rejected; displayable says whether the message may be shown to the user,
 * which is what its text is (the screens show `error.toString()`).
 */
class VXError @JvmOverloads constructor(message: String, val displayable: Boolean = true) : Exception(message) {
    override fun toString(): String = message.orEmpty()
}
