package com.belnevio.behavior;

import com.belnevio.uba.Tracker2;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.ArithmeticHelper;

/**
 * Collects paste-like key inputs and reports them as paste or autofill events once 100 ms pass
 * with no further such input. Single key presses and deletions are reported at once instead.
 */
public class KeyEventBatcher {
    public static int seed = 18;
    public static int modulus = 2;
    public static int addend = 1;
    public static int checkValue;
    private static final Object lock;

    static {
        try {
            lock = new Object();
            // Check that only updates static state
            int generatedSeed = (addend + seed) * seed % modulus;
            if (generatedSeed != checkValue) {
                int opaque = opaqueSeed();
                int generatedSeed2 = (addend + opaque) * opaque % modulus;
                if (generatedSeed2 != 0) {
                    seed = opaqueSeed();
                    checkValue = 64;
                }
                seed = opaqueSeed();
                checkValue = 74;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public static int opaqueSeed() {
        return 42;
    }

    public static class PendingEvent {
        public long timestamp;
        public String text;

        public PendingEvent(long timestamp, String text, String source, EnumSet<KeyEvents.KeyFlag> flags) {
            this.timestamp = timestamp;
            this.text = text;
        }
    }

    private static KeyEventBatcher instance;
    private List<PendingEvent> pendingEvents = new ArrayList<>();
    private ScheduledFuture flushFuture;
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    private Runnable flushTask;
    /**
     * Lazily created singleton. The second null check inside the lock stops two threads that both
     * saw null from each building an instance.
     */
    public static KeyEventBatcher getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new KeyEventBatcher();
                }
            }
        }
        return instance;
    }
    private KeyEventBatcher() {
        flushTask = new Runnable() {
            @Override
            public void run() {
                try {
                    // Check that only updates static state
                    if ((state + addend) * state % modulus != checkValue) {
                        state = 69;
                        if (ArithmeticHelper.combine(addend, 69, 69, modulus) != checkValue) {
                            state = nextSeed();
                            checkValue = nextSeed();
                        }
                        checkValue = 88;
                    }
                    KeyEventBatcher.runFlush(KeyEventBatcher.this);
                } catch (Exception e) {
                    throw e;
                }
            }

            static int nextSeed() {
                return 7;
            }

            static int state;
            static int addend;
            static int modulus;
            static int checkValue;
            static {
                state = 87;
                addend = 1;
                modulus = 2;
                checkValue = 0;
            }
        };
    }

    public static void runFlush(KeyEventBatcher batcher) {
        batcher.flushPendingEvents();
    }

    private void flushPendingEvents() {
        // An empty queue means there is nothing to report.
        if (pendingEvents.isEmpty()) {
            return;
        }

        ArrayList<PendingEvent> events;
        // Copying and clearing happen under the same lock that onKeyInput adds under. An event
        // added during a flush therefore goes to the next batch, rather than being lost or sent
        // twice.
        synchronized (lock) {
            events = new ArrayList<>(pendingEvents);
            pendingEvents.clear();
        }

        // If there's only one event, send it directly
        if (events.size() == 1) {
            PendingEvent event = events.get(0);
            Tracker2.getInstance().pasteEvent(event.timestamp, event.text);
            return;
        }

        // Group events by their timestamp to detect potential autofill
        Map<String, List<PendingEvent>> eventsByText = new HashMap<>();
        Map<String, Set<String>> sourceCounters = new HashMap<>();

        // Events with the same timestamp go into one list. Their text values are gathered in a
        // set, so a repeated text counts once.
        for (PendingEvent event : events) {
            String key = String.valueOf(event.timestamp);
            List<PendingEvent> eventList = eventsByText.get(key);
            Set<String> sources = sourceCounters.get(key);
            
            if(eventList == null) eventList = new ArrayList<>();
            if(sources == null) sources = new HashSet<>();

            eventList.add(event);
            eventsByText.put(key, eventList);
            
            sources.add(event.text);
            sourceCounters.put(key, sources);
        }

        for (Map.Entry<String, List<PendingEvent>> entry : eventsByText.entrySet()) {
            Set<String> sources = sourceCounters.get(entry.getKey());
            if(sources != null) {
                // More than one distinct text at a single timestamp is reported as autofill, once
                // per event. Otherwise only the group's first event is reported, as a paste.
                if (sources.size() > 1) {
                    for (PendingEvent event: entry.getValue()) {
                        Tracker2.getInstance().autofillEvent(event.timestamp, event.text);
                    }
                } else {
                    PendingEvent event = entry.getValue().get(0);
                    Tracker2.getInstance().pasteEvent(event.timestamp, event.text);
                }
            } else {
                PendingEvent event = entry.getValue().get(0);
                Tracker2.getInstance().pasteEvent(event.timestamp, event.text);
            }
        }
    }
    /**
     * Action 1 reports the character at start as a key press, and action 0 reports a key press
     * with empty text. Any other action is queued for a batched flush.
     */
    public void onKeyInput(long timestamp, String source, CharSequence sequence, int start, int end, int action, EnumSet<KeyEvents.KeyFlag> flags) {
        switch (action) {
            case 1: {
                String text = String.valueOf(sequence.charAt(start));
                Tracker2.getInstance().keypressEvent(timestamp, source, text, flags);
                break;
            }
            case 0: {
                Tracker2.getInstance().keypressEvent(timestamp, source, "", flags);
                break;
            }
            default: {
                synchronized (lock) {
                    // Cancelling without interrupting restarts the 100 ms window. A burst of
                    // inputs is then flushed once, 100 ms after the last of them.
                    if (flushFuture != null) {
                        flushFuture.cancel(false);
                    }

                    pendingEvents.add(new PendingEvent(timestamp, source, sequence.toString(), flags));
                    flushFuture = scheduler.schedule(flushTask, 100, TimeUnit.MILLISECONDS);
                }
            }
        }
    }
}
