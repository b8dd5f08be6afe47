/*
 * Carries an int and two long values to one of two targets, chosen by the kind field that each
 * constructor fixes: 0 for a c.a target and 1 for a MediaEventHolder. Kind 0 passes the three
 * values straight to e0 on the target's b field. Kind 1 unwraps the holder's
 * PlaybackEventCollector and builds an event time for the last queued media period. It then
 * records that time under key 1006 and hands a ListenerEventCall to the collector's listeners.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class DispatchTask implements Runnable {

  public final int kind;
  public final Object target;
  public final int index;
  public final long timeUs, positionUs;

  public DispatchTask(com.google.android.exoplayer2.audio.c.a target, int index, long timeUs, long positionUs) {
    this.kind = 0;
    this.target = target;
    this.index = index;
    this.timeUs = timeUs;
    this.positionUs = positionUs;
  }

  public DispatchTask(MediaEventHolder target, int index, long timeUs, long positionUs) {
    this.kind = 1;
    this.target = target;
    this.index = index;
    this.timeUs = timeUs;
    this.positionUs = positionUs;
  }

  @Override
  public final void run() {
    switch (kind) {
      // Only the first constructor sets kind to 0, so every object built with kind 0 holds a c.a
      // target for this cast.
      case 0: {
        com.google.android.exoplayer2.audio.c.a holder = (com.google.android.exoplayer2.audio.c.a) target;
        holder.b.e0(index, timeUs, positionUs);
        break;
      }
      default: {
        MediaEventHolder holder = (MediaEventHolder) target;
        PlaybackEventCollector collector = (PlaybackEventCollector) holder.target;
        PlaybackEventCollector.PeriodQueue periodQueue = collector.periodQueue;
        // The event is reported for the last queued media period, or none when the queue is empty.
        com.google.android.exoplayer2.source.j.a periodId;
        if (periodQueue.periods.isEmpty()) {
          periodId = null;
        } else {
          ImmutableList<com.google.android.exoplayer2.source.j.a> periods = periodQueue.periods;
          Object last;
          if (periods instanceof List) {
            if (periods.isEmpty()) {
              throw new NoSuchElementException();
            }
            last = periods.get(periods.size() - 1);
          } else {
            Iterator<com.google.android.exoplayer2.source.j.a> iterator = periods.iterator();
            do {
              last = iterator.next();
            } while (iterator.hasNext());
          }
          periodId = (com.google.android.exoplayer2.source.j.a) last;
        }
        // eventTimeFor receives null when no media period is queued.
        PlaybackEventListener.EventTime eventTime = collector.eventTimeFor(periodId);
        ListenerEventCall event = new ListenerEventCall(eventTime, index, timeUs, positionUs, 0);
        // The event time is stored under 1006 before the listeners are called, and listeners.b
        // receives the same key.
        collector.eventTimes.put(1006, eventTime);
        com.google.android.exoplayer2.util.d listeners = collector.listeners;
        listeners.b(1006, event);
        // a is called only after b has received the event.
        listeners.a();
      }
    }
  }
}
