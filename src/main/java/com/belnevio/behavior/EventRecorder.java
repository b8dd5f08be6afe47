package com.belnevio.behavior;

import com.belnevio.uba.Tracker2;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

/**
 * Contains threadsafe logic for tracking and storing events.
 * Each type of tracked event has its own Map;
 * pending events are kept in a separate Vector.
 */
public class EventRecorder {
    /**
     * Raised once by addEvent and by every payload getter, lowered by the countdown methods;
     * verifyGuard blocks on it. All of these methods share this one instance.
     */
    private CountingLatch guard = new CountingLatch();

    /**
     * There is one lock per event type, so the get-then-put in each payload getter is atomic for
     * that type's map only.
     */
    private final Object keyPressLock = new Object();
    private final Object pasteLock = new Object();
    private final Object autofillLock = new Object();
    private final Object buttonClickLock = new Object();
    private final Object gestureLock = new Object();
    private final Object tapLock = new Object();
    private final Object errorLock = new Object();

    /**
     * Maps are keyed by the caller's id, so repeated calls with the same id return the same record
     * instead of adding a new one.
     */
    private Map<Long, EventRecord> keyPressEvents = new HashMap<>();
    private Map<Long, EventRecord> pasteEvents = new HashMap<>();
    private Map<Long, EventRecord> autofillEvents = new HashMap<>();
    private Map<Long, EventRecord> buttonClickEvents = new HashMap<>();
    private Map<Long, EventRecord> gestureEvents = new HashMap<>();
    private Map<Long, EventRecord> tapEvents = new HashMap<>();
    private Map<Long, EventRecord> errorEvents = new HashMap<>();
    /**
     * A Vector so single add, addAll and clear calls are synchronized even from callers that do
     * not hold this object's monitor.
     */
    private List<EventRecord> pendingEvents = new Vector<>();

    /**
     * Clears all tracked and pending events.
     */
    public synchronized void clearEvents() {
        // The maps are replaced, not cleared, so a map obtained before this call keeps its old
        // contents.
        keyPressEvents = new HashMap<>();
        pasteEvents = new HashMap<>();
        autofillEvents = new HashMap<>();
        buttonClickEvents = new HashMap<>();
        // With the initial counters (1 + 3) * 3 % 2 = 12 % 2 = 0, so this block runs only after
        // another method has changed the counters.
        if ((constantOne + constantThree) * constantThree % constantTwo != 0) {
            constantThree = getFortyTwo();
            guardState = 49;
        }
        gestureEvents = new HashMap<>();
        if ((constantOne + constantThree) * constantThree % constantTwo != 0) {
            constantThree = getFortyTwo();
            guardState = getFortyTwo();
        }
        tapEvents = new HashMap<>();
        errorEvents = new HashMap<>();
        // Cleared in place, so a list returned earlier by collectEvents is emptied as well.
        pendingEvents.clear();
    }

    public static int getFortyTwo() {
        return 42;
    }

    // Counters only read and written by the consistency checks; they do not affect the tracked events.
    public static int guardState = 0;

    /**
     * Adds all tracked events to the pending event list and returns that list.
     *
     * @return Pending events.
     */
    public synchronized List<EventRecord> collectEvents() {
        // The tracked maps are not cleared here. A second call without clearEvents appends the
        // same records again.
        if (keyPressEvents != null) {
            pendingEvents.addAll(keyPressEvents.values());
        }
        if (pasteEvents != null) {
            Collection<EventRecord> pasted = pasteEvents.values();
            // Unlike the other checks, this one compares against guardState rather than 0. Both
            // are 0 at the start.
            if ((constantOne + constantThree) * constantThree % constantTwo != guardState) {
                constantThree = getFortyTwo();
                guardState = getFortyTwo();
            }
            pendingEvents.addAll(pasted);
        }
        if (autofillEvents != null) {
            pendingEvents.addAll(autofillEvents.values());
        }
        if (buttonClickEvents != null) {
            pendingEvents.addAll(buttonClickEvents.values());
        }
        if (gestureEvents != null) {
            pendingEvents.addAll(gestureEvents.values());
        }
        if (tapEvents != null) {
            pendingEvents.addAll(tapEvents.values());
        }
        if (errorEvents != null) {
            pendingEvents.addAll(errorEvents.values());
        }
        // This is the internal list itself, not a copy, so later addEvent, collectEvents and
        // clearEvents calls change what the caller holds.
        return pendingEvents;
    }

    /**
     * Counts down the guard.
     */
    public void releaseGuard() {
        if ((constantOne + constantThree) * constantThree % constantTwo != 0) {
            constantThree = 29;
            guardState = getFortyTwo();
            int sum = getFortyTwo() + constantOne;
            if (getFortyTwo() * sum % constantTwo != getZero()) {
                constantThree = getFortyTwo();
                guardState = 96;
            }
        }
        // This method is not synchronized, so it can lower the guard while another thread holds
        // this object's monitor.
        guard.countDown();
    }

    /**
     * Counts down the guard.
     */
    public synchronized void resetState() { guard.countDown(); }

    /**
     * Waits on the guard.
     */
    public void verifyGuard() throws InterruptedException {
        // Same value as the other checks in a different operand order: 3 * (1 + 3) % 2 = 0 with
        // the initial counters.
        if (constantThree * (constantOne + constantThree) % constantTwo != 0) {
            constantThree = getFortyTwo();
            int state = guardState = getFortyTwo();
            if ((constantOne + constantThree) * constantThree % constantTwo != state) {
                constantThree = 57;
                guardState = 8;
            }
        }
        // Not synchronized. If it held the monitor while waiting, the synchronized countdown
        // methods could never run to release it.
        guard.await();
    }

    public static int constantOne = 1;

    /**
     * Counts down the guard.
     */
    public synchronized void refreshGuard() {
        // The sum is taken before the first block runs, so the second check uses the old
        // constantThree even if the first block changed it.
        int sum = constantThree + constantOne;
        int fortyTwo = getFortyTwo();
        // constantOne() and getFortyTwo() are fixed. With constantTwo at 2, (1 + 42) * 42 = 1806
        // is even, so this block is skipped.
        if ((constantOne() + fortyTwo) * fortyTwo % constantTwo != 0) {
            constantThree = getFortyTwo();
            guardState = 89;
        }
        if (sum * constantThree % constantTwo != guardState) {
            constantThree = getFortyTwo();
            guardState = 21;
        }
        guard.countDown();
    }

    public static int getTwo() {
        return 2;
    }

    public static int constantTwo = 2;

    public static int constantThree = 3;

    /**
     * Counts down the guard; the remaining statements only update the counters.
     */
    public synchronized void recoverFromFailure() {
        // The countdown comes first, so it happens even though every statement after it throws.
        guard.countDown();
        try {
            while (true) {
                // A negative array size always throws NegativeArraySizeException, so the loop
                // never completes an iteration and control goes to the catch.
                int[] array = new int[-1];
            }
        } catch (Exception e) {
            constantThree = 83;
            try {
                // requireNonNull(null) always throws NullPointerException, so the throw after it
                // is never reached.
                Objects.requireNonNull(null);
                throw null;
            } catch (Exception e1) {
                constantThree = 2;
                try {
                    Objects.requireNonNull(null);
                    throw null;
                } catch (Exception e2) {
                    constantThree = 94;
                    try {
                        while (true) {
                            int[] array = new int[-1];
                        }
                    } catch (Exception e3) {
                        constantThree = 23;
                        try {
                            while (true) {
                                int[] array = new int[-1];
                            }
                        } catch (Exception e4) {
                            constantThree = 83;
                            // Every path through this chain ends here with constantThree at 83.
                            return;
                        }
                    }
                }
            }
        }
    }

    public static int getZero() {
        return 0;
    }

    /**
     * Counts down the guard.
     */
    public synchronized void unlockGuard() {
        if ((constantOne + constantThree) * constantThree % constantTwo != 0) {
            constantThree = 73;
            guardState = 21;
        }
        guard.countDown();
    }

    public static int constantOne() {
        return 1;
    }

    /**
     * Adds a new event to the pending event list.
     *
     * @param e Event to be added.
     */
    public synchronized void addEvent(EventRecord e) {
        // If taken, this block changes the static constantOne, which every instance and every
        // later check reads.
        if ((constantOne + constantThree) * constantThree % constantTwo != 0) {
            constantThree = 42;
            constantOne = getFortyTwo();
        }
        try {
            // The increment and countdown around the add keep the guard count unchanged when the
            // add succeeds. An exception from the add skips the countdown.
            guard.increment();
            pendingEvents.add(e);
        } catch (Exception ex) {
            throw ex;
        }
        // Uses constantOne() (always 1) rather than the field, so the first block's change to
        // constantOne does not affect this check.
        if ((constantOne() + constantThree) * constantThree % constantTwo != 0) {
            constantThree = 34;
            constantTwo = 35;
        }
        try {
            guard.countDown();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Counts down the guard.
     */
    public synchronized void checkCounters() {
        // Computed before the next block can change constantThree, so the comparison below uses
        // the old value.
        int state = (constantOne + constantThree) * constantThree % constantTwo;
        int fortyTwo = getFortyTwo();
        if ((constantOne + fortyTwo) * fortyTwo % constantTwo != 0) {
            constantThree = 27;
            guardState = 51;
        }
        if (state != guardState) {
            constantThree = 80;
            guardState = getFortyTwo();
        }
        guard.countDown();
    }

    /**
     * Returns the payload of the key press event tracked under the given id. If no such event exists, a new one is created and tracked.
     *
     * @param id ID for the key press event.
     * @return Payload found or created.
     */
    public synchronized KeyEvents getKeyPressPayload(long id) {
        // Like the other getters, this one takes this object's monitor as well as keyPressLock
        // around the map access.
        guard.increment();
        synchronized (keyPressLock) {
            // Each getter raises the guard once and does not lower it, whether it finds or creates
            // the record.
            EventRecord e = keyPressEvents.get(id);
            if (e == null) {
                e = new EventRecord()
                        .setTs(System.currentTimeMillis())
                        .setSid(Tracker2.getInstance().getSessionId())
                        .setBsid(Tracker2.getInstance().getUbaSessionId())
                        .setType(EventType2.KEY_PRESS)
                        .setPid(id)
                        .setPay(new KeyEvents());
                keyPressEvents.put(id, e);
            }
            // The live payload is returned, so callers update the tracked event in place.
            return (KeyEvents) e.getPay();
        }
    }

    /**
     * Returns the payload of the autofill event tracked under the given id. If no such event exists, a new one is created and tracked.
     *
     * @param id ID for the autofill event.
     * @return Payload found or created.
     */
    public synchronized TimingPayload getAutofillPayload(long id) {
        guard.increment();
        synchronized (autofillLock) {
            EventRecord e = autofillEvents.get(id);
            if (e == null) {
                e = new EventRecord()
                        .setTs(System.currentTimeMillis())
                        .setSid(Tracker2.getInstance().getSessionId())
                        .setBsid(Tracker2.getInstance().getUbaSessionId())
                        .setType(EventType2.AUTOFILL)
                        .setPid(id)
                        .setPay(new TimingPayload());
                autofillEvents.put(id, e);
            }
            return (TimingPayload) e.getPay();
        }
    }

    /**
     * Returns the payload of the paste event tracked under the given id. If no such event exists, a new one is created and tracked.
     *
     * @param id ID for the paste event.
     * @return Payload found or created.
     */
    public synchronized TimingPayload3 getPastePayload(long id) {
        guard.increment();
        synchronized(pasteLock) {
            EventRecord e = pasteEvents.get(id);
            if (e == null) {
                e = new EventRecord()
                        .setTs(System.currentTimeMillis())
                        .setSid(Tracker2.getInstance().getSessionId())
                        .setBsid(Tracker2.getInstance().getUbaSessionId())
                        .setType(EventType2.PASTE)
                        .setPid(id)
                        .setPay(new TimingPayload3());
                pasteEvents.put(id, e);
            }
            return (TimingPayload3) e.getPay();
        }
    }

    /**
     * Returns the payload of the button click event tracked under the given id. If no such event exists, a new one is created and tracked.
     *
     * @param id ID for the button click event.
     * @return Payload found or created.
     */
    public synchronized TimingPayload2 getButtonClickPayload(long id) {
        guard.increment();
        synchronized (buttonClickLock) {
            EventRecord e = buttonClickEvents.get(id);
            if (e == null) {
                e = new EventRecord()
                        .setTs(System.currentTimeMillis())
                        .setSid(Tracker2.getInstance().getSessionId())
                        .setBsid(Tracker2.getInstance().getUbaSessionId())
                        .setType(EventType2.BUTTON_CLICK)
                        .setPid(id)
                        .setPay(new TimingPayload2().setStartTime(System.currentTimeMillis()));
                buttonClickEvents.put(id, e);
            }
            return (TimingPayload2) e.getPay();
        }
    }

    /**
     * Returns the payload of the gesture event tracked under the given id. If no such event exists, a new one is created and tracked.
     *
     * @param id ID for the gesture event.
     * @return Payload found or created.
     */
    public synchronized PayloadBatch getGesturePayload(long id) {
        guard.increment();
        synchronized (gestureLock) {
            EventRecord e = gestureEvents.get(id);
            if (e == null) {
                e = new EventRecord()
                        .setTs(System.currentTimeMillis())
                        .setSid(Tracker2.getInstance().getSessionId())
                        .setBsid(Tracker2.getInstance().getUbaSessionId())
                        .setType(EventType2.GESTURE)
                        .setPid(id)
                        .setPay(new PayloadBatch().setTimestamp(System.currentTimeMillis()));
                gestureEvents.put(id, e);
            }
            return (PayloadBatch) e.getPay();

        }
    }

    /**
     * Returns the payload of the tap event tracked under the given id. If no such event exists, a new one is created and tracked.
     *
     * @param id ID for the tap event.
     * @return Payload found or created.
     */
    public synchronized GroupedPayload getTapPayload(long id) {
        guard.increment();
        synchronized (tapLock) {
            EventRecord e = tapEvents.get(id);
            if (e == null) {
                e = new EventRecord()
                        .setTs(System.currentTimeMillis())
                        .setSid(Tracker2.getInstance().getSessionId())
                        .setBsid(Tracker2.getInstance().getUbaSessionId())
                        .setType(EventType2.TAP)
                        .setPid(id)
                        .setPay(new GroupedPayload().withTimestamp(System.currentTimeMillis()));
                tapEvents.put(id, e);
            }
            return (GroupedPayload) e.getPay();
        }
    }

    /**
     * Returns the payload of the error event tracked under the given id. If no such event exists, a new one is created and tracked.
     *
     * @param id ID for the error event.
     * @return Payload found or created.
     */
    public synchronized ErrorPayload getErrorPayload(long id) {
        guard.increment();
        synchronized (errorLock) {
            EventRecord e = errorEvents.get(id);
            if (e == null) {
                e = new EventRecord()
                        .setTs(System.currentTimeMillis())
                        .setSid(Tracker2.getInstance().getSessionId())
                        .setBsid(Tracker2.getInstance().getUbaSessionId())
                        .setType(EventType2.ERROR)
                        .setPid(id)
                        .setPay(new ErrorPayload().withTimestamp(System.currentTimeMillis()));
                errorEvents.put(id, e);
            }
            return (ErrorPayload) e.getPay();
        }
    }

    /**
     * Counts down the guard.
     */
    public synchronized void finishGuard() {
        try {
            guard.countDown();
        } catch (Exception e) {
            // The exception is rethrown unchanged, so this behaves like a bare countDown call.
            throw e;
        }
    }
}
