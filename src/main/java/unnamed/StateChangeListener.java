/*
 * Forwards state changes to a TransferTracker, updating it under the tracker's lock. Moving to a
 * state other than 0, 1 or 8 records the pending transfer, then resets the tracker's counters and
 * its chunk buffer.
 */
package unnamed;

public final class StateChangeListener implements StateMonitor.TransferListener {
    public final TransferTracker tracker;

    @Override
    public final void onStateChanged(int newState) {
        TransferTracker transferTracker = this.tracker;
        synchronized (transferTracker) {
            // Once the tracker has left state 0, changes are ignored unless transitions are
            // allowed; repeating the current state does nothing.
            if (transferTracker.state != 0 && !transferTracker.transitionAllowed) {
                return;
            }
            if (transferTracker.state != newState) {
                transferTracker.state = newState;
                // States 0, 1 and 8 keep the collected samples.
                if (newState != 1 && newState != 0 && newState != 8) {
                    transferTracker.mode = transferTracker.modeFor(newState);
                    long nowElapsed = transferTracker.clock.elapsedRealtime();
                    // The interval is the time since the last record, or 0 with no samples:
                    // lastElapsed 1000 and now 1750 give 750. This call must run before
                    // pendingBytes is zeroed below.
                    transferTracker.recordTransfer(transferTracker.sampleCount > 0 ? (int) (nowElapsed - transferTracker.lastElapsed) : 0, transferTracker.pendingBytes, transferTracker.mode);
                    transferTracker.lastElapsed = nowElapsed;
                    transferTracker.pendingBytes = 0L;
                    transferTracker.pendingDuration = 0L;
                    transferTracker.bytesTransferred = 0L;
                    ChunkBuffer chunkBuffer = transferTracker.chunkBuffer;
                    chunkBuffer.entries.clear();
                    chunkBuffer.sortOrder = -1;
                    chunkBuffer.nextIndex = 0;
                    chunkBuffer.totalWeight = 0;
                }
            }
        }
    }

    public StateChangeListener(TransferTracker transferTracker) {
        this.tracker = transferTracker;
    }
}
