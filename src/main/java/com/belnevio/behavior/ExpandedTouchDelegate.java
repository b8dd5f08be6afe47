/*
 * Sits in a view's touch-delegate slot to record touch data for the tracker, then passes each
 * event on to the delegate the view had before. attachTo installs it at most once per view. On
 * down and move, onTouchEvent records a TimedEvent path per pointer id and, for views that are not
 * buttons, a GestureSample as well. On up it reports a gesture if the path is longer than the
 * touch slop, otherwise a tap within the slop. Button views instead keep a pressed flag and report
 * a click when the release lands inside the visible bounds widened by the slop.
 */
package com.belnevio.behavior;

import com.belnevio.uba.TimedEvent;
import com.belnevio.uba.Tracker2;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import java.lang.ref.WeakReference;

public class ExpandedTouchDelegate extends TouchDelegate {
	/**
	 * Indexed by pointer id with ten slots; a down replaces the slot for its id and a cancel
	 * clears it.
	 */
	private final TimedEvent[] gestureTrackers = new TimedEvent[10];
	/**
	 * Tap samples per pointer id, filled only for views that are not buttons.
	 */
	private final GestureSample[] tapTrackers = new GestureSample[10];
	/**
	 * Scratch buffer reused by visibleHitRect for the root view's screen position.
	 */
	private final int[] screenLocation = new int[2];

	/**
	 * A weak reference, so this delegate does not keep the view alive; visibleHitRect returns an
	 * empty rect once the view is gone.
	 */
	private WeakReference<View> view;
	private boolean isButton;
	/**
	 * Set on down for buttons, cleared on cancel or when a move leaves the widened bounds, and
	 * checked on release before reporting a click.
	 */
	private boolean isPressed;
	private String screenName;
	private int touchSlop;
	private long pageId;
	/**
	 * Whatever delegate the view had before; every event is forwarded to it and its answer is the
	 * return value.
	 */
	private TouchDelegate originalDelegate;

	private ExpandedTouchDelegate(View view, long pageId) {
		// The base class gets empty bounds; the handling below overrides onTouchEvent instead of
		// using them.
		super(new Rect(), view);

		// The slop serves as the margin around button bounds and as the distance limit between a
		// tap and a gesture.
		this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
		this.view = new WeakReference<>(view);
		this.isButton = (view instanceof Button || view instanceof ImageButton);
		this.isPressed = false;
		this.pageId = pageId;
		this.screenName = Tracker2.getInstance().getViewId(this.view);
		this.originalDelegate = view.getTouchDelegate();
	}
	/**
	 * Returns false and changes nothing when one is already installed, so repeated calls never
	 * wrap this delegate in another.
	 */
	public static boolean attachTo(View target, long pageId) {
		//check to see if the view already has this touch delegate
		if (target.getTouchDelegate() instanceof ExpandedTouchDelegate) {
			return false;
		}
		target.setTouchDelegate(new ExpandedTouchDelegate(target, pageId));
		return true;
	}
	/**
	 * Adds the action pointer's view-relative position to the rect's top-left corner; a touch at
	 * (12, 30) in a rect starting at (100, 400) gives (112, 430).
	 */
	private Pair<Integer, Integer> touchPointIn(MotionEvent event, Rect concreteBounds) {
		int actionIndex = event.getActionIndex();
		int relativeX = (int) event.getX(actionIndex);
		int relativeY = (int) event.getY(actionIndex);

		return new Pair<>(relativeX + concreteBounds.left, relativeY + concreteBounds.top);
	}
	// get the globally absolute Rect for the View, bounded by the visible rect of the view
	private Rect visibleHitRect() {
		Rect ret = new Rect();
		View realView = view.get();

		if (realView != null) {
			realView.getGlobalVisibleRect(ret);
			//getGlobalVisibleRect is relative though. So
			//we're adding back the absolute location of the root view.
			final View rootView = realView.getRootView();
			rootView.getLocationOnScreen(screenLocation);
			ret.offset(screenLocation[0], screenLocation[1]);
		}

		return ret;
	}
	/**
	 * @param event The MotionEvent that was dispatched to this TouchDelegate.
	 * @return True if the original TouchDelegate handled this event.
	 */
	@Override
	public boolean onTouchEvent(@NonNull MotionEvent event) {
		try {
			boolean superResult = false;
			Rect hitRect;
			float x, y, pressure, size;
			long time;

			try {
				// The low byte holds the action, and for pointer down and up events the bits above
				// it hold the pointer index.
				int action = event.getAction() & MotionEvent.ACTION_MASK;
				int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				int pointerId = event.getPointerId(pointerIndex);

				switch (action) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_POINTER_DOWN:
						if (isButton) {
							isPressed = true;
						}
						if (pointerId < 10 || pointerIndex < 10) {
							x = event.getX(pointerIndex);
							y = event.getY(pointerIndex);
							time = System.currentTimeMillis();
							pressure = event.getPressure(pointerIndex);
							size = event.getSize(pointerIndex);

							TimedEvent t = new TimedEvent();
							t.start(x, y, pressure, size, time);
							// A new down for a pointer id discards any earlier path tracked for
							// that id.
							gestureTrackers[pointerId] = t;

							if (!isButton) {
								GestureSample s = new GestureSample();
								s.setSample(x, y, pressure, size, time);
								tapTrackers[pointerId] = s;
							}
						}
						break;
					case MotionEvent.ACTION_MOVE:
						if (isButton && isPressed) {
							// check whether the touch has moved out of the button area.
							hitRect = visibleHitRect();
							Pair<Integer, Integer> point = touchPointIn(event, hitRect);
							// Widen by the slop on every side so slight drift past the edge still
							// counts as inside; with slop 16, bounds (100, 400, 200, 450) become
							// (84, 384, 216, 466).
							hitRect.set(
									hitRect.left - touchSlop,
									hitRect.top - touchSlop,
									hitRect.right + touchSlop,
									hitRect.bottom + touchSlop
							);
							// Once false, it stays false until the next down, so leaving the
							// button cancels the click even if the finger comes back.
							isPressed = hitRect.contains(point.first, point.second);
						}
						if (pointerId < 10 || pointerIndex < 10) {
							//add historical readings to the gestures
							int historySize = event.getHistorySize();
							// Only the first ten pointers are read, and samples whose id is 10 or
							// more are skipped by the id checks below.
							int pointerCount = Math.min(event.getPointerCount(), 10);
							// Batched historical samples are added oldest first, before the
							// current position, so the path keeps every intermediate point.
							for (int h = 0; h < historySize; h++) {
								for (int p = 0; p < pointerCount; p++) {
									x = event.getHistoricalX(p, h);
									y = event.getHistoricalY(p, h);
									pressure = event.getHistoricalPressure(p, h);
									size = event.getHistoricalSize(p, h);
									int id = event.getPointerId(p);

									TimedEvent t = id < 10 ? gestureTrackers[id] : null;
									if (t != null) {
										t.addPoint(x, y, pressure, size);
									}
									GestureSample s = id < 10 ? tapTrackers[id] : null;
									if (s != null) {
										s.mergeMax(x, y, pressure, size);
									}
								}
							}
							//update the gestures
							for (int p = 0; p < pointerCount; p++) {
								x = event.getX(p);
								y = event.getY(p);
								pressure = event.getPressure(p);
								size = event.getSize(p);
								int id = event.getPointerId(p);
								TimedEvent t = id < 10 ? gestureTrackers[id] : null;
								if (t != null) {
									t.addPoint(x, y, pressure, size);
								}
								GestureSample s = id < 10 ? tapTrackers[id] : null;
								if (s != null) {
									s.mergeMax(x, y, pressure, size);
								}
							}
						}
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_POINTER_UP:
						// Set when a gesture is reported, so the same release is not also reported
						// as a tap.
						boolean processedGesture = false;
						if ( isButton && isPressed ) {
							// check whether the touch ended inside the button area.
							hitRect = visibleHitRect();

							final Pair<Integer, Integer> point = touchPointIn(event, hitRect);

							hitRect.set(
									hitRect.left - touchSlop,
									hitRect.top - touchSlop,
									hitRect.right + touchSlop,
									hitRect.bottom + touchSlop
							);
							if ( hitRect.contains(point.first, point.second) ) {
								Tracker2.getInstance().processButtonClick(pageId, screenName, point.first, point.second);
							}
						}
						if (pointerId < 10 || pointerIndex < 10) {
							//collect the final location data
							x = event.getX(pointerIndex);
							y = event.getY(pointerIndex);
							pressure = event.getPressure(pointerIndex);
							size = event.getSize(pointerIndex);
							time = System.currentTimeMillis();

							if (gestureTrackers[pointerId] != null) {
								gestureTrackers[pointerId].finish(x, y, pressure, size, time);

								// A path longer than the slop is reported as a gesture.
								if (gestureTrackers[pointerId].isLongerThan(touchSlop)) {
									processedGesture = true;
									Tracker2.getInstance().processGesture(pageId, screenName, gestureTrackers[pointerId]);
								}
							}
							// Buttons report clicks above, so only views that are not buttons
							// report taps.
							if (!isButton && !processedGesture && tapTrackers[pointerId] != null) {
								tapTrackers[pointerId].update(x, y, pressure, size, time);

								// Reported as a tap only if the sample stayed within the slop
								// distance.
								if (tapTrackers[pointerId].isWithinDistance(touchSlop)) {
									Tracker2.getInstance().processTap(pageId, screenName, tapTrackers[pointerId]);
								}
							}
						}
						break;
					case MotionEvent.ACTION_CANCEL:
						if ( isButton ) {
							isPressed = false;
						}
						if (pointerId < 10 || pointerIndex < 10) {
							// A cancel drops the pointer's data, so nothing is reported for it.
							gestureTrackers[pointerId] = null;
							tapTrackers[pointerId] = null;
						}
				}
			} catch (Exception e) {
				// Tracking failures are reported to the tracker and swallowed, so the event still
				// reaches the original delegate below.
				Tracker2.getInstance().errorEvent(EventType.ON_TOUCH_EVENT.code, e.getMessage());
			}

			// Tracking never consumes the event; only the original delegate's answer decides the
			// result.
			if ( originalDelegate != null && originalDelegate.onTouchEvent(event) ) {
				superResult = true;
			}
			return superResult;
		} catch (Exception e) {
			throw e;
		}
	}
}
