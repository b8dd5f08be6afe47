/*
 * Lets an implementer name a Class object for callers to use at run time.
 */
package unnamed;

public interface ClassSupplier {
    Class<?> getTargetClass();
}
