/*
 * Runs an undelivered-element handler and folds any throwable into an accumulated
 * UndeliveredElementException. The first failure creates one, and later failures are added as
 * suppressed.
 */
package unnamed

import kotlinx.coroutines.internal.UndeliveredElementException

internal fun <E> ((E) -> Unit).callUndeliveredElementCatching(element: E, undeliveredElementException: UndeliveredElementException?): UndeliveredElementException? {
    try {
        invoke(element)
    } catch (ex: Throwable) {
        // A new wrapper is also returned when the existing one already has this throwable as its
        // cause.
        if (undeliveredElementException == null || undeliveredElementException.cause === ex) {
            return UndeliveredElementException("Exception in undelivered element handler for $element", ex)
        } else {
            undeliveredElementException.addSuppressed(ex)
        }
    }
    return undeliveredElementException
}
