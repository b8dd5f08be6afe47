package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.common.collect.RegularImmutableList;

import java.util.List;

/**
 * Snapshot of the player state; the copy methods return modified copies.
 */
public final class PlaybackState {

  /** Placeholder period id used by {@link #createDummy}. */
  public static final com.google.android.exoplayer2.source.j.a DUMMY_MEDIA_PERIOD_ID =
      new com.google.android.exoplayer2.source.j.a(new Object());

  public final com.google.android.exoplayer2.z timeline;
  public final com.google.android.exoplayer2.source.j.a periodId;
  public final long requestedContentPositionUs;
  public final long contentPositionUs;
  public final int playbackState;
  @Nullable public final ExoPlaybackException playbackError;
  public final boolean isLoading;
  public final TrackGroupList trackGroups;
  public final TrackSelectionResult trackSelectorResult;
  public final List<VideoTrackInfo> staticMetadata;
  public final com.google.android.exoplayer2.source.j.a loadingPeriodId;
  public final boolean playWhenReady;
  public final int playbackSuppressionReason;
  public final CodecInfo playbackParameters;
  public final boolean sleepingForOffload;
  public final boolean offloadSchedulingEnabled;

  /**
   * Unlike the fields above, these three are volatile and not final. They are the only fields that
   * can change after construction, and writes to them are visible across threads.
   */
  public volatile long totalBufferedDurationUs;

  public volatile long bufferedPositionUs;

  public volatile long positionUs;

  public PlaybackState(
      com.google.android.exoplayer2.z timeline,
      com.google.android.exoplayer2.source.j.a periodId,
      long requestedContentPositionUs,
      long contentPositionUs,
      int playbackState,
      @Nullable ExoPlaybackException playbackError,
      boolean isLoading,
      TrackGroupList trackGroups,
      TrackSelectionResult trackSelectorResult,
      List<VideoTrackInfo> staticMetadata,
      com.google.android.exoplayer2.source.j.a loadingPeriodId,
      boolean playWhenReady,
      int playWhenReadyChangeReason,
      CodecInfo playbackParameters,
      long bufferedPositionUs,
      long totalBufferedDurationUs,
      long positionUs,
      boolean sleepingForOffload,
      boolean offloadSchedulingEnabled) {
    this.timeline = timeline;
    this.periodId = periodId;
    this.requestedContentPositionUs = requestedContentPositionUs;
    this.contentPositionUs = contentPositionUs;
    this.playbackState = playbackState;
    this.playbackError = playbackError;
    this.isLoading = isLoading;
    this.trackGroups = trackGroups;
    this.trackSelectorResult = trackSelectorResult;
    this.staticMetadata = staticMetadata;
    this.loadingPeriodId = loadingPeriodId;
    this.playWhenReady = playWhenReady;
    // The parameter named playWhenReadyChangeReason is stored as playbackSuppressionReason.
    // createDummy and every copy method pass the suppression reason in this slot.
    this.playbackSuppressionReason = playWhenReadyChangeReason;
    this.playbackParameters = playbackParameters;
    // The constructor takes these in the order bufferedPositionUs, totalBufferedDurationUs,
    // positionUs. copyWithNewPosition takes positionUs first, so arguments must not be passed
    // straight through by position.
    this.bufferedPositionUs = bufferedPositionUs;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.positionUs = positionUs;
    this.sleepingForOffload = sleepingForOffload;
    this.offloadSchedulingEnabled = offloadSchedulingEnabled;
  }

  /**
   * Starting state: the placeholder id serves as both periodId and loadingPeriodId, and every
   * position and buffered value is 0. requestedContentPositionUs is the exception:
   * -9223372036854775807 is Long.MIN_VALUE + 1, not Long.MIN_VALUE.
   */
  public static PlaybackState createDummy(TrackSelectionResult emptyTrackSelectorResult) {
    return new PlaybackState(
        com.google.android.exoplayer2.z.a_4,
        DUMMY_MEDIA_PERIOD_ID,
        /* requestedContentPositionUs= */ -9223372036854775807L,
        /* contentPositionUs= */ 0,
        /* playbackState= */ 1,
        /* playbackError= */ null,
        /* isLoading= */ false,
        /* trackGroups= */ TrackGroupList.EMPTY,
        emptyTrackSelectorResult,
        /* staticMetadata= */ (List) RegularImmutableList.e,
        /* loadingMediaPeriodId= */ DUMMY_MEDIA_PERIOD_ID,
        /* playWhenReady= */ false,
        /* playbackSuppressionReason= */ 0,
        CodecInfo.DEFAULT,
        /* bufferedPositionUs= */ 0,
        /* totalBufferedDurationUs= */ 0,
        /* positionUs= */ 0,
        /* sleepingForOffload= */ false,
        /* offloadSchedulingEnabled= */ false);
  }

  /**
   * Returns a copy of the state with {@link #loadingPeriodId} set to the provided value.
   *
   * @param loadingPeriodId See {@link PlaybackState#loadingPeriodId}.
   * @return Copied state.
   */
  @CheckResult
  public PlaybackState copyWithPeriodId(com.google.android.exoplayer2.source.j.a loadingPeriodId) {
    // Despite the method name, periodId is carried over unchanged and only loadingPeriodId takes
    // the argument. Like every copy, this reads the three volatile fields one at a time, so a
    // write racing the copy can leave them from different moments.
    return new PlaybackState(
        timeline,
        periodId,
        requestedContentPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        sleepingForOffload,
        offloadSchedulingEnabled);
  }

  /**
   * Returns a copy of the state with updated values related to the current playback position.
   *
   * @param periodId See {@link #periodId}.
   * @param positionUs See {@link #positionUs}.
   * @param requestedContentPositionUs See {@link #requestedContentPositionUs}.
   * @param contentPositionUs See {@link #contentPositionUs}.
   * @param totalBufferedDurationUs See {@link #totalBufferedDurationUs}.
   * @param trackGroups See {@link #trackGroups}.
   * @param trackSelectorResult See {@link #trackSelectorResult}.
   * @param staticMetadata See {@link #staticMetadata}.
   * @return Copied state.
   */
  @CheckResult
  public PlaybackState copyWithNewPosition(
      com.google.android.exoplayer2.source.j.a periodId,
      long positionUs,
      long requestedContentPositionUs,
      long contentPositionUs,
      long totalBufferedDurationUs,
      TrackGroupList trackGroups,
      TrackSelectionResult trackSelectorResult,
      List<VideoTrackInfo> staticMetadata) {
    // loadingPeriodId and bufferedPositionUs are carried over even when periodId changes. Only
    // totalBufferedDurationUs is taken from the arguments.
    return new PlaybackState(
        timeline,
        periodId,
        requestedContentPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        sleepingForOffload,
        offloadSchedulingEnabled);
  }

  /**
   * Returns a copy of the state with {@link #sleepingForOffload} set to the provided value.
   *
   * @param sleepingForOffload See {@link PlaybackState#sleepingForOffload}.
   * @return Copied state.
   */
  @CheckResult
  public PlaybackState copyWithSleepingForOffload(boolean sleepingForOffload) {
    // offloadSchedulingEnabled is kept; only the sleeping flag changes.
    return new PlaybackState(
        timeline,
        periodId,
        requestedContentPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        sleepingForOffload,
        offloadSchedulingEnabled);
  }

  /**
   * Returns a copy of the state with {@link #playWhenReady} and {@link #playbackSuppressionReason}
   * set to the provided values.
   *
   * @param playWhenReady See {@link PlaybackState#playWhenReady}.
   * @param playbackSuppressionReason See {@link PlaybackState#playbackSuppressionReason}.
   * @return Copied state.
   */
  @CheckResult
  public PlaybackState copyWithPlayWhenReady(boolean playWhenReady, int playbackSuppressionReason) {
    // Both values are replaced together; no copy method changes one without the other.
    return new PlaybackState(
        timeline,
        periodId,
        requestedContentPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        sleepingForOffload,
        offloadSchedulingEnabled);
  }

  /**
   * Returns a copy of the state with {@link #playbackError} set to the provided value.
   *
   * @param playbackError See {@link PlaybackState#playbackError}.
   * @return Copied state.
   */
  @CheckResult
  public PlaybackState copyWithPlaybackError(@Nullable ExoPlaybackException playbackError) {
    // Passing null removes a stored error.
    return new PlaybackState(
        timeline,
        periodId,
        requestedContentPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        sleepingForOffload,
        offloadSchedulingEnabled);
  }

  /**
   * Returns a copy of the state with {@link #playbackParameters} set to the provided value.
   *
   * @param playbackParameters See {@link PlaybackState#playbackParameters}.
   * @return Copied state.
   */
  @CheckResult
  public PlaybackState copyWithPlaybackParameters(CodecInfo playbackParameters) {
    return new PlaybackState(
        timeline,
        periodId,
        requestedContentPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        sleepingForOffload,
        offloadSchedulingEnabled);
  }

  /**
   * Returns a copy of the state with {@link #playbackState} set to the provided value.
   *
   * @param playbackState See {@link PlaybackState#playbackState}.
   * @return Copied state.
   */
  @CheckResult
  public PlaybackState copyWithPlaybackState(int playbackState) {
    // playbackError is kept, so changing the state does not clear it.
    return new PlaybackState(
        timeline,
        periodId,
        requestedContentPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        sleepingForOffload,
        offloadSchedulingEnabled);
  }

  /**
   * Returns a copy with {@link #timeline} set to the provided value.
   *
   * @param timeline See {@link PlaybackState#timeline}.
   * @return Copied state.
   */
  @CheckResult
  public PlaybackState copyWithTimeline(com.google.android.exoplayer2.z timeline) {
    // periodId, loadingPeriodId and all positions are copied as they are, whatever the new
    // timeline holds.
    return new PlaybackState(
        timeline,
        periodId,
        requestedContentPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        sleepingForOffload,
        offloadSchedulingEnabled);
  }
}
