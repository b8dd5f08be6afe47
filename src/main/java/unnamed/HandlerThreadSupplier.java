/*
 * Creates a new, unstarted HandlerThread on each get(), named from one of two fixed prefixes
 * chosen by variant and combined with sequence.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements com.google.common.base.Supplier {

    public final int variant;
    public final int sequence;

    @Override
    public final Object get() {

        final int variant = this.variant;
        final int caseVariant = this.sequence;

        switch (variant) {
            case 0:
                return new HandlerThread(com.google.android.exoplayer2.mediacodec.a.p(caseVariant, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(com.google.android.exoplayer2.mediacodec.a.p(caseVariant, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }

    /**
     * Argument order differs from field order: the first argument becomes sequence and the second
     * variant; variant 0 picks the async-adapter prefix and any other value picks the
     * queueing-thread prefix.
     */
    public HandlerThreadSupplier(int caseVariant, int variant) {
        this.variant = variant;
        this.sequence = caseVariant;
    }
}
