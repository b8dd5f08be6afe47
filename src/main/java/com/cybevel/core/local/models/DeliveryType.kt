/*
 * Names the two delivery kinds, each with its lowercase string value.
 */
package com.cybevel.core.local.models

enum class DeliveryType(val type: String) {
    CLASSIC("classic"),
    MARKETPLACE("marketplace")
}
