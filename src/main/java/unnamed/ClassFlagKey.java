/*
 * Map key that counts two instances as equal when they hold the same Class and the same nullable
 * flag; the context argument is not kept.
 */
package unnamed;

/**
 * A wrapper class for equality check with classes.
 */
@SuppressWarnings("rawtypes")
public class ClassFlagKey {
	public final Class<?> type;
	public final boolean nullable;

	public ClassFlagKey(Class type, boolean nullable, KeyContext context) {
		this.type = type;
		this.nullable = nullable;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ClassFlagKey
				&& ((ClassFlagKey) obj).type.equals(type)
				&& ((ClassFlagKey) obj).nullable == nullable;
	}

	@Override
	public int hashCode() {
		// The flag's hash is mixed in, so the two flag values of one class hash differently.
		return (type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(nullable).hashCode();
	}
}
