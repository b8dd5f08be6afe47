package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.cybevel.holo2.exposed.GlideRequests;

/**
 * Each call builds a new GlideRequests from the given Glide, lifecycle, tree node and context.
 */
public final class GlideRequestsFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager2 build(@NonNull Glide glide, @NonNull DateTimeFormats lifecycle,
      @NonNull EntryProvider requestManagerTreeNode, @NonNull Context context) {
    return new GlideRequests(glide, lifecycle, requestManagerTreeNode, context);
  }
}
