/*
 * Bio forwards log calls to a shared list of IJournal instances that its companion object holds.
 * Code reaches it statically, and on first use the companion fills the list with the journals
 * returned by Journals.getJournals(). After that, callers can add, remove or clear journals. Each
 * call at a given level or priority goes to every registered journal in turn.
 */
package com.belnevio.sse.logging

class Bio {
    companion object {
        /**
         * Registration order is the dispatch order. The list keeps duplicates, so a journal added
         * twice receives every message twice.
         */
        private val journals = mutableListOf<IJournal>()

        // Registers the default journals.
        init {
            // This runs once, when the companion is first accessed, so the defaults are in place
            // before the first log call; after clearJournals they are not re-added.
            for (journal in Journals.getJournals()) {
                addJournal(journal)
            }
        }

        fun addJournal(journal: IJournal) {
            journals.add(journal)
        }

        fun clearJournals() {
            journals.clear()
        }

        /**
         * With no journals registered, this and every other forwarding method does nothing. The
         * spread operator passes args on as separate varargs, not as a single array element.
         */
        fun d(message: String?, vararg args: Any?) {
            journals.forEach { journal ->
                journal.d(message, *args)
            }
        }

        fun d(t: Throwable?) {
            journals.forEach { journal ->
                journal.d(t)
            }
        }

        fun e(message: String?, vararg args: Any?) {
            journals.forEach { journal ->
                journal.e(message, *args)
            }
        }

        fun e(t: Throwable?) {
            journals.forEach { journal ->
                journal.e(t)
            }
        }

        fun i(message: String?, vararg args: Any?) {
            journals.forEach { journal ->
                journal.i(message, *args)
            }
        }

        fun i(t: Throwable?) {
            journals.forEach { journal ->
                journal.i(t)
            }
        }

        /**
         * Unlike the level-named methods, here the caller supplies the priority and tag, and each
         * journal receives both unchanged.
         */
        fun log(priority: Int, tag: String?, message: String?, vararg args: Any?) {
            journals.forEach { journal ->
                journal.log(priority, tag, message, *args)
            }
        }

        fun log(priority: Int, message: String?, vararg args: Any?) {
            journals.forEach { journal ->
                journal.log(priority, message, *args)
            }
        }

        fun log(priority: Int, t: Throwable?) {
            journals.forEach { journal ->
                journal.log(priority, t)
            }
        }

        fun removeJournal(journal: IJournal) {
            // MutableList.remove drops only the first entry equal to journal, so a second
            // registration of it stays active.
            journals.remove(journal)
        }

        fun trace() {
            journals.forEach { journal ->
                journal.trace()
            }
        }

        fun v(message: String?, vararg args: Any?) {
            journals.forEach { journal ->
                journal.v(message, *args)
            }
        }

        fun v(t: Throwable?) {
            journals.forEach { journal ->
                journal.v(t)
            }
        }

        fun w(message: String?, vararg args: Any?) {
            journals.forEach { journal ->
                journal.w(message, *args)
            }
        }

        fun w(t: Throwable?) {
            journals.forEach { journal ->
                journal.w(t)
            }
        }

        fun wtf(message: String?, vararg args: Any?) {
            journals.forEach { journal ->
                journal.wtf(message, *args)
            }
        }

        fun wtf(t: Throwable?) {
            journals.forEach { journal ->
                journal.wtf(t)
            }
        }
    }
}
