/*
 * A function object that returns its argument unchanged, just as StringIdentity does.
 */
package com.cybevel.pulsar.exposed

object StringIdentityAlt: (String) -> String {
    override fun invoke(p1: String): String {
        return p1
    }
}
