/*
 * Runnable that calls one of two GaugeManager static helpers, chosen by mode, passing the manager,
 * session id and app state captured when it was built.
 */
package unnamed;

import com.google.firebase.perf.internal.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeCollectionTask implements Runnable {
    public final int mode;
    public final GaugeManager gaugeManager;
    public final String sessionId;
    public final ApplicationProcessState appState;

    public GaugeCollectionTask(GaugeManager gaugeManager, String sessionId, ApplicationProcessState appState, int mode) {
        this.mode = mode;
        // Both branches store the same three values, so mode changes only which helper run calls.
        if (mode != 1) {
            this.gaugeManager = gaugeManager;
            this.sessionId = sessionId;
            this.appState = appState;
            return;
        }
        this.gaugeManager = gaugeManager;
        this.sessionId = sessionId;
        this.appState = appState;
    }

    @Override
    public void run() {
        // Mode 0 starts gauge collection; any other value, for example 1, takes the stop path.
        switch (mode) {
            case 0: {
                GaugeManager._lambda$startCollectingGauges$0(this.gaugeManager, this.sessionId, this.appState);
                break;
            }
            default: {
                GaugeManager._lambda$stopCollectingGauges$1(this.gaugeManager, this.sessionId, this.appState);
            }
        }
    }
}
