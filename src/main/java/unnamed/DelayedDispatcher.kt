/*
 * Declares an abstract base class that extends nt0 and implements cs.
 */
package unnamed

public abstract class DelayedDispatcher : nt0(), cs
