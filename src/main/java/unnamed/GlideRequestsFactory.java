/*
 * Factory that Glide's RequestManagerRetriever calls to build request managers, so each manager it
 * hands out is a GlideRequests built from the arguments it received.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.cybevel.holo2.exposed.GlideRequests;

public final class GlideRequestsFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
    // A new instance is built on each call; any reuse is left to the caller.
    return new GlideRequests(glide, lifecycle, requestManagerTreeNode, context);
  }
}
