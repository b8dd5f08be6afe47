/*
 * Declares a two-method interface over a source T: a maps a source and Options to a boolean, and b
 * builds a nullable Resource of Z at a given width and height.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface b<T, Z> {
    boolean a(@NonNull T source, @NonNull Options options) throws IOException;

    @Nullable
    Resource<Z> b(@NonNull T source, int width, int height, @NonNull Options options) throws IOException;
}
