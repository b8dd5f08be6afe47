/*
 * Parcelable message wrapping a Bundle, written in SafeParcel format with the bundle as field 2
 * and field id 1 reserved. CREATOR rebuilds instances through RemoteMessageCreator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Map;

@SafeParcelable.Class(creator = "RemoteMessageCreator")
@SafeParcelable.Reserved({1})
public final class RemoteMessage2 extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<RemoteMessage2> CREATOR = new RemoteMessageCreator();

    @SafeParcelable.Field(id = 2)
    public Bundle bundle;
    // writeToParcel does not write this map, so it is not carried through a parcel.
    public Map<String, String> dataMap;

    @SafeParcelable.Constructor
    public RemoteMessage2(@SafeParcelable.Param(id = 2) Bundle bundle) {
        this.bundle = bundle;
    }


    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // The returned header position must be passed to finishObjectHeader so the object's length
        // can be filled in.
        int _pos = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null bundle is left out instead of being written as a
        // null entry.
        SafeParcelWriter.writeBundle(parcel, 2, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, _pos);
    }
}
