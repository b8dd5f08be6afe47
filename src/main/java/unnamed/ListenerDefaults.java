/*
 * Static no-op counterparts of player listener callbacks: each method takes a listener and the
 * event's arguments and returns without touching any of them. They can serve where a callback body
 * must exist but nothing should happen.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;

import java.util.List;

public final class ListenerDefaults {
    public static void onAvailableCommandsChanged(com.google.android.exoplayer2.s.e listener, com.google.android.exoplayer2.s.b availableCommands) {
    }

    public static void onCues(com.google.android.exoplayer2.s.e listener, List cues) {
    }

    public static void onMetadata(com.google.android.exoplayer2.s.e listener, qt metadata) {
    }

    /**
     * Both arguments are discarded, and nothing is recorded, so no later call depends on this one.
     */
    public static void onPlayWhenReadyChanged(com.google.android.exoplayer2.s.e listener, int playbackState, boolean playWhenReady) {
    }

    /**
     * Even the aggregated event callback does nothing, so neither the player nor the events object
     * is read.
     */
    public static void onEvents(com.google.android.exoplayer2.s.e listener, com.google.android.exoplayer2.s player, com.google.android.exoplayer2.s.d events) {
    }

    public static void onIsLoadingChanged(com.google.android.exoplayer2.s.e listener, boolean isLoading) {
    }

    public static void onIsPlayingChanged(com.google.android.exoplayer2.s.e listener, boolean isPlaying) {
    }

    public static void onMediaItemTransition(com.google.android.exoplayer2.s.e listener, com.google.android.exoplayer2.n mediaItem, int reason) {
    }

    public static void onPlaybackParametersChanged(com.google.android.exoplayer2.s.e listener, com.google.android.exoplayer2.o playbackParameters) {
    }

    public static void onTrackSelectionParametersChanged(com.google.android.exoplayer2.s.e listener, fw0 parameters) {
    }

    public static void onPlaybackStateChangedWithReason(com.google.android.exoplayer2.s.e listener, boolean playbackState, int reason) {
    }

    public static void onPlaylistMetadataChanged(com.google.android.exoplayer2.s.e listener, q61 codecInfo) {
    }

    public static void onRepeatModeChanged(com.google.android.exoplayer2.s.e listener, int repeatMode) {
    }

    public static void onShuffleModeChanged(com.google.android.exoplayer2.s.e listener, int shuffleModeEnabled) {
    }

    /**
     * The error is dropped here and in onPlayerErrorChanged: it is not logged, rethrown or stored.
     */
    public static void onPlayerError(com.google.android.exoplayer2.s.e listener, PlaybackException error) {
    }

    public static void onPlayerErrorChanged(com.google.android.exoplayer2.s.e listener, PlaybackException error) {
    }

    /**
     * Both position values and the int argument are ignored.
     */
    public static void onPositionDiscontinuity(com.google.android.exoplayer2.s.e listener, com.google.android.exoplayer2.s.f playbackState, com.google.android.exoplayer2.s.f playbackParameters, int defaultClock) {
    }

    public static void onSeekProcessed(com.google.android.exoplayer2.s.e listener) {
    }

    public static void onPlaybackSuppressionReasonChanged(com.google.android.exoplayer2.s.e listener, int loadControl) {
    }

    public static void onSkipSilenceEnabledChanged(com.google.android.exoplayer2.s.e listener, boolean looping) {
    }

    public static void onIsMutedChanged(com.google.android.exoplayer2.s.e listener, boolean muted) {
    }

    /**
     * Both int arguments are unused.
     */
    public static void onDeviceVolumeChanged(com.google.android.exoplayer2.s.e listener, int volume, int muted) {
    }

    public static void onTimelineChanged(com.google.android.exoplayer2.s.e listener, com.google.android.exoplayer2.z timeline, int reason) {
    }

    public static void onTracksChanged(com.google.android.exoplayer2.s.e listener, wx1 trackGroups, ay1 trackSelections) {
    }

    public static void onVideoSizeChanged(com.google.android.exoplayer2.s.e listener, d32 videoSize) {
    }

    /**
     * The float volume is ignored, and no range check is made.
     */
    public static void onVolumeChanged(com.google.android.exoplayer2.s.e listener, float volume) {
    }
}
