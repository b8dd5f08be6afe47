/*
 * Drives a keyframed value through a progress between 0 and 1. setProgress clamps the requested
 * progress to the keyframes' span, has a KeyframeProvider move to the matching keyframe, and
 * notifies listeners when the value may have changed. getValue then turns progress within the
 * current keyframe into an eased fraction and asks the subclass's getValueForKeyframe for the
 * value, caching the result. The provider is chosen once in the constructor by list size, so
 * empty, single and multi-keyframe lists each take their own path. Start and end progress are read
 * from the provider on first use and kept in fields where -1 means not yet read.
 */
package unnamed;

import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation2<K, A>
{
    /**
     * Called in insertion order by notifyListeners; sized for one listener at first.
     */
    public final List<AnimationListener> listeners;
    /**
     * When true, getLinearProgress reports 0 whatever the stored progress is.
     */
    public boolean progressFrozen;
    public final KeyframeProvider<K> keyframesProvider;
    public float progress;
    @Nullable
    public Evaluator<A> valueCallback;
    @Nullable
    public A cachedValue;
    public float cachedStartProgress;
    public float cachedEndProgress;
    
    public BaseKeyframeAnimation2(final List<? extends Keyframe<K>> list) {
        this.listeners = new ArrayList<AnimationListener>(1);
        this.progressFrozen = false;
        this.progress = 0.0f;
        this.cachedValue = null;
        // -1 marks the cache as unread; real progress values lie in 0 to 1, so it cannot clash
        // with one.
        this.cachedStartProgress = -1.0f;
        this.cachedEndProgress = -1.0f;
        // Zero keyframes get a provider that reports empty and makes setProgress return early; one
        // keyframe avoids the search that the list provider performs.
        this.keyframesProvider = list.isEmpty() ? new EmptyKeyframeProvider<K>() : list.size() == 1 ? new SingleKeyframeProvider<K>(list) : new ListKeyframeProvider<K>(list);
    }
    
    public void setProgress(@FloatRange(from = 0.0, to = 1.0) float n) {
        // With no keyframes there is nothing to move, so progress keeps its last value and
        // listeners are not called.
        if (this.keyframesProvider.isEmpty()) {
            return;
        }
        if (this.cachedStartProgress == -1.0f) {
            this.cachedStartProgress = this.keyframesProvider.getStartProgress();
        }
        // Clamps into the keyframes' span: with keyframes covering 0.2 to 0.8, a request of 0.1
        // becomes 0.2 and 0.9 becomes 0.8.
        if (n < this.cachedStartProgress) {
            if (this.cachedStartProgress == -1.0f) {
                this.cachedStartProgress = this.keyframesProvider.getStartProgress();
            }
            n = this.cachedStartProgress;
        }
        else if (n > this.getEndProgress()) {
            n = this.getEndProgress();
        }
        // The check runs after clamping, so two requests past the same bound both clamp to it and
        // the second returns here without notifying.
        if (n == this.progress) {
            return;
        }
        this.progress = n;
        // Listeners hear about a change only when the provider reports one: a switch of keyframe,
        // or a current keyframe that is not static.
        if (this.keyframesProvider.updateKeyframe(n)) {
            this.notifyListeners();
        }
    }
    
    public void notifyListeners() {
        // size() is read on each pass, so a listener added while this loop runs is also called in
        // the same pass.
        for (int i = 0; i < this.listeners.size(); ++i) {
            ((AnimationListener)this.listeners.get(i)).onValueChanged();
        }
    }
    
    // The given callback is not stored; the current one is always cleared
    public void setValueCallback(@Nullable final Evaluator<A> valueCallback) {
        this.valueCallback = null;
    }
    
    public Keyframe<K> getCurrentKeyframe() {
        final Keyframe<K> currentKeyframe = this.keyframesProvider.getCurrentKeyframe();
        Tracing.endSection("BaseKeyframeAnimation#getCurrentKeyframe");
        return currentKeyframe;
    }
    
    public float getLinearProgress() {
        if (this.progressFrozen) {
            // Frozen progress behaves as the very start of the current keyframe.
            return 0.0f;
        }
        final Keyframe<K> keyframe = this.getCurrentKeyframe();
        // Fraction of the way through the current keyframe: progress 0.5 in a keyframe from 0.4 to
        // 0.6 gives (0.5 - 0.4) / (0.6 - 0.4) = 0.5. Static keyframes return 0 without using their
        // span.
        return keyframe.isStatic() ? 0.0f : ((this.progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress()));
    }
    
    public float getInterpolatedProgress() {
        final Keyframe<K> keyframe = this.getCurrentKeyframe();
        // Runs the linear fraction through the keyframe's interpolator; a linear interpolator
        // leaves 0.5 at 0.5, an easing one reshapes it.
        return keyframe.isStatic() ? 0.0f : keyframe.interpolator.getInterpolation(this.getLinearProgress());
    }
    
    @FloatRange(from = 0.0, to = 1.0)
    public float getEndProgress() {
        // Read from the provider on first use and reused afterwards.
        if (this.cachedEndProgress == -1.0f) {
            this.cachedEndProgress = this.keyframesProvider.getEndProgress();
        }
        return this.cachedEndProgress;
    }
    
    public A getValue() {
        final float linearProgress = this.getLinearProgress();
        if (this.valueCallback == null) {
            // The cache applies only without a value callback. The provider's check also records
            // the current keyframe and progress for the next call, so this call changes provider
            // state even when it misses.
            if (this.keyframesProvider.isCachedKeyframe(linearProgress)) {
                return this.cachedValue;
            }
        }
        final Keyframe<K> currentKeyframe = this.getCurrentKeyframe();
        final Interpolator interpolator = currentKeyframe.xInterpolator;
        // Keyframes with both an x and a y interpolator get separate per-axis fractions from the
        // raw linear fraction; otherwise one interpolated fraction is used. Subclasses that do not
        // override getValueForSplitDimension throw in the per-axis case.
        final A value = (interpolator != null && currentKeyframe.yInterpolator != null) ? this.getValueForSplitDimension(currentKeyframe, linearProgress, interpolator.getInterpolation(linearProgress), currentKeyframe.yInterpolator.getInterpolation(linearProgress)) : this.getValueForKeyframe(currentKeyframe, this.getInterpolatedProgress());
        // Stored even when a value callback is set, so the cache always holds the latest computed
        // result.
        this.cachedValue = value;
        return value;
    }
    
    public A getValueForSplitDimension(final Keyframe<K> keyframe, final float n, final float n2, final float n3) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }
    
    /**
     * Subclasses map a keyframe and the eased fraction from getInterpolatedProgress to the
     * animated value.
     */
    public abstract A getValueForKeyframe(final Keyframe<K> p0, final float p1);
    
    public interface AnimationListener
    {
        void onValueChanged();
    }
    
    /**
     * Serves exactly one keyframe, so no keyframe switch can ever occur.
     */
    public static final class SingleKeyframeProvider<T> implements KeyframeProvider<T>
    {
        @NonNull
        public final Keyframe<T> keyframe;
        public float previousProgress;
        
        public SingleKeyframeProvider(final List<? extends Keyframe<T>> list) {
            this.previousProgress = -1.0f;
            this.keyframe = list.get(0);
        }
        
        @Override
        public boolean updateKeyframe(final float n) {
            // With a single keyframe, a change matters only if that keyframe is not static.
            return !this.keyframe.isStatic();
        }
        
        @Override
        public boolean isCachedKeyframe(final float n) {
            // Exact float comparison; the progress is remembered so the next call with the same
            // value reports a hit.
            if (this.previousProgress == n) {
                return true;
            }
            this.previousProgress = n;
            return false;
        }
        
        @Override
        public Keyframe<T> getCurrentKeyframe() {
            return this.keyframe;
        }
        
        @Override
        public float getStartProgress() {
            return this.keyframe.getStartProgress();
        }
        
        @Override
        public float getEndProgress() {
            return this.keyframe.getEndProgress();
        }
        
        @Override
        public boolean isEmpty() {
            return false;
        }
    }
    
    /**
     * Used for an empty list; setProgress returns before reaching it, but getValue ends in one of
     * the IllegalStateException throws here.
     */
    public static final class EmptyKeyframeProvider<T> implements KeyframeProvider<T>
    {
        @Override
        public boolean isCachedKeyframe(final float n) {
            throw new IllegalStateException("not implemented");
        }
        
        @Override
        public boolean updateKeyframe(final float n) {
            return false;
        }
        
        @Override
        public Keyframe<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }
        
        @Override
        public float getStartProgress() {
            // Reports a default span of 0 to 1 for the clamping in setProgress.
            return 0.0f;
        }
        
        @Override
        public float getEndProgress() {
            return 1.0f;
        }
        
        @Override
        public boolean isEmpty() {
            return true;
        }
    }
    
    /**
     * Tracks which of several keyframes holds the current progress, searching the list only when
     * progress leaves the current one.
     */
    public static final class ListKeyframeProvider<T> implements KeyframeProvider<T>
    {
        public final List<? extends Keyframe<T>> keyframes;
        @NonNull
        public Keyframe<T> currentKeyframe;
        public Keyframe<T> previousKeyframe;
        public float previousProgress;
        
        public ListKeyframeProvider(final List<? extends Keyframe<T>> keyframes) {
            this.previousKeyframe = null;
            this.previousProgress = -1.0f;
            this.keyframes = keyframes;
            // Starts on the keyframe for progress 0; currentKeyframe is still null during this
            // search, so findKeyframe skips no candidate.
            this.currentKeyframe = this.findKeyframe(0.0f);
        }
        
        @Override
        public boolean updateKeyframe(final float n) {
            // Staying inside the current keyframe needs no search; a non-static keyframe still
            // reports a change because its value moves with progress.
            if (this.currentKeyframe.containsProgress(n)) {
                return !this.currentKeyframe.isStatic();
            }
            this.currentKeyframe = this.findKeyframe(n);
            // A keyframe switch always counts as a change.
            return true;
        }
        
        @Override
        public boolean isCachedKeyframe(final float previousProgress) {
            // A hit needs both the same keyframe object and the exact same progress as the
            // previous call; on a miss both are recorded.
            if (this.previousKeyframe == this.currentKeyframe && this.previousProgress == previousProgress) {
                return true;
            }
            this.previousKeyframe = this.currentKeyframe;
            this.previousProgress = previousProgress;
            return false;
        }
        
        @NonNull
        @Override
        public Keyframe<T> getCurrentKeyframe() {
            return this.currentKeyframe;
        }
        
        @Override
        public float getStartProgress() {
            // The span runs from the first keyframe's start to the last keyframe's end, so the
            // list order defines the range.
            return this.keyframes.get(0).getStartProgress();
        }
        
        @Override
        public float getEndProgress() {
            return this.keyframes.get(this.keyframes.size() - 1).getEndProgress();
        }
        
        @Override
        public boolean isEmpty() {
            return false;
        }
        
        /**
         * Tests the last keyframe by its start alone, so any progress at or past that start lands
         * there. It then scans backward from the second-to-last keyframe down to index 1, and
         * anything left goes to the first. For starts 0, 0.3 and 0.6 with progress 0.4, index 1 is
         * chosen if its range contains 0.4.
         */
        public final Keyframe<T> findKeyframe(final float n) {
            final Keyframe<T> keyframe = this.keyframes.get(this.keyframes.size() - 1);
            if (n >= keyframe.getStartProgress()) {
                return keyframe;
            }
            for (int i = this.keyframes.size() - 2; i >= 1; --i) {
                final Keyframe<T> candidate = this.keyframes.get(i);
                // The current keyframe is skipped because updateKeyframe has already found that it
                // does not contain the progress.
                if (this.currentKeyframe != candidate && candidate.containsProgress(n)) {
                    return candidate;
                }
            }
            // Index 0 is the fallback even when it does not contain n, for example progress below
            // the first start.
            return this.keyframes.get(0);
        }
    }
    
    public interface KeyframeProvider<T>
    {
        @FloatRange(from = 0.0, to = 1.0)
        float getStartProgress();
        
        @FloatRange(from = 0.0, to = 1.0)
        float getEndProgress();
        
        Keyframe<T> getCurrentKeyframe();
        
        /**
         * Returns true when the previous call's value can be reused; the single and list providers
         * also record this call's input.
         */
        boolean isCachedKeyframe(final float p0);
        
        /**
         * Moves to the keyframe holding the progress and returns whether listeners should be
         * notified.
         */
        boolean updateKeyframe(final float p0);
        
        boolean isEmpty();
    }
}
