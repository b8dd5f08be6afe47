/*
 * Passes each MediaDrm event to the session manager's Handler. The event code becomes the message
 * what and the session id becomes its obj, so the event is handled on the handler's thread and not
 * inside the MediaDrm callback.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Handler;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

import java.util.Objects;

public final class DrmEventListener implements MediaDrm.OnEventListener {
    public final com.google.android.exoplayer2.drm.h session;
    public final com.google.android.exoplayer2.drm.g.b callback;

    public DrmEventListener(com.google.android.exoplayer2.drm.h session, com.google.android.exoplayer2.drm.g.b callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void onEvent(MediaDrm drm, byte[] sessionId, int event, int extra, byte[] data) {
        com.google.android.exoplayer2.drm.h session = this.session;
        com.google.android.exoplayer2.drm.g.b owner = this.callback;
        Objects.requireNonNull(session);
        // The callback must be a DefaultDrmSessionManager.b so that its enclosing manager can be
        // reached; any other type fails with ClassCastException.
        DefaultDrmSessionManager sessionManager = ((DefaultDrmSessionManager.b) owner).this$0;

        Handler handler = sessionManager.x;
        Objects.requireNonNull(handler);
        // Only the event code and session id travel in the message.
        handler.obtainMessage(event, sessionId).sendToTarget();
    }
}
