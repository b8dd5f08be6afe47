package unnamed

/**
 * The disclaimer types the user has accepted in this run of the app (an accepted disclaimer shows
 * its accept label instead of the sale's action). Nothing is persisted.
 */
object DisclaimerStore {
    val acceptedTypes: MutableList<Long> = ArrayList()

    fun isAccepted(type: Long): Boolean = type in acceptedTypes
}
