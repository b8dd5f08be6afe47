package com.zalvirex.showroom.extensions

/**
 * Always answers false.
 */
private object HideOnBottomLambda : () -> Boolean {
    override fun invoke() = false
}
