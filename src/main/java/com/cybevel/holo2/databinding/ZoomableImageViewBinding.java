/*
 * Binds the zoomable_image_view layout, whose root is a PhotoView, exposing that one view both as
 * root and as zoomableImageViewInternal. inflate without a parent neither attaches nor gets layout
 * params from a parent. With a parent, the inflater reads its layout params and the root is added
 * to it only when attachToParent is true. bind has no child lookup, only a null check and a cast
 * to PhotoView.
 */
package com.cybevel.holo2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.cybevel.holo2.R;

public final class ZoomableImageViewBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView zoomableImageViewInternal;

  private ZoomableImageViewBinding(@NonNull PhotoView rootView,
      @NonNull PhotoView zoomableImageViewInternal) {
    this.rootView = rootView;
    this.zoomableImageViewInternal = zoomableImageViewInternal;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomableImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomableImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view itself, leaving that choice to the
    // attachToParent flag.
    View root = inflater.inflate(R.layout.zoomable_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomableImageViewBinding bind(@NonNull View rootView) {
    // Explicit check, since NonNull is only an annotation and does not reject null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PhotoView throws ClassCastException here rather than at first use.
    PhotoView zoomableImageViewInternal = (PhotoView) rootView;

    return new ZoomableImageViewBinding((PhotoView) rootView, zoomableImageViewInternal);
  }
}
