/*
 * Passes a stored exception to an audio listener, which it reaches through the holder's field b.
 * The kind value picks which listener method receives it. The call runs on whichever thread
 * executes this runnable.
 */
package unnamed;

public final class AudioErrorRunnable implements Runnable {
    public final int kind;
    public final com.google.android.exoplayer2.audio.c.a listener;
    public final Exception error;

    /**
     * The argument order differs from the field order: kind is the last argument here, though it
     * is the first field.
     */
    public AudioErrorRunnable(com.google.android.exoplayer2.audio.c.a listenerHolder, Exception exc, int kind) {
        this.kind = kind;
        this.listener = listenerHolder;
        this.error = exc;
    }

    @Override
    public final void run() {
        // Kind 0 passes the error to U. Every other value, not only 1, takes the default branch
        // and passes it to M.
        switch (kind) {
            case 0: {
                com.google.android.exoplayer2.audio.c.a listenerHolder = this.listener;
                Exception exc = this.error;
                com.google.android.exoplayer2.audio.c audioListener = listenerHolder.b;
                int i = com.google.android.exoplayer2.util.g.a_4;
                audioListener.U(exc);
                return;
            }
            default: {
                com.google.android.exoplayer2.audio.c.a listenerHolder2 = this.listener;
                Exception exc2 = this.error;
                com.google.android.exoplayer2.audio.c audioListener2 = listenerHolder2.b;
                int i2 = com.google.android.exoplayer2.util.g.a_4;
                audioListener2.M(exc2);
                return;
            }
        }
    }
}
