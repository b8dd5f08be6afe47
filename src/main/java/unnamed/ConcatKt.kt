package unnamed

/**
 * Joins the parts' string forms with nothing between them.
 */
fun concat(vararg parts: Any?): String = parts.joinToString("")
