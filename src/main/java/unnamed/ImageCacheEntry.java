/*
 * Adapts an r42 drawable to the xv base class: b() reports a size, c() the resource class,
 * initialize() prepares the current bitmap, and recycle() stops the drawable and clears its state.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageCacheEntry extends xv<r42>
{

    public ImageCacheEntry(r42 drawable) {
        super(drawable);
    }

    // size in bytes
    @Override
    public int b() {
        v42 gifDrawable = ((r42) this.a).a.b;
        return gifDrawable.a_4.b.getSizeInBytes() + gifDrawable.o;
    }

    // resource class
    @Override
    public Class<r42> c() {
        return r42.class;
    }

    /**
     * Calls Bitmap.prepareToDraw on l, which recycle nulls, so this must run before recycle.
     */
    @Override
    public void initialize() {
        ((r42) this.a).a.b.l.prepareToDraw();
    }

    @Override
    public void recycle() {
        r42 gifDrawable = (r42) this.a;
        gifDrawable.stop();
        gifDrawable.d = true;
        v42 gifState = gifDrawable.a.b;
        gifState.c.clear();
        Bitmap previousFrame = gifState.l;
        // The bitmap l and the task slots i, k and n are each handed off, then nulled, so a second
        // recycle skips them.
        if (previousFrame != null) {
            gifState.e.d(previousFrame);
            gifState.l = null;
        }

        gifState.f = false;
        v42.a loadTask = gifState.i;
        if (loadTask != null) {
            gifState.d.clear(loadTask);
            gifState.i = null;
        }

        loadTask = gifState.k;
        if (loadTask != null) {
            gifState.d.clear(loadTask);
            gifState.k = null;
        }

        loadTask = gifState.n;
        if (loadTask != null) {
            gifState.d.clear(loadTask);
            gifState.n = null;
        }

        gifState.a_4.clear();
        gifState.j = true;
    }
}
