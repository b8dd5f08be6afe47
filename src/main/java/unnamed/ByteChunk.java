/*
 * Parcelable carrier for a byte array together with two long values, position and length.
 * writeToParcel emits position, then length, then payload. The private Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteChunk extends PayloadBase {

  public final long position, length;
  public final byte[] payload;

  /**
   * The argument order here (length, payload, position) differs from the parcel order, so callers
   * must pass length first.
   */
  public ByteChunk(long length, byte[] payload, long position) {
    this.position = position;
    this.length = length;
    this.payload = payload;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(position);
    dest.writeLong(length);
    dest.writeByteArray(payload);
  }

  private ByteChunk(Parcel in) {
    position = in.readLong();
    length = in.readLong();
    payload = in.createByteArray();
  }

  public static final Parcelable.Creator<ByteChunk> CREATOR =
      new Parcelable.Creator<ByteChunk>() {
        @Override
        public ByteChunk createFromParcel(Parcel in) {
          return new ByteChunk(in);
        }

        @Override
        public ByteChunk[] newArray(int size) {
          return new ByteChunk[size];
        }
      };
}
