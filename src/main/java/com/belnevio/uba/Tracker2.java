/*
 * Records user activity in a singleton tracker and uploads it in batches. Screens, key presses,
 * taps, gestures, pastes, orientation changes and app foreground/background moves are all
 * recorded. Events go into whichever of two EventRecorder buffers `activeIndex` selects. A
 * single-thread scheduler runs `dispatchEvents` every `sendInterval` ms, and each run swaps
 * buffers, merges the drained one into `pendingEvents`, drops events older than `clearAfter`, and
 * posts the rest as JSON to the manifest's server URL. `screenStart` and `screenEnd` pair up
 * through session preferences keyed by activity class and main-thread id. While `suspended` is
 * set, recording calls return without adding events.
 */
package com.belnevio.uba;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.JsonWriter;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.belnevio.behavior.*;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.ArithmeticHelper;

/**
 * Only `initialize` builds one, through the private constructor; later callers reach it with
 * `getInstance`.
 */
public class Tracker2
    implements Uba {

  /**
   * Set once inside `initialize` under `instanceLock`; stays null until that call succeeds.
   */
  private static Tracker2 instance;
  /**
   * `idLock` serializes screen start/end, `setSessionId` and creation of the persistent id.
   * `holderLock` keeps dispatch and flush from interleaving. `indexLock` makes a buffer swap and
   * an event add exclusive of each other.
   */
  private final static Object instanceLock = new Object();
  private final static Object idLock = new Object();
  private final static Object holderLock = new Object();
  private final static Object indexLock = new Object();

  /**
   * Volatile so the unsynchronized fast path in `getUbaId` sees a value published under `idLock`.
   */
  private volatile String ubaId = null;
  /**
   * `ubaSessionId` is a fresh UUID made in the constructor; `sessionId` comes only from
   * `setSessionId` and stays null until the host sets it.
   */
  private String ubaSessionId, sessionId;
  /**
   * `firstLaunch` lets only the first `screenStart` send the session/device event.
   */
  private boolean firstLaunch = true, suspended = false;
  /**
   * Tag key `getViewId` reads; each `screenStart` overwrites it, including with null.
   */
  private Integer viewTagKey = null;

  /**
   * Always 0 or 1, selecting the buffer that receives new events.
   */
  private volatile int activeIndex = 0;
  private Context context;

  // Guard values rewritten by the integrity checks spread over this class
  public static int guardIncrement = 1;
  /**
   * With increment 1 and modulus 2, `(increment + seed) * seed` multiplies two consecutive
   * integers, so it is even and `% 2` gives 0. Checks of that form therefore do not fire while
   * these two fields keep those values, and `guardExpected` starts at 0.
   */
  public static int guardModulus = 2;
  public static int guardSeed = 80;
  public static int guardExpected;

  /**
   * Two buffers let one keep receiving events while the other is drained by a dispatch.
   */
  public final EventRecorder[] eventHolders = new EventRecorder[2];

  /**
   * Non-null once `scheduleFlush` has run; `flushPending` does nothing while it is null.
   */
  private ScheduledFuture flushFuture;
  private int sendInterval;
  /**
   * Maximum age in ms of a pending event before dispatch drops it, kept at least twice
   * `sendInterval`.
   */
  private int clearAfter;

  private String serverUrl;
  /**
   * Holds events a failed send left behind, so the next dispatch retries them.
   */
  private List<EventRecord> pendingEvents = new ArrayList<EventRecord>();
  /**
   * `sessionPrefs` holds per-run page bookkeeping and is wiped at construction; `idPrefs` keeps
   * the install-wide id across runs.
   */
  private SharedPreferences sessionPrefs, idPrefs;
  private ScheduledThreadPoolExecutor scheduler;


  @SuppressLint("ApplySharedPref")
  private Tracker2(@NonNull Context context)
      throws UbaUrlNotSetException, PackageManager.NameNotFoundException {
    this.context = context;
    ApplicationInfo ai = context.getPackageManager()
        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

    Bundle b = ai.metaData;

    String serverUrl = b.getString("com.belnevio.uba.server_url");
    // A missing or empty URL aborts construction, so `initialize` leaves `instance` null.
    if (serverUrl == null || serverUrl.isEmpty())
      throw new UbaUrlNotSetException("UBA_URL_NOT_SET", "60003",
          "Uba URL not set. Please add Uba URL to the manifest.");

    this.sendInterval = b.getInt("com.belnevio.uba.send_interval", 10 * 1000);
    this.clearAfter = b.getInt("com.belnevio.uba.clear_events_after", 30 * 60 * 1000);
    // Keeps at least two send intervals of history. Example: `send_interval` 10000 with
    // `clear_events_after` 15000 gives 20000.
    if (this.clearAfter <= 2 * sendInterval) {
      this.clearAfter = 2 * sendInterval;
    }

    // Buffers must exist before the scheduler starts, because the first dispatch indexes them.
    for (int i = 0; i < eventHolders.length; i++) {
      eventHolders[i] = new EventRecorder();
    }


    sessionPrefs = context
        .getSharedPreferences("com.belnevio.b.8e6cafa1-8883-41e8-bdfe-758790ad7465",
            Context.MODE_PRIVATE);
    // `commit` clears page entries from a previous run synchronously, so `screenEnd` cannot match
    // a stale pid.
    sessionPrefs.edit().clear().commit();

    idPrefs = context.getSharedPreferences("com.belnevio.b.d8c9b28a-07c1-4c55-ab77-0d5aabfe006b",
        Context.MODE_PRIVATE);
    generateSessionId();
    this.serverUrl = serverUrl;

    // One worker thread, so scheduled dispatches run one after another.
    this.scheduler = new ScheduledThreadPoolExecutor(1);

    scheduleFlush();
  }

  /**
   * Entry point for the scheduled dispatch task.
   */
  public static void runDispatch(Tracker2 tracker) {
    // Static trampoline the scheduled lambda calls with the tracker it captured.
    tracker.dispatchEvents();
  }

  /**
   * Gets active instance of {@link Tracker2}
   * @return instance of {@link Tracker2}, or null if {@link #initialize(Context)} was not called
   */
  public static Tracker2 getInstance() {
    // The guard check here only rewrites static guard fields; the result is the stored instance,
    // null before a successful `initialize`.
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != 0) {
      guardSeed = 1;
      guardIncrement = getGuardValueA();
    }
    return instance;
  }

  /**
   * initializing Tracker2 instance, if called several times - only affect on first call
   *
   * @param context application context
   * @throws UbaUrlNotSetException if uba url not exist in metadata
   * @throws PackageManager.NameNotFoundException if application not installed correctly
   */
  public static void initialize(Context context)
      throws UbaUrlNotSetException, PackageManager.NameNotFoundException {
    // Unsynchronized fast path; the second check under the lock stops two racing callers from both
    // constructing.
    if (instance != null) {
      return;
    }

    synchronized (instanceLock) {
      if (instance != null) {
        return;
      }
      // If the constructor throws, `instance` stays null and a later call tries again.
      instance = new Tracker2(context);
    }
  }

  /**
   * Produces the per-run UUID stamped as `bsid` on every event; the guard block never changes it.
   */
  private void generateSessionId() {
    String sessionId = UUID.randomUUID().toString();
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != 0) {
      guardSeed = 45;
      int valueA = getGuardValueA();
      int innerSeed = guardSeed;
      if ((guardIncrement + innerSeed) * innerSeed % guardModulus != guardExpected) {
        guardSeed = getGuardValueA();
        guardExpected = 15;
      }
      guardExpected = valueA;
    }
    ubaSessionId = sessionId;
  }

  /**
   * Uses fixed delay, so the first dispatch comes `sendInterval` ms after construction, and each
   * later one `sendInterval` ms after the previous run ends.
   */
  private void scheduleFlush() {
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != guardExpected) {
      guardSeed = 22;
      guardExpected = getGuardValueA();
    }
    seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != guardExpected) {
      guardSeed = 26;
      guardExpected = getGuardValueA();
    }
    // By the executor's contract, an exception escaping a run cancels all later runs.
    flushFuture = scheduler
        .scheduleWithFixedDelay(() -> runDispatch(this), this.sendInterval, this.sendInterval,
            TimeUnit.MILLISECONDS);
  }

  /**
   * Resolves a view to a string id in three ways. A null reference or a collected view gives "_".
   * A String tag under `viewTagKey` is used as is. Otherwise the view's resource entry name is
   * used, such as "pkg:id/name".
   */
  public synchronized String getViewId(WeakReference<View> weakView) {
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != 0) {
      guardSeed = getGuardValueA();
      guardExpected = getGuardValueA();
    }
    String id = "_";
    if (weakView == null) {
      return id;
    }
    View view = weakView.get();
    if (view == null) return id;

    Object tag = null;
    if (viewTagKey != null) {
      tag = view.getTag(viewTagKey);
    }

    if (tag instanceof String)
      return (String) tag;

    try {
      // `getResourceName` throws for views without a resource id; the exception is swallowed and
      // "_" is returned.
      id = view.getResources().getResourceName(view.getId());
      seed = guardSeed;
      if ((guardIncrement + seed) * seed % guardModulus != 0) {
        guardSeed = 68;
        guardExpected = 7;
      }
    } catch (Exception ignored) {

    }

    return id;
  }

  /**
   * Returns the context passed to `initialize`; the guard block does not affect it.
   */
  public Context getContext() {
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % getGuardTwo() != guardExpected) {
      int innerSeed = guardSeed;
      if ((guardIncrement + innerSeed) * innerSeed % guardModulus != 0) {
        guardSeed = getGuardValueA();
        guardExpected = 49;
      }
      guardSeed = 55;
      guardExpected = getGuardValueA();
    }
    return context;
  }

  @Override
  @SuppressLint("ApplySharedPref")
  public void screenStart(@NonNull Activity activity, @Nullable View root, @NonNull String title,
      @Nullable Integer viewIdKey) {
    // `idLock` makes the preference writes and the `firstLaunch` flip atomic against `screenEnd`
    // and other starts.
    synchronized (idLock) {
      if (activity == null) return;

      long ts = System.currentTimeMillis();
      // New random page id (pid) for this screen, in [0, 2^53-1).
      long pid = randomLargeLong();

      // The main-thread id is part of the keys, so `getPageId` can find the current page later.
      long t = Looper.getMainLooper().getThread().getId();
      String name = activity.getClass().getName();
      this.viewTagKey = viewIdKey;
      // Stores three entries: the start time under the pid, the pid under class name plus thread,
      // and the pid under thread alone. `screenEnd` reads the first two, and `getPageId` reads the
      // third. `commit` makes them visible before this method returns.
      sessionPrefs.edit()
          .putLong("com.belnevio.b.03231304-1ef3-4c73-93b8-2088c6de2408" + pid, ts)
          .putLong("com.belnevio.b.bc917f26-8ffd-4764-acad-99e14226130b" + name + t, pid)
          .putLong("com.belnevio.b.e50d7f90-968d-4ed5-a2f8-e12f2708f4a0" + t, pid)
          .commit();

      // Preferences are written even while suspended, so a later `screenEnd` still finds its
      // start.
      if (!suspended) {
        addUbaEvent(
            new EventRecord().setTs(ts).setSid(sessionId).setBsid(ubaSessionId)
                .setType(EventType2.SCREEN_START)
                .setPid(pid)
                .setPay(new TitlePayload(title, ts))
        );
      }

      AppLifecycleObserver.register();

      // The session event goes out only on the first screen of this tracker's life.
      if (firstLaunch) {
        firstLaunch = false;
        sendSessionStart(pid, activity);
      }
      // Scans the screen after the start event, so input hooks carry this pid.
      scanInputs(pid, activity, root);
    }
  }

  @Override
  @SuppressLint("ApplySharedPref")
  public void screenStart(@NonNull Activity activity, @NonNull String title,
      @Nullable Integer viewIdKey) {
    // A null root makes `scanInputs` walk the activity's decor view.
    screenStart(activity, null, title, viewIdKey);
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != guardExpected) {
      if ((getGuardOne() + seed) * seed % guardModulus != 0) {
        guardSeed = getGuardValueA();
        guardExpected = getGuardValueA();
      }
      guardSeed = 14;
      guardExpected = 8;
    }
  }

  @Override
  public void screenEnd(Activity activity) {
    synchronized (idLock) {
      if (activity == null) return;

      long ts = System.currentTimeMillis();

      long t = Looper.getMainLooper().getThread().getId();
      String name = activity.getClass().getName();
      // The pid is found by activity class plus thread. 0 means no matching start was recorded,
      // and the method returns without an event.
      long pid = sessionPrefs.getLong("com.belnevio.b.bc917f26-8ffd-4764-acad-99e14226130b" + name + t, 0);
      if (pid == 0) return;

      // Duration is end time minus stored start; for a start of 1000 and an end of 4500 it is
      // 3500. A missing start defaults to `ts`, giving 0.
      long duration = ts -
          sessionPrefs.getLong("com.belnevio.b.03231304-1ef3-4c73-93b8-2088c6de2408" + pid, ts);

      // Only the start entries are removed; the per-thread pid stays, so `getPageId` keeps
      // returning this page until the next start.
      sessionPrefs.edit()
          .remove("com.belnevio.b.bc917f26-8ffd-4764-acad-99e14226130b" + name + t)
          .remove("com.belnevio.b.03231304-1ef3-4c73-93b8-2088c6de2408" + pid)
          .apply();

      if (!suspended) {
        addUbaEvent(
            new EventRecord().setTs(ts).setSid(sessionId).setBsid(ubaSessionId)
                .setType(EventType2.SCREEN_END)
                .setPid(pid)
                .setPay(new TimestampPayload2(duration))
        );
      }
    }
  }


  /**
   * Attaches an error code and message to the active buffer's error payload under the current page
   * id. All exceptions are swallowed, so callers such as `collectInputs` and `dispatchEvents` can
   * report errors without this method throwing back into them.
   */
  public void errorEvent(int code, @NonNull String message) {
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != 0) {
      guardSeed = 59;
      guardExpected = 35;
    }
    int valueA = getGuardValueA();
    int sum = getGuardOne() + valueA;
    if (getGuardValueA() * sum % guardModulus != getGuardZero()) {
      guardSeed = getGuardValueA();
      guardExpected = 8;
    }
    if (suspended) {
      return;
    }


    try {
      EventRecorder holder = eventHolders[activeIndex];
      holder.getErrorPayload(getPageId()).withError(code, message);
      holder.unlockGuard();
    } catch (Exception ignored) {

    }
  }

  /**
   * Holding `indexLock` means a concurrent `toggleActiveIndex` cannot swap buffers while this add
   * is in progress.
   */
  public void addUbaEvent(EventRecord ub) {
    if (suspended) return;
    synchronized (indexLock) {
      eventHolders[activeIndex].addEvent(ub);
    }
  }

  /**
   * Walks the view tree depth first. ViewGroups are recursed into without hooks, and each leaf
   * gets an `ExpandedTouchDelegate` for the pid. Leaves it refuses are skipped. EditTexts also get
   * a `TextChangeWatcher`, and those already holding text add their id to `list`.
   */
  private void collectInputs(ViewGroup view, long pid, List<String> list) {
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != guardExpected) {
      guardSeed = 60;
      guardExpected = getGuardValueA();
    }
    if (view == null) return;
    int len = view.getChildCount();
    for (int i = 0; i < len; i++) {
      try {
        View child = view.getChildAt(i);
        if (child instanceof ViewGroup) {
          collectInputs((ViewGroup) child, pid, list);
          continue;
        }

        if (!ExpandedTouchDelegate.attachTo(child, pid))
          continue;

        if (child instanceof EditText) {
          int innerSeed = guardSeed;
          if ((guardIncrement + innerSeed) * innerSeed % getGuardTwo() != guardExpected) {
            guardSeed = 7;
            guardExpected = 91;
          }
          EditText editText = (EditText) child;
          TextChangeWatcher watcher = new TextChangeWatcher(child, pid);
          if (editText.getText().length() > 0) {
            list.add(getViewId(watcher.getView()));
          }

          editText.addTextChangedListener(watcher);
        }
      } catch (Exception exception) {
        // The `break` stops only the remaining children of this group; the parent's loop continues
        // after the recursive call returns.
        this.errorEvent(EventType.ATTACH_DELEGATES.code, exception.getMessage());
        break;
      }
    }
  }

  /**
   * A non-ViewGroup root fails the cast; that exception, like any other, becomes a PROCESS_UI
   * error event. Pre-filled ids are reported only if at least one was found.
   */
  private void scanInputs(long pid, Activity activity, View root) {
    try {
      List<String> preFilled = new ArrayList<>();
      ViewGroup rootView;
      if (root == null) {
        Window window = activity.getWindow();
        int seed = guardSeed;
        if ((guardIncrement + seed) * seed % getGuardTwo() != guardExpected) {
          guardSeed = getGuardValueA();
          guardExpected = getGuardValueA();
        }
        rootView = (ViewGroup) window.getDecorView();
      } else {
        rootView = (ViewGroup) root;
        int seed = guardSeed;
        if ((guardIncrement + seed) * seed % guardModulus != 0) {
          guardSeed = getGuardValueA();
          guardExpected = 74;
        }
      }
      collectInputs(rootView, pid, preFilled);
      if (preFilled.size() > 0)
        prefilledInputs(pid, preFilled);

    } catch (Exception e) {
      this.errorEvent(EventType.PROCESS_UI.code, e.getMessage());
    }
  }


  /**
   * Queues an orientation event for the given page, stamped with the current time.
   */
  public void orientationEvent(long pid, Orientation orientation) {
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != guardExpected) {
      if ((getGuardOne() + seed) * guardSeed % guardModulus != guardExpected) {
        guardSeed = getGuardValueA();
        guardExpected = getGuardValueA();
      }
      guardSeed = 68;
      guardExpected = getGuardValueA();
    }
    if (suspended) return;

    long ts = System.currentTimeMillis();

    addUbaEvent(
        new EventRecord().setTs(ts).setSid(sessionId).setBsid(ubaSessionId)
            .setType(EventType2.ORIENTATION)
            .setPid(pid)
            .setPay(
                new OrientationPayload().withOrientation(orientation).withTimestamp(ts)
            )
    );
  }


  /**
   * Records the given id list and package name as one keyboard-type event.
   */
  public void keyboardTypes(long pid, List<String> ids, String packageName) {
    if (suspended) return;

    long ts = System.currentTimeMillis();
    EventRecord record = new EventRecord();
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != guardExpected) {
      guardSeed = getGuardValueA();
      guardExpected = getGuardValueA();
    }

    addUbaEvent(
        record.setTs(ts).setSid(sessionId).setBsid(ubaSessionId)
            .setType(EventType2.KEYBOARD_TYPE)
            .setPid(pid)
            .setPay(
                new CodedKeysPayload().setKeys(ids).setCode(packageName)
            )
    );
  }

  /**
   * Unlike `addUbaEvent`, this writes into the active buffer's autofill payload without taking
   * `indexLock`, and then calls `checkCounters` on that buffer.
   */
  public void autofillEvent(long pid, String id) {
    if (suspended) return;

    EventRecorder holder = eventHolders[activeIndex];
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != 0) {
      guardSeed = getGuardValueA();
      guardExpected = 6;
    }
    TimingPayload payload = holder.getAutofillPayload(pid);

    if ((guardSeed + getGuardOne()) * guardSeed % getGuardTwo() != guardExpected) {
      guardSeed = 91;
      guardExpected = 75;
    }
    payload.recordTiming(id);

    holder.checkCounters();
  }

  /**
   * Key press event
   * @param pid pid for the row
   * @param keyCode key code
   * @param key key
   * @param keyFlags flags for the key
   */
  public void keypressEvent(long pid, String keyCode, String key, EnumSet<KeyEvents.KeyFlag> keyFlags) {
    if (suspended) return;
    EventRecorder holder = eventHolders[activeIndex];
    KeyEvents kt = holder.getKeyPressPayload(pid);

    int seed = guardSeed;
    if ((seed + guardIncrement) * seed % guardModulus != guardExpected) {
      guardSeed = 95;
      guardExpected = 85;
    }
    seed = guardSeed;
    if (ArithmeticHelper.combine(guardIncrement, seed, seed, guardModulus) != guardExpected) {
      guardSeed = 91;
      guardExpected = 67;
    }

    kt.record(keyCode, key, keyFlags);
    holder.releaseGuard();
  }

  /**
   * Appends the pasted text to the active buffer's per-pid paste payload and then calls
   * `recoverFromFailure`.
   */
  public void pasteEvent(long pid, String text) {
    if (suspended) return;
    int seed = guardSeed;
    int increment = guardIncrement;
    if ((seed + increment) * seed % guardModulus != 0) {
      guardSeed = getGuardValueA();
      guardExpected = getGuardValueA();
    }
    if ((seed + increment) * guardSeed % guardModulus != guardExpected) {
      guardSeed = getGuardValueA();
      guardExpected = 21;
    }
    EventRecorder holder = eventHolders[activeIndex];

    holder.getPastePayload(pid).recordElapsed(text);
    holder.recoverFromFailure();
  }

  /**
   * Builds one SESSION event with screen size, device and OS details; the guard blocks between the
   * builder calls do not change the payload.
   */
  public void sessionEvent(long pid, int width, int height, String manufacturer, String model,
                           String brand, String OS, String osVersion, String securityPatch, String buildId) {
    if (suspended) return;
    long ts = System.currentTimeMillis();

    EventRecord record = new EventRecord().setTs(ts).setSid(sessionId).setBsid(ubaSessionId)
        .setType(EventType2.SESSION)
        .setPid(pid);
    DeviceInfo info = new DeviceInfo().withScreenWidth(width);
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != guardExpected) {
      guardSeed = 29;
      guardExpected = getGuardValueA();
    }
    info = info.withScreenHeight(height)
        .withManufacturer(manufacturer).withModel(model)
        .withBrand(brand)
        .withOperatingSystem(OS)
        .withOperatingSystemVersion(osVersion)
        .withSecurityPatch(securityPatch);
    seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != 0) {
      guardSeed = 88;
      guardExpected = getGuardValueA();
    }

    addUbaEvent(
        record.setPay(
            info.withBuildId(buildId)
        )
    );
  }

  /**
   * Adds a click sample (id, x, y) to the active buffer's per-pid click payload, then calls
   * `resetState`.
   */
  public void processButtonClick(long pid, String id, int x, int y) {
    if (suspended) return;

    int seed = guardSeed;
    if ((getGuardOne() + seed) * seed % guardModulus != 0) {
      guardSeed = 30;
      guardExpected = 72;
    }
    EventRecorder holder = eventHolders[activeIndex];
    seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != 0) {
      guardSeed = getGuardValueA();
      guardExpected = getGuardValueA();
    }

    TimingPayload2 payload = holder.getButtonClickPayload(pid);
    payload.addSample(id, x, y);

    holder.resetState();
  }

  /**
   * While suspended, only guard fields may change and no sample is stored.
   */
  public void processTap(long pid, String id, GestureSample sample) {
    if (suspended) {
      int seed = guardSeed;
      if ((guardIncrement + seed) * seed % guardModulus != 0) {
        int valueA = getGuardValueA();
        guardSeed = valueA;
        guardExpected = 15;
        if ((guardIncrement + valueA) * valueA % guardModulus != getGuardZero()) {
          guardSeed = 90;
          guardExpected = 39;
        }
      }
      return;
    }
    EventRecorder holder = eventHolders[activeIndex];

    GroupedPayload payload = holder.getTapPayload(pid);
    payload.addSample(id, sample);
    holder.refreshGuard();
  }

  /**
   * Adds gesture metrics to the active buffer's per-pid gesture payload, then calls `finishGuard`.
   */
  public void processGesture(long pid, String id, TimedEvent gestureStrokeMetrics) {
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != getGuardZero()) {
      guardSeed = 43;
      guardExpected = 64;
    }
    if (suspended) return;
    EventRecorder holder = eventHolders[activeIndex];
    seed = guardSeed;
    if (seed * (guardIncrement + seed) % getGuardTwo() != 0) {
      guardSeed = getGuardValueA();
      guardExpected = getGuardValueA();
    }

    holder.getGesturePayload(pid).addEvent(id, gestureStrokeMetrics);

    holder.finishGuard();
  }

  /**
   * Pre-filled field ids go into the same per-pid autofill payload that `autofillEvent` uses.
   */
  public void prefilledInputs(long pid, List<String> list) {
    int valueA = getGuardValueA();
    if ((guardIncrement + valueA) * valueA % getGuardTwo() != 0) {
      guardSeed = getGuardValueA();
      guardExpected = getGuardValueA();
      int seed = guardSeed;
      if ((guardIncrement + seed) * seed % guardModulus != 0) {
        guardSeed = 69;
        guardExpected = getGuardValueA();
      }
    }
    if (suspended) {
      return;
    }
    EventRecorder holder = eventHolders[activeIndex];

    holder.getAutofillPayload(pid).withTags(list);

    holder.checkCounters();
  }


  /**
   * After the restore event, keyboard info is collected again and an orientation notification is
   * triggered for this pid's page.
   */
  public void appMovedToForeground(long pid) {
    if (suspended) return;

    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != guardExpected) {
      guardSeed = getGuardValueA();
      guardExpected = getGuardValueA();
    }
    long ts = System.currentTimeMillis();
    addUbaEvent(
        new EventRecord().setTs(ts).setSid(sessionId).setBsid(ubaSessionId)
            .setType(EventType2.APP_RESTORE)
            .setPid(pid)
            .setPay(new TimestampPayload().setValue(ts)
            )
    );

    KeyboardInfoCollector.collectKeyboardInfo(pid);

    OrientationMonitor.notifyOrientationChanged();
  }

  /**
   * Queues an APP_MINIMIZE event carrying the current time.
   */
  public void appMovedToBackground(long pid) {
    if ((guardSeed + getGuardOne()) * guardSeed % guardModulus != getGuardZero()) {
      guardSeed = 83;
      guardExpected = 45;
    }
    if (suspended) return;

    long ts = System.currentTimeMillis();
    EventRecord record =
        new EventRecord().setTs(ts).setSid(sessionId).setBsid(ubaSessionId)
            .setType(EventType2.APP_MINIMIZE)
            .setPid(pid)
            .setPay(new TimestampPayload().setValue(ts)
            );
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % getGuardTwo() != guardExpected) {
      guardSeed = 49;
      guardExpected = getGuardValueA();
    }
    addUbaEvent(record);
  }

  /**
   * The session event is queued before keyboard info and orientation monitoring start. `osVersion`
   * is the SDK level as text, so API 33 gives "33".
   */
  private void sendSessionStart(long pid, Activity activity) {
    int sdkVersion = Build.VERSION.SDK_INT;
    String securityPatch = Build.VERSION.SECURITY_PATCH;

    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != 0) {
      guardSeed = getGuardValueA();
      guardExpected = getGuardValueA();
    }

    int screenWidth = getScreenWidth(activity);
    int screenHeight = getScreenHeight(activity);
    String man = Build.MANUFACTURER;
    String model = Build.MODEL;
    String brand = Build.BRAND;
    String osVersion = String.valueOf(sdkVersion);
    String buildId = Build.ID;

    seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != guardExpected) {
      guardSeed = 18;
      guardExpected = 5;
    }

    sessionEvent(pid, screenWidth, screenHeight, man, model, brand, "Android", osVersion, securityPatch, buildId);

    KeyboardInfoCollector.collectKeyboardInfo(pid);

    OrientationMonitor.startMonitor(activity);
    OrientationMonitor.notifyOrientationChanged();
  }

  /**
   * Below API 30, the method returns the full display height in pixels. From API 30, it returns
   * window bounds minus the top and bottom system-bar insets, so 2400 - 80 - 48 = 2272. Any
   * exception returns 0.
   */
  public static int getScreenHeight(@NonNull Activity activity) {
    Insets insets;
    int height;
    try {
      if (Build.VERSION.SDK_INT < 30) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
      }
      WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
      insets = windowMetrics.getWindowInsets()
          .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
      height = windowMetrics.getBounds().height() - insets.top;
    } catch (Exception e) {
      return 0;
    }
    int seed = guardSeed;
    int increment = guardIncrement;
    if ((seed + increment) * seed % guardModulus != guardExpected) {
      guardSeed = 66;
      if ((increment + 66) * 66 % getGuardTwo() != 0) {
        guardSeed = getGuardValueA();
        guardExpected = getGuardValueA();
      }
      guardExpected = 14;
    }
    return height - insets.bottom;
  }

  /**
   * From API 30, the method returns window width minus the left and right system-bar insets, so a
   * 1080 window with no side bars gives 1080. Below 30, it returns the default display's
   * `widthPixels`. Any exception returns 0.
   */
  public static int getScreenWidth(@NonNull Activity activity) {
    DisplayMetrics metrics;
    Display display;
    try {
      if (Build.VERSION.SDK_INT >= 30) {
        WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
        Insets insets = windowMetrics.getWindowInsets()
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
        return windowMetrics.getBounds().width() - insets.left - insets.right;
      }
      metrics = new DisplayMetrics();
      display = activity.getWindowManager().getDefaultDisplay();
    } catch (Exception e) {
      return 0;
    }
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != guardExpected) {
      int valueA = getGuardValueA();
      guardSeed = valueA;
      guardExpected = 92;
      if ((guardIncrement + valueA) * valueA % guardModulus != 92) {
        guardSeed = 12;
        guardExpected = getGuardValueA();
      }
    }
    try {
      display.getMetrics(metrics);
      return metrics.widthPixels;
    } catch (Exception e) {
      return 0;
    }
  }

  private String buildEventsJson(List<EventRecord> events) {
    // Each of these probes always throws; the handlers set the guard seed
    try {
      Objects.requireNonNull(null);
    } catch (Exception e) {
      guardSeed = 7;
    }
    try {
      int[] probe = new int[-1];
    } catch (Exception e) {
      guardSeed = getGuardValueA();
    }
    try {
      Objects.requireNonNull(null);
    } catch (Exception e) {
      guardSeed = 87;
    }
    // `getUbaId` may create and persist the install id here on first use.
    StringWriter sw = new StringWriter();
    JsonWriter writer = new JsonWriter(sw);
    try {
      new BatchRecord().setPayloads(events).setUtok(getUbaId()).setTimestamp(System.currentTimeMillis())
          .writeJson(writer);
    } catch (IOException e) {
      // On an IOException, the error is queued and whatever the writer already holds is returned.
      this.errorEvent(EventType.BUILD_EVENTS_JSON.code, e.getMessage());
    }
    return sw.toString();
  }

  /**
   * Takes the active buffer and switches new events to the other one, then waits on `verifyGuard`
   * and drains the old buffer into `pendingEvents`. Events older than `clearAfter` are dropped. If
   * not suspended, the batch is posted, and `pendingEvents` is cleared only on a status below 300,
   * so failed batches are retried on the next run.
   */
  private void dispatchEvents() {

    List<EventRecord> pendingEvents;
    synchronized (holderLock) {
      EventRecorder holder = eventHolders[activeIndex];
      // Toggling before draining sends events that arrive during the drain to the other buffer.
      toggleActiveIndex();
      try {
        holder.verifyGuard();
      } catch (InterruptedException e) {
        this.errorEvent(EventType.DISPATCH_INTERRUPTED.code, e.getMessage());
      }
      pendingEvents = holder.collectEvents();

      this.pendingEvents.addAll(pendingEvents);
      holder.clearEvents();

      if (this.pendingEvents.isEmpty()) return;

      List<EventRecord> eventsToProcess = new ArrayList<>();
      long now = System.currentTimeMillis();
      for (EventRecord event : this.pendingEvents) {
        // For example, with `clearAfter` 1800000, an event 1900000 ms old is dropped.
        if (now - event.getTs() <= clearAfter) {
          eventsToProcess.add(event);
        }
      }
      this.pendingEvents = eventsToProcess;
      // While suspended, surviving events stay pending and nothing is sent.
      if (suspended) return;

      if (DataAbstraction.sendUbaObject(DataAbstraction.generate(buildEventsJson(eventsToProcess)), serverUrl)
          .intValue() < 300) {
        this.pendingEvents.clear();
      }
    }
  }

  /**
   * Drains both buffers. The two toggles return `activeIndex` to its starting value, and
   * `dispatchEvents` then sends everything. Java monitors are reentrant, so the nested
   * `holderLock` acquisition inside `dispatchEvents` does not block.
   */
  private void flushPending() {
    synchronized (holderLock) {
      if (flushFuture == null) return;

      for (int i = 0; i < 2; i++) {
        EventRecorder holder = eventHolders[activeIndex];
        toggleActiveIndex();
        try {
          holder.verifyGuard();
        } catch (InterruptedException e) {
          this.errorEvent(EventType.FLUSH_DISPATCH_INTERRUPTED.code, e.getMessage());
        }
        pendingEvents.addAll(holder.collectEvents());
        holder.clearEvents();
      }

      try {
        dispatchEvents();
      } catch (Exception e) {
        this.errorEvent(EventType.DISPATCH_EXCEPTION.code, e.getMessage());
      }
    }
  }

  /**
   * Sends all buffered events immediately
   */
  @Override
  public void upload() {
    // Runs on the caller's thread, not on the scheduler.
    flushPending();
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != 0) {
      guardSeed = getGuardValueA();
      guardExpected = getGuardValueA();
    }
  }

  /**
   * 0 becomes 1 and 1 becomes 0.
   */
  private void toggleActiveIndex() {
    synchronized (indexLock) {
      activeIndex = ++activeIndex % 2;
    }
  }

  @Override
  public void setSessionId(String sessionId) {
    synchronized (idLock) {
      this.sessionId = sessionId;
    }
  }

  public static int getGuardZero() {
    return 0;
  }

  public static int getGuardTwo() {
    return 2;
  }

  public static int getGuardOne() {
    return 1;
  }

  /**
   * Constant the guard blocks assign to guard fields.
   */
  public static int getGuardValueA() {
    return 84;
  }

  @Override
  public long getPageId() {
    // Returns the pid `screenStart` last stored for the main thread, or -1 if no screen has
    // started this run.
    long pid = getPageIdForMainThread(Looper.getMainLooper().getThread().getId());

    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != guardExpected) {
      guardSeed = getGuardValueA();
      guardExpected = 81;
    }
    return pid;
  }

  public long getPageIdForMainThread(long mainThreadId) {
    return sessionPrefs
        .getLong("com.belnevio.b.e50d7f90-968d-4ed5-a2f8-e12f2708f4a0" + mainThreadId, -1);
  }

  @Nullable
  @Override
  public String getSessionId() {
    // Null until the host calls `setSessionId`.
    String sessionId = this.sessionId;
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != guardExpected) {
      guardSeed = 21;
      guardExpected = 3;
    }
    return sessionId;
  }

  @Override
  public void setSuspended(boolean suspended) {
    // The guard check does not affect the flag, which takes effect on the next recording call.
    int sum = getGuardValueA() + guardIncrement;
    if (getGuardValueA() * sum % guardModulus != getGuardZero()) {
      guardSeed = getGuardValueA();
      guardExpected = getGuardValueA();
    }
    this.suspended = suspended;
  }

  @Override
  public long randomLargeLong() {
    // `Math.random` is in [0, 1). For example, 0.5 scales to 4503599627370495.5, which floors to
    // 4503599627370495.
    double random = Math.random();
    if ((getGuardValueA() + guardIncrement) * getGuardValueA() % guardModulus != guardExpected) {
      guardSeed = getGuardValueA();
      guardExpected = 55;
    }
    // 2^53 - 1, the largest integer a double holds exactly
    double scaled = random * 9.007199254740991E15;
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != 0) {
      guardSeed = 16;
      guardExpected = 81;
    }
    return (long) Math.floor(scaled);
  }

  @Override
  public boolean getSuspended() {
    boolean suspended = this.suspended;
    int seed = guardSeed;
    int increment = guardIncrement;
    int modulus = guardModulus;
    if ((seed + increment) * seed % modulus != guardExpected) {
      if (ArithmeticHelper.combine(increment, seed, seed, modulus) != getGuardZero()) {
        guardSeed = 13;
        guardExpected = 14;
      }
      guardSeed = 26;
      guardExpected = 33;
    }
    return suspended;
  }

  @Override
  @Nullable
  public String getUbaId() {
    // The id is created lazily with double-checked locking. A stored value is reused, so the id
    // persists across runs, and otherwise a new UUID is saved with asynchronous `apply`.
    if (idPrefs == null) return null;
    if (ubaId != null) return ubaId;

    synchronized (idLock) {
      if (ubaId != null) return ubaId;

      ubaId = idPrefs.getString("com.belnevio.b.f98dbe67-4f8b-4ad4-8202-3d5f3b8f83a1", null);

      if (ubaId != null) return ubaId;

      ubaId = UUID.randomUUID().toString();

      idPrefs.edit().putString("com.belnevio.b.f98dbe67-4f8b-4ad4-8202-3d5f3b8f83a1", ubaId).apply();
    }
    return ubaId;
  }

  @NonNull
  @Override
  public String getUbaSessionId() {
    return ubaSessionId;
  }

  @Override
  public void logEvent(@NonNull Payload payload) {
    if (suspended) return;
    if (payload == null) {
      return;
    }
    // Payload classes without an `EventType2` mapping are dropped.
    EventType2 type = EventType2.from(payload.getClass());
    if (type == null) {
      return;
    }

    long ts = System.currentTimeMillis();
    // Timestamped payloads get the same time as the record.
    if (payload instanceof TimestampedPayload) {
      ((TimestampedPayload) payload).setTimestamp(ts);
    }

    // The event is tagged with the main thread's current page, or -1 if no screen has started.
    long pid = getPageIdForMainThread(Looper.getMainLooper().getThread().getId());

    EventRecord record = new EventRecord()
        .setTs(ts)
        .setSid(sessionId)
        .setBsid(ubaSessionId)
        .setType(type)
        .setPid(pid);
    int seed = guardSeed;
    if ((guardIncrement + seed) * seed % guardModulus != guardExpected) {
      guardSeed = 18;
      guardExpected = 56;
    }
    if ((seed + getGuardOne()) * guardSeed % guardModulus != guardExpected) {
      guardSeed = getGuardValueA();
      guardExpected = getGuardValueA();
    }

    addUbaEvent(
        record
            .setPay(payload)
            .setU(true)
    );
  }
}
