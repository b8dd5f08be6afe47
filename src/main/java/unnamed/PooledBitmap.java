/*
 * One class with two modes chosen by type. In mode 0 it wraps a Bitmap together with the
 * BitmapPool it goes back to. In mode 1 it wraps a Bitmap resource plus Resources and returns a
 * new BitmapDrawable from each get(). value and delegate hold different types in each mode and
 * every method switches on type; any type other than 0 takes the mode-1 branch.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class PooledBitmap implements Resource, Initializable {
    /**
     * The BitmapPool in mode 0, or the wrapped Resource<Bitmap> in mode 1.
     */
    public final Object delegate;
    /**
     * The Bitmap in mode 0, or the Resources in mode 1.
     */
    public final Object value;
    public final int type;

    public PooledBitmap(Bitmap bitmap, BitmapPool bitmapPool) {
        this.type = 0;
        Objects.requireNonNull(bitmap, "Bitmap must not be null");
        this.value = bitmap;
        Objects.requireNonNull(bitmapPool, "BitmapPool must not be null");
        this.delegate = bitmapPool;
    }

    public PooledBitmap(Resources resources, Resource<Bitmap> resource) {
        this.type = 1;
        Objects.requireNonNull(resources, "Argument must not be null");
        this.value = resources;
        // resource is not null-checked here; wrap returns null before reaching this point when
        // given null.
        this.delegate = resource;
    }

    @Nullable
    public static PooledBitmap obtain(@Nullable Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        if (bitmap == null) {
            return null;
        }
        return new PooledBitmap(bitmap, bitmapPool);
    }

    @Nullable
    public static Resource<BitmapDrawable> wrap(@NonNull Resources resources, @Nullable Resource<Bitmap> resource) {
        if (resource == null) {
            return null;
        }
        return new PooledBitmap(resources, resource);
    }

    @Override
    public int getSize() {
        switch (this.type) {
            case 0:
                // In mode 0 the size is computed from the bitmap itself; in mode 1 it is the
                // wrapped resource's size.
                return StringTable.getBitmapByteSize((Bitmap) this.value);
            default:
                return ((Resource) this.delegate).getSize();
        }
    }

    @Override
    public Class getResourceClass() {
        switch (this.type) {
            case 0:
                return Bitmap.class;
            default:
                return BitmapDrawable.class;
        }
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 0:
                return (Bitmap) this.value;
            default:
                // Builds a new drawable on every call around the wrapped resource's current
                // Bitmap.
                return new BitmapDrawable((Resources) this.value, (Bitmap) ((Resource) this.delegate).get());
        }
    }

    @Override
    public void initialize() {
        switch (this.type) {
            case 0:
                ((Bitmap) this.value).prepareToDraw();
                return;
            default:
                Resource<Bitmap> resource = (Resource) this.delegate;
                // Only a wrapped resource that is Initializable gets initialized; any other is
                // left as is.
                if (resource instanceof Initializable) {
                    ((Initializable) resource).initialize();
                    return;
                }
                return;
        }
    }

    @Override
    public void recycle() {
        switch (this.type) {
            case 0:
                ((BitmapPool) this.delegate).put((Bitmap) this.value);
                return;
            default:
                ((Resource) this.delegate).recycle();
                return;
        }
    }
}
