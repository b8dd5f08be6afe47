/*
 * Adapts a bitmap transformer to an animated drawable. The first frame is wrapped in a pooled
 * resource and run through the wrapped transformer, and the transformer and resulting bitmap are
 * then handed to the drawable's frame loader. Cache key, equality and hash all delegate to the
 * wrapped transformer, so two adapters around equal transformers are interchangeable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;
import java.util.Objects;

public class DrawableTransformation implements Transformer<AnimatedDrawable> {
    public final Transformer<Bitmap> wrapped;

    public DrawableTransformation(Transformer<Bitmap> wrapped) {
        Objects.requireNonNull(wrapped, "Argument must not be null");
        this.wrapped = wrapped;
    }

    @Override
    @NonNull
    public Resource<AnimatedDrawable> transform(@NonNull Context context, @NonNull Resource<AnimatedDrawable> resource, int resourceWidth, int resourceHeight) {
        AnimatedDrawable animatedDrawable = resource.get();
        BitmapPool bitmapPool = Glide.get(context).b_3;
        Bitmap bitmap = animatedDrawable.getFirstFrame();
        PooledBitmap pooledBitmap = new PooledBitmap(bitmap, bitmapPool);
        Resource<Bitmap> transformed = this.wrapped.transform(context, pooledBitmap, resourceWidth, resourceHeight);
        // The wrapped transformer may return its input unchanged; the pooled wrapper is recycled
        // only when a different resource came back, since otherwise the bitmap read next would be
        // the recycled one.
        if (!pooledBitmap.equals(transformed)) {
            pooledBitmap.recycle();
        }
        Bitmap transformedBitmap = transformed.get();
        Transformer<Bitmap> bitmapTransformation = this.wrapped;
        Animator animator = animatedDrawable.animator;
        animator.frameLoader.setFrameTransformation(bitmapTransformation, transformedBitmap);
        // The same resource is returned; the change takes effect through the frame loader, not
        // through a new resource.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object object) {
        // Equal exactly when the wrapped transformers are equal, which matches hashCode.
        if (!(object instanceof DrawableTransformation)) return false;
        DrawableTransformation drawableTransformation2 = (DrawableTransformation)object;
        return this.wrapped.equals(drawableTransformation2.wrapped);
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }
}
