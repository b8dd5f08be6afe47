/*
 * Deprecated callback that receives a Context, a com.bumptech.glide.a and Glide's Registry so that
 * components can be registered.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

@Deprecated
public interface CompatListener {
  void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.a glide,
      @NonNull Registry registry);
}
