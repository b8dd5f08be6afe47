/*
 * Binds the holo_view layout, inflated straight into a caller's parent, to typed fields for one
 * image view and two view stubs. inflate adds the layout's views under the parent, then bind
 * searches that parent for the three child IDs in a fixed order. The first ID not found ends the
 * search and is named in a NullPointerException. All fields are final and set only through the
 * private constructor.
 */
package com.cybevel.holo2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevel.holo2.R;

import java.util.Objects;

public final class HoloViewBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view given to bind, not a view from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imageViewInternal;

  @NonNull
  public final ViewStub videoViewInternalStub;

  @NonNull
  public final ViewStub zoomableImageViewInternalStub;

  private HoloViewBinding(@NonNull View rootView, @NonNull AppCompatImageView imageViewInternal,
      @NonNull ViewStub videoViewInternalStub, @NonNull ViewStub zoomableImageViewInternalStub) {
    this.rootView = rootView;
    this.imageViewInternal = imageViewInternal;
    this.videoViewInternalStub = videoViewInternalStub;
    this.zoomableImageViewInternalStub = zoomableImageViewInternalStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HoloViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required here because the layout's views are added into it rather than returned
    // as a separate root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.holo_view, parent);
    // The inflated views are now children of parent, so the lookup starts from parent.
    return bind(parent);
  }

  @NonNull
  public static HoloViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break the failing one is still known: if the image
    // view is found but the video stub is not, id is R.id.videoViewInternalStub when the block
    // exits.
    int id;
    missingId: {
      id = R.id.imageViewInternal;
      AppCompatImageView imageViewInternal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInternal == null) {
        break missingId;
      }

      id = R.id.videoViewInternalStub;
      ViewStub videoViewInternalStub = ViewBindings.findChildViewById(rootView, id);
      if (videoViewInternalStub == null) {
        break missingId;
      }

      id = R.id.zoomableImageViewInternalStub;
      ViewStub zoomableImageViewInternalStub = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImageViewInternalStub == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new HoloViewBinding(rootView, imageViewInternal, videoViewInternalStub,
          zoomableImageViewInternalStub);
    }
    // Turns the numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
