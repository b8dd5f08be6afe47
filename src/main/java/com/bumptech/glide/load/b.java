package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import unnamed.Options2;
import unnamed.Resource;

public interface b<T, Z> {
    boolean a(@NonNull T source, @NonNull Options2 options) throws IOException;

    @Nullable
    Resource<Z> b(@NonNull T source, int width, int height, @NonNull Options2 options) throws IOException;
}
