/*
 * Wraps an AnimatedDrawable as a cacheable resource that reports its memory size and releases its
 * frame-loading state on recycle.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class GifDrawableResource
  extends DrawableResource<AnimatedDrawable>
{
  public GifDrawableResource(AnimatedDrawable paramGifDrawable)
  {
    super(paramGifDrawable);
  }
  
  @Override
  public int getSize()
  {
    FrameLoader localFrameLoader = drawable.state.frameLoader;
    // The size adds the decoder's byte size to the loader's frameSize. For example, 1000 decoder
    // bytes and a 4000-byte frame report 5000.
    return localFrameLoader.decoder.getByteSize() + localFrameLoader.frameSize;
  }
  
  @Override
  @NonNull
  public Class<AnimatedDrawable> getResourceClass()
  {
    return AnimatedDrawable.class;
  }
  
  @Override
  public void initialize()
  {
    // Calls prepareToDraw on the drawable's bitmap ahead of drawing.
    drawable.getBitmap().prepareToDraw();
  }
  
  @Override
  public void recycle()
  {
    // Playback stops before teardown. The drawable is then marked recycled, and the loader's
    // bitmap returns to the pool. Each of the current, next and pending frame targets is cleared
    // through the request manager and nulled, and the decoder is cleared last.
    drawable.stop();
    AnimatedDrawable localAnimatedDrawable = drawable;
    localAnimatedDrawable.recycled = true;
    FrameLoader localFrameLoader = localAnimatedDrawable.state.frameLoader;
    localFrameLoader.callbacks.clear();
    Bitmap localBitmap = localFrameLoader.bitmap;
    if (localBitmap != null)
    {
      localFrameLoader.bitmapPool.put(localBitmap);
      localFrameLoader.bitmap = null;
    }
    localFrameLoader.running = false;
    FrameLoader.FrameTarget localFrameTarget = localFrameLoader.currentFrame;
    if (localFrameTarget != null)
    {
      localFrameLoader.requestManager.clear(localFrameTarget);
      localFrameLoader.currentFrame = null;
    }
    localFrameTarget = localFrameLoader.nextFrame;
    if (localFrameTarget != null)
    {
      localFrameLoader.requestManager.clear(localFrameTarget);
      localFrameLoader.nextFrame = null;
    }
    localFrameTarget = localFrameLoader.pendingFrame;
    if (localFrameTarget != null)
    {
      localFrameLoader.requestManager.clear(localFrameTarget);
      localFrameLoader.pendingFrame = null;
    }
    localFrameLoader.decoder.clear();
    localFrameLoader.cleared = true;
  }
}
