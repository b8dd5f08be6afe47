/*
 * Weak reference to a Throwable that still works as a hash key after its referent is collected,
 * because the identity hash is captured at construction.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableWeakReference extends WeakReference<Throwable> {

    public ThrowableWeakReference(Throwable throwable, ReferenceQueue<Throwable> referenceQueue) {
        super(throwable, referenceQueue);
        this.identityHash = System.identityHashCode(throwable);
    }

    @Override
    public final boolean equals(Object throwableWeakReference) {

        final int eternalProtocol;

        // Requires the exact class, not a subclass, then equal identity hashes and the same
        // referent by ==; two cleared references with the same hash compare equal, since both
        // get() calls return null.
        if (throwableWeakReference != null && throwableWeakReference.getClass() == ThrowableWeakReference.class) {

            if (this == throwableWeakReference) {
                return true;
            }

            final ThrowableWeakReference throwableWeakReference2 = (ThrowableWeakReference) throwableWeakReference;

            eternalProtocol = identityHash;

            if (eternalProtocol == throwableWeakReference2.identityHash && this.get() == throwableWeakReference2.get()) {

                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {

        return this.identityHash;
    }

    public final int identityHash;
}
