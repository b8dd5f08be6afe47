/*
 * Holds a nullable DrmSession and a nullable player field; clear() resets both to null together.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

public final class DrmSessionState {
  @Nullable public DrmSession drmSession;
  @Nullable public com.google.android.exoplayer2.l player;

  public void clear() {
    drmSession = null;
    player = null;
  }
}
