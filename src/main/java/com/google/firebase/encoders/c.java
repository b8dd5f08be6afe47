/*
 * Interface for writing single values. Each method returns the writer, so calls can be chained.
 */
package com.google.firebase.encoders;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface c {
  @NonNull
  c d(@Nullable String value) throws IOException;

  @NonNull
  c e(boolean value) throws IOException;
}
