/*
 * Runnable that passes the stored span to recorder.b and adds the returned event to recorder.f,
 * doing nothing when b returns null. The constructor stores recorder, span and kind, and run
 * branches on kind.
 */
package unnamed;

public final class TraceRecorderTask implements Runnable {
   public final nm recorder;
   public final hx1 span;
   public final int kind;

   public TraceRecorderTask(final nm recorder, final hx1 span, final int kind) {
      this.kind = kind;
      if (kind != 1) {
         this.recorder = recorder;
         this.span = span;
      } else {
         this.recorder = recorder;
         this.span = span;
      }
   }

   @Override
   public void run() {
      switch (kind) {
      case 0: {
         final nm recorder = this.recorder;
         final hx1 span = this.span;
         final u3 logger = nm.g;
         final com.google.firebase.perf.v1.d event = recorder.b(span);
         if (event != null) {
            recorder.f.add(event);
         }
         return;
      }
      default: {
         final nm recorder = this.recorder;
         final hx1 span = this.span;
         final u3 logger = nm.g;
         final com.google.firebase.perf.v1.d event = recorder.b(span);
         if (event != null) {
            recorder.f.add(event);
         }
         return;
      }
      }
   }
}
