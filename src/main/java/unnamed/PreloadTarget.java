/*
 * Loads a resource at a fixed size. Once the resource is ready, it posts a message to a
 * main-looper handler that clears this target from its request manager. The clear runs on that
 * later message rather than inside the callback.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PreloadTarget<Z> extends SizedTarget<Z> {

  public static final Handler MESSAGE_HANDLER =
      new Handler(
          Looper.getMainLooper(),
          new Handler.Callback() {

            @Override
            public boolean handleMessage(Message message) {
              // Only MSG_CLEAR is handled. Any other what value returns false, so the handler does
              // not claim that message.
              if (message.what == MSG_CLEAR) {
                PreloadTarget target = (PreloadTarget) message.obj;
                target.request.clear(target);
                return true;
              }
              return false;
            }
          });

  private static final int MSG_CLEAR = 1;

  public final RequestManager2 request;

  public PreloadTarget(RequestManager2 request, int width, int height) {
    super(width, height);
    this.request = request;
  }

  @Override
  public void onResourceReady(@NonNull Z resource, @Nullable ResourceTransition<? super Z> transition) {
    MESSAGE_HANDLER.obtainMessage(MSG_CLEAR, this).sendToTarget();
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    // Do nothing.
  }
}
