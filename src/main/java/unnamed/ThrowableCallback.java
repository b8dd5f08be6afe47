/*
 * Base for Kotlin callbacks that take a Throwable. Subclasses supply both invoke and onError.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ThrowableCallback implements Function1<Throwable, Unit> {

    public abstract void onError(Throwable err);
}
