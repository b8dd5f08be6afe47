/*
 * Supplies two shared InstanceFactory objects built by different constructors; the class declares
 * no fields, so neither constructor records anything and the two objects differ only in identity.
 */
package unnamed;

public final class DefaultInstances implements InstanceFactory {

    public static final InstanceFactory defaultInstance = new DefaultInstances();
    public static final InstanceFactory nullBytesInstance = new DefaultInstances(null);

    public DefaultInstances() {
        // empty
    }

    public DefaultInstances(byte[] bytes) {
        // empty
    }
}
