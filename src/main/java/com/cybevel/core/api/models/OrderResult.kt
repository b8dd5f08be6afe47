package com.cybevel.core.api.models

/**
 * An order with the result of the cart update made from it, when there was one.
 */
data class OrderResult(val order: Order?, val updateResult: CartUpdateResult?)
