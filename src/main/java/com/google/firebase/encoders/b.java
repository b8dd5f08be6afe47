/*
 * Interface for writing named fields. Each method takes a name and a value and returns the writer,
 * so calls can be chained.
 */
package com.google.firebase.encoders;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface b {
  @NonNull
  b a(@NonNull String name, boolean value) throws IOException;

  @NonNull
  b b(@NonNull String name, long value) throws IOException;

  @NonNull
  b c(@NonNull String name, int value) throws IOException;

  @NonNull
  b f(@NonNull String name, @Nullable Object value) throws IOException;
}
