package unnamed;

/**
 * Declares no members of its own; it only gives instances the Loggable type.
 */
public class NoOpStub implements Loggable {
}
