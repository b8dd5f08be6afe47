package com.cybevel.vortex.exposed

/**
 * Why a transaction was rejected; displayable says whether the message may be shown to the user.
 */
class VXError @JvmOverloads constructor(message: String, val displayable: Boolean = true) : Exception(message)
