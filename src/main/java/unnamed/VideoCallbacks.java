/*
 * Provides a deprecated static method that takes two arguments and does nothing.
 */
package unnamed;

public final class VideoCallbacks {
     @Deprecated
     public static void onVideoSizeChanged(com.google.android.exoplayer2.video.e listener, com.google.android.exoplayer2.l format) {
     }
}
