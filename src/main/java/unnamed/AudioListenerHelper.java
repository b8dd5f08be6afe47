/*
 * Provides a deprecated static audio input-format hook whose body does nothing.
 */
package unnamed;

public final class AudioListenerHelper {
   @Deprecated
   public static void onAudioDecoderInputFormatChanged(com.google.android.exoplayer2.audio.c audioSink, com.google.android.exoplayer2.l format) {
   }
}
