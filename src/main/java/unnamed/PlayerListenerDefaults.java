/*
 * Static no-op callbacks, one per listener event, each taking the listener as its first argument.
 * Every body is empty, so each call has no effect and ignores all its arguments; this lets a
 * listener delegate here for events it does not handle. Deprecated variants sit beside their
 * replacements, such as onLoadingChanged next to onIsLoadingChanged, and the reason-only
 * onPositionDiscontinuity next to the four-argument one.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.s;
import com.google.android.exoplayer2.z;

import java.util.List;

public final class PlayerListenerDefaults {
  public static void onMediaItemTransition(
      com.google.android.exoplayer2.s.c listener,
      com.google.android.exoplayer2.n mediaItem,
      int reason) {}

  public static void onMediaMetadataChanged(
      s.c listener,
      CodecInfo mediaMetadata) {}

  public static void onTimelineChanged(
      s.c listener,
      z timeline,
      int reason) {}

  public static void onTracksChanged(
      s.c listener,
      TrackGroups trackGroups,
      TrackSelections trackSelections) {}

  public static void onIsLoadingChanged(
      s.c listener, boolean isLoading) {}

  /**
   * Kept beside onIsLoadingChanged; neither forwards to the other, so overriding one does not
   * affect the other.
   */
  @Deprecated
  public static void onLoadingChanged(
      com.google.android.exoplayer2.s.c listener, boolean isLoading) {}

  public static void onAvailableCommandsChanged(
      s.c listener, com.google.android.exoplayer2.s.b availableCommands) {}

  public static void onPlaybackStateChanged(
      s.c listener, int playbackState) {}

  public static void onPlayerError(s.c listener, PlaybackException error) {}

  public static void onPlayerErrorChanged(s.c listener, PlaybackException error) {}

  /**
   * Carries both playWhenReady and the state in one call, while onPlaybackStateChanged takes only
   * the state; both do nothing here.
   */
  @Deprecated
  public static void onPlayerStateChanged(
      com.google.android.exoplayer2.s.c listener, boolean playWhenReady, int playbackState) {}

  @Deprecated
  public static void onPositionDiscontinuity(
      s.c listener, int reason) {}

  /**
   * Receives the old and new positions as well as the reason; neither overload calls the other.
   */
  public static void onPositionDiscontinuity(
      s.c listener,
      s.f oldPosition,
      s.f newPosition,
      int reason) {}

  public static void onPlaybackParametersChanged(
      com.google.android.exoplayer2.s.c listener,
      com.google.android.exoplayer2.o playbackParameters) {}

  @Deprecated
  public static void onSeekProcessed(s.c listener) {}

  @Deprecated
  public static void onCues(
      s.c listener, List cues) {}

  public static void onShuffleModeEnabledChanged(
      s.c listener, boolean shuffleModeEnabled) {}

  public static void onRepeatModeChanged(
      s.c listener, int repeatMode) {}

  /**
   * Takes the player itself along with the events; like every other method here, it does nothing.
   */
  public static void onEvents(
      s.c listener, s player, s.d events) {}
}
