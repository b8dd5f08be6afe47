/*
 * Creates objects by calling a stored constructor with no arguments, turning reflective failures
 * into unchecked errors that name the constructor.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ConstructorFactory implements Factory<Object> {

    public final Constructor constructor;

    /**
     * The registry argument is neither stored nor used.
     */
    public ConstructorFactory(Registry2 registry2, Constructor cons) {
        this.constructor = cons;
    }

    @Override
    public Object create() {
        try {
            return this.constructor.newInstance((Object[]) null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + this.constructor + " with no args", e);
        } catch (InvocationTargetException e2) {
            // Unwraps the exception the constructor itself threw, so the RuntimeException's cause
            // is the real failure rather than the reflection wrapper.
            throw new RuntimeException("Failed to invoke " + this.constructor + " with no args", e2.getTargetException());
        } catch (IllegalAccessException e3) {
            // A constructor that cannot be accessed surfaces as an AssertionError, not a
            // RuntimeException.
            throw new AssertionError(e3);
        }
    }
}
