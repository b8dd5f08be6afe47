/*
 * Body of one user-activity upload: visit type, session status, timestamp, app, agent and account
 * ids, a consent string and an event list that starts empty.
 */
package com.zalvirex.showroom.tracking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediarithmicsRequest {

    public enum Type { APP_VISIT }
    public enum SessionStatus { IN_SESSION }

    public Type $type;
    public long $ts;
    public SessionStatus $session_status;
    public String $app_id;
    public String $user_agent_id;
    public String $user_account_id;
    public List<MediarithmicsEvent> $events = new ArrayList<>();
    public String consentement;

    /**
     * Appends the events in argument order; a call with no arguments adds nothing, and a null
     * event is stored as a null entry.
     */
    public void addEvent(MediarithmicsEvent ...events) {
        $events.addAll(Arrays.asList(events));
    }
}
