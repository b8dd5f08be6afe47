/*
 * Serves one of two roles, chosen by the constructor. Given a list, it is a keyframe source in
 * mode 0; given no arguments, it is a pool of at most 20 PoolItem objects in an ArrayDeque, in
 * mode 1. Both roles share the items field, so the list methods belong to mode 0 and obtain and
 * recycle to mode 1, and the wrong pairing can fail the cast.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

public abstract class KeyframeBuffer<V, O> implements KeyframeSource<V, O> {
    public final Object items;
    public int mode;

    @Override
    public boolean isStatic() {
        // Static when there are no keyframes, or when there is exactly one keyframe that is itself
        // static; two or more keyframes always count as not static.
        return ((List) this.items).isEmpty() || ((List) this.items).size() == 1 && ((Keyframe) ((List) this.items).get(0)).isStatic();
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return (List) this.items;
    }

    /**
     * Reuses a queued item when one is present and otherwise creates one through createPoolItem.
     */
    public PoolItem obtain() {
        PoolItem poolItem = (PoolItem)((Queue)this.items).poll();
        if (poolItem == null) {
            poolItem = this.createPoolItem();
        }
        return poolItem;
    }

    public void recycle(PoolItem poolItem) {
        // Caps the pool at 20; an item recycled while 20 are already queued is not kept.
        if (((Queue)this.items).size() < 20) {
            ((Queue)this.items).offer(poolItem);
        }
    }

    @Override
    public String toString() {
        // Pool mode falls back to the default Object text. An empty list gives an empty string,
        // and two values a and b give values=[a, b].
        if (this.mode != 0) return super.toString();
        StringBuilder stringBuilder = new StringBuilder();
        if (((List) this.items).isEmpty()) return stringBuilder.toString();
        stringBuilder.append("values=");
        stringBuilder.append(Arrays.toString(((List) this.items).toArray()));
        return stringBuilder.toString();
    }

    public abstract PoolItem createPoolItem();

    public KeyframeBuffer(List list) {
        this.mode = 0;
        this.items = list;
    }

    public KeyframeBuffer() {
        this.mode = 1;
        // Unused read of the shared character table.
        char[] chars = Util.charArray;
        this.items = new ArrayDeque<PoolItem>(20);
    }

    public KeyframeBuffer(Object v) {
        // Wraps one value in a single keyframe, so isStatic then depends only on that keyframe.
        this(Collections.singletonList(new Keyframe<>(v)));
    }
}
