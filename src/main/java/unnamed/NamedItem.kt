/*
 * Base for named items that sort by a computed key and may belong to a TaskQueue; index stays -1
 * until assigned.
 */
package unnamed

abstract class NamedItem(
    val name: String,
    val enabled: Boolean
) {
    var parent: TaskQueue? = null

    var index: Long = -1

    abstract fun computeSortKey(): Long

    override fun toString() = name
}
