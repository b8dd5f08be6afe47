/*
 * A metadata frame with the id "PRIV" that holds an owner string and a byte array. It goes into a
 * Parcel as owner then bytes, and is read back in the same order. Equality and the hash use both
 * fields, with the bytes compared by content. toString shows only the id and the owner.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class PrivFrame extends MetadataFrame {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel. newArray returns a typed PrivFrame
     * array.
     */
    public static final Parcelable.Creator<PrivFrame> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new PrivFrame(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new PrivFrame[i];
        }
    };
    public final String owner;
    public final byte[] privateData;

    /**
     * The array is stored as passed, not copied, so later changes by the caller show through.
     */
    public PrivFrame(String owner, byte[] privateData) {
        super("PRIV");
        this.owner = owner;
        this.privateData = privateData;
    }

    public PrivFrame(Parcel parcel) {
        super("PRIV");
        // The read order must match writeToParcel: the string first, then the byte array.
        String readOwner = parcel.readString();
        int i = com.google.android.exoplayer2.util.g.a_4;
        owner = readOwner;
        privateData = parcel.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(owner);
        parcel.writeByteArray(privateData);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        PrivFrame other = null;
        if (obj != null) {
            Class<?> cls = obj.getClass();
            // Requires exactly the same runtime class; anything else, or null, is unequal.
            if (PrivFrame.class == cls) {
                other = (PrivFrame) obj;
            }
        }
        if (other == null) {
            return false;
        }
        // True only when the owner check passes and both byte arrays have the same contents.
        return !com.google.android.exoplayer2.util.g.a(owner, other.owner) || !Arrays.equals(privateData, other.privateData) ? false : true;
    }

    @Override
    public int hashCode() {
        String owner = this.owner;
        // The hash is (527 + ownerHash) * 31 + Arrays.hashCode(privateData); a null owner counts
        // as 0.
        int result = (527 + (owner != null ? owner.hashCode() : 0)) * 31;
        return Arrays.hashCode(privateData) + result;
    }

    @Override
    public String toString() {
        String frameId = id;
        String owner = this.owner;
        // Produces "<id>: owner=<owner>". The private data is left out.
        return StringJoins.joinWithCapacity(StringSizes.lengthPlus(owner, StringSizes.lengthPlus(frameId, 8)), frameId, ": owner=", owner);
    }
}
