package unnamed;

/** Holds a shared {@link ByteHolder} created without bytes. */
public final class DefaultsHolder {
  /**
   * One shared instance for all callers. It is built from a null array, not an empty one.
   */
  public static final ByteHolder EMPTY_BYTES = new ByteHolder((byte[]) null);
}
