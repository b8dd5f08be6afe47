package unnamed

import okio.Buffer
import okio.Options
import okio.Segment

@JvmField
val HEX_DIGIT_BYTES =
    "0123456789abcdef".toByteArray()

/**
 * Compares bytes[bytesOffset, bytesLimit) with buffer data from segmentPos, crossing segments as
 * needed; enough bytes must remain, since next is asserted non-null.
 */
fun rangeEquals(
    segment: Segment,
    segmentPos: Int,
    bytes: ByteArray,
    bytesOffset: Int,
    bytesLimit: Int
): Boolean {
    var segment = segment
    var segmentPos = segmentPos
    var segmentLimit = segment.limit
    var data = segment.data

    var i = bytesOffset
    while (i < bytesLimit) {
        if (segmentPos == segmentLimit) {
            segment = segment.next!!
            data = segment.data
            segmentPos = segment.pos
            segmentLimit = segment.limit
        }

        if (data[segmentPos] != bytes[i]) return false
        segmentPos++
        i++
    }

    return true
}

/**
 * newline is the index of the line feed; a preceding CR is dropped too, e.g. "ab\r\n" with newline
 * 3 reads "ab" and skips 2 bytes.
 */
fun Buffer.readUtf8Line(newline: Long): String {
    return when {
        newline > 0 && this[newline - 1] == '\r'.toByte() -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = readUtf8(newline - 1L)
            skip(2L)
            result
        }
        else -> {
            // Read everything until '\n', then skip the '\n'.
            val result = readUtf8(newline)
            skip(1L)
            result
        }
    }
}

/**
 * Walks the Options trie over the buffer's bytes and returns the matched option index, -1 when
 * none matches, or -2 if selectTruncated and the bytes ran out first.
 */
fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean): Int {
    val head = this.head ?: return if (selectTruncated) -2 else -1

    var s: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit

    val trie = options.trie
    var trieIndex = 0
    var result = -1

    navigateTrie@ while (true) {
        // Each node starts with a scan or select count, then the option index matched so far, or
        // -1.
        val scanOrSelect = trie[trieIndex++]

        val possiblePrefixLength = trie[trieIndex++]
        if (possiblePrefixLength != -1) {
            result = possiblePrefixLength
        }

        if (s == null) break@navigateTrie

        // Negative counts mean a run of bytes that must all match; positive counts mean a choice
        // among that many bytes.
        if (scanOrSelect < 0) {
            // Scan until segment is exhausted or no outcomes match.
            val scanByteCount = -1 * scanOrSelect
            val trieLimit = trieIndex + scanByteCount
            while (true) {
                val byte = data[pos++].toInt() and 0xff
                if (byte != trie[trieIndex++]) return result // Fail 'cause we didn't match the scan.

                val scanComplete = trieIndex == trieLimit
                if (pos == limit) {
                    // Reached the end of this segment; move to the next one.
                    s = s!!.next!!
                    pos = s.pos
                    data = s.data
                    limit = s.limit
                    // Segments form a circular list, so coming back to head means the buffer is
                    // exhausted.
                    if (s === head) {
                        if (!scanComplete) break@navigateTrie // The buffer ended before the scan was done.
                        s = null // We've reached the end of this buffer.
                    }
                }

                if (scanComplete) {
                    // A non-negative value is a final option index; a negative one is the negated
                    // offset of the next node.
                    val prevNext = trie[trieIndex]
                    if (prevNext >= 0) return prevNext
                    trieIndex = -1 * prevNext
                    break // Fall out of the scan loop to the top of the navigateTrie loop.
                }
            }
        } else {
            // Select: compare the next byte against each choice.
            val selectChoiceCount = scanOrSelect
            val byte = data[pos++].toInt() and 0xff
            val selectLimit = trieIndex + selectChoiceCount
            while (true) {
                if (trieIndex == selectLimit) return result // Fail 'cause we didn't match the selection.
                if (byte != trie[trieIndex++]) continue

                val selectedNext = trie[trieIndex + selectChoiceCount - 1]
                if (pos == limit) {
                    // Reached the end of this segment; move to the next one.
                    s = s!!.next!!
                    pos = s.pos
                    data = s.data
                    limit = s.limit
                    if (s === head) {
                        s = null // No more segments! The next navigateTrie iteration will exit.
                    }
                }

                if (selectedNext >= 0) return selectedNext
                trieIndex = -1 * selectedNext
                break // Fall out of the select loop to the top of the navigateTrie loop.
            }
        }
    }

    if (selectTruncated) return -2
    return result
}
