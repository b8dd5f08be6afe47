package unnamed

/**
 * Holds one of three structures, selected by [kind]:
 * 0 - a task on the session [first] of the [ListenerProvider] in [r]; [second] != 0 marks the
 *     session as failed instead of deleting its files,
 * 1 - a byte grid whose rows are in [r], [first] being the width and [second] the height,
 * 2 - a circular buffer whose elements are in [r], [first] being the head and [second] the tail.
 */
open class GridBuffer : SessionTask {
    @JvmField
    val kind: Int

    @JvmField
    var r: Any?

    @JvmField
    var first: Int = 0

    @JvmField
    var second: Int = 0

    /**
     * Kind 0; second stays 0, so execute takes the deletion path.
     */
    constructor(provider: ListenerProvider, sessionId: Int) {
        kind = 0
        second = 0
        r = provider
        first = sessionId
    }

    // Creates the variant that marks the session as failed
    constructor(provider: ListenerProvider, sessionId: Int, marker: ByteArray?) {
        kind = 0
        // A nonzero second makes execute set the status to 5 instead of deleting files.
        second = 1
        r = provider
        first = sessionId
    }

    constructor() {
        kind = 2
        // Kind 2 starts with capacity 16, head and tail both 0.
        r = arrayOfNulls<Any?>(16)
    }

    constructor(width: Int, height: Int) {
        kind = 1
        // Rows are indexed by y, so cells are addressed [y][x].
        r = Array(height) { ByteArray(width) }
        first = width
        second = height
    }

    /**
     * Assumes kind 0: r is cast to ListenerProvider and first is used as the session id.
     */
    override fun execute(): Any? {
        if (second != 0) {
            (r as ListenerProvider).sessionAt(first).packState.status = 5
            return null
        }
        val provider = r as ListenerProvider
        val sessionId = first
        val sessionState: DownloadSession = provider.sessionAt(sessionId)

        // When i.e rejects the current status, this throws with the session id and nothing is
        // removed.
        if (!com.google.android.play.core.assetpacks.i.e(sessionState.packState.status)) {
            throw com.google.android.play.core.assetpacks.bk(
                    String.format(
                            "Could not safely delete session %d because it is not in a terminal state.",
                            sessionId
                    ),
                    sessionId
            )
        }

        // If the file for session still exist, delete it
        val storage = provider.assetPackManager
        val packState = sessionState.packState
        val name = packState.name
        val bytesDownloaded = sessionState.bytesDownloaded
        val downloadId = packState.downloadId
        // The file from e is passed to c.h only if it exists, so a session with no file left
        // succeeds.
        if (storage.e(name, bytesDownloaded, downloadId).exists()) {
            com.google.android.play.core.assetpacks.c.h(storage.e(name, bytesDownloaded, downloadId))
        }

        // For sessions in state 5 or 6, also delete the pack file if it still exists
        val currentState = sessionState.packState
        val status = currentState.status
        // Only statuses 5 and 6 also have the file from k removed.
        if (status == 5 || status == 6) {
            val packStorage = provider.assetPackManager
            val packName = currentState.name
            val packBytesDownloaded = sessionState.bytesDownloaded
            val packDownloadId = currentState.downloadId
            if (packStorage.k(packName, packBytesDownloaded, packDownloadId).exists()) {
                com.google.android.play.core.assetpacks.c.h(packStorage.k(packName, packBytesDownloaded, packDownloadId))
            }
        }
        return null
    }

    // Doubles the capacity of the circular buffer, moving the head to index 0
    fun growArray() {
        @Suppress("UNCHECKED_CAST")
        val rows = r as Array<Any?>
        val oldSize = rows.size
        val new = arrayOfNulls<Any?>(oldSize shl 1)
        // Elements from the head to the end go first, then the wrapped part. With 16 slots and
        // head 5, slots 5..15 land at 0..10 and 0..4 at 11..15.
        rows.copyInto(new, 0, first)
        rows.copyInto(new, rows.size - first, 0, first)
        r = new
        first = 0
        // All old slots are treated as occupied, so the tail is the old capacity.
        second = oldSize
    }

    // Get the cell value (as a byte)
    @Suppress("UNCHECKED_CAST")
    fun getCell(x: Int, y: Int): Byte = (r as Array<ByteArray>)[y][x]

    // Set the cell value (as a integer)
    @Suppress("UNCHECKED_CAST")
    fun setCell(x: Int, y: Int, value: Int) {
        (r as Array<ByteArray>)[y][x] = value.toByte()
    }

    // Set the cell flag to whatever
    @Suppress("UNCHECKED_CAST")
    fun setCellFlag(x: Int, y: Int, value: Boolean) {
        (r as Array<ByteArray>)[y][x] = if (value) 1 else 0
    }

    override fun toString(): String {
        if (kind != 1) {
            return super.toString()
        }
        // Two characters per cell; values other than 0 or 1 print as blanks.
        val sb = StringBuilder(first * 2 * second + 2)
        for (y in 0 until second) {
            @Suppress("UNCHECKED_CAST")
            val rowStorage = (r as Array<ByteArray>)[y]
            for (x in 0 until first) {
                when (rowStorage[x].toInt()) {
                    1 -> sb.append(" 1")
                    0 -> sb.append(" 0")
                    else -> sb.append("  ")
                }
            }
            sb.append('\n')
        }
        return sb.toString()
    }
}
