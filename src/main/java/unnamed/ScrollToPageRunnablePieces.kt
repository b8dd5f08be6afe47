package unnamed

import com.google.android.exoplayer2.c

// The library half of the first ScrollToPageRunnable (exoplayer audio-focus change), moved out of it
// unchanged.
class ScrollToPageRunnablePieces : Runnable {
    private val kind: Int
    private val target: Any
    private val value: Int

    constructor(listener: c.a, value: Int) {
        this.kind = 0
        this.target = listener
        this.value = value
    }


    override fun run() {
        when (this.kind) {
            0 -> this.run0()
        }
    }

    private fun run0() {
        val listener = this.target as c.a

        val manager = listener.`this$0`
        val value = this.value

        // -3 takes the same path as -2 only when attributes are present with contentType 1. Values
        // other than -3, -2, -1 and 1 do nothing.
        if (value == -3 || value == -2) {
            if (value == -2) {
                manager.b(0)
                manager.c(2)
            } else {
                val attributes = manager.d
                if (attributes == null || attributes.contentType != 1) {
                    manager.c(3)
                } else {
                    manager.b(0)
                    manager.c(2)
                }
            }
        } else if (value == -1) {
            manager.b(-1)
            manager.a()
        } else if (value == 1) {
            manager.c(1)
            manager.b(1)
        }
    }
}
