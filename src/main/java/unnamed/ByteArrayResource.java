/*
 * Wraps a non-null byte array as a held resource whose size is the array length and which has
 * nothing to release.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Objects;

public class ByteArrayResource implements HeldResource<byte[]> {
  public final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    Objects.requireNonNull(bytes, "Argument must not be null");
    this.bytes = bytes;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  /**
   * The array is left to the garbage collector, so recycling has no effect.
   */
  @Override
  public void recycle() {
    // Do nothing
  }

  @NonNull
  @Override
  public Object get() {
    return bytes;
  }

  @NonNull
  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }
}
