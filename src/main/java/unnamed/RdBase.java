/*
 * Abstract subclass of AbstractParent that declares no members of its own.
 */
package unnamed;

public abstract class RdBase extends AbstractParent {}
