/*
 * Extends Key2 with transform, which turns a qf1 resource into another for a given width and
 * height.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface Transformer<T> extends Key2 {

    @NonNull
    qf1<T> transform(@NonNull Context context, @NonNull qf1<T> resource,
                     int outWidth, int outHeight);
}
