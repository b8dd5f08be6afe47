/*
 * Binds the video_view layout, whose root is itself a StyledPlayerView, so getRoot and
 * videoViewInternal return the same object. The one-argument inflate inflates with no parent and
 * without attaching. The three-argument form always inflates unattached and adds the root to
 * parent only when attachToParent is true. bind casts the root, so a root of another type fails
 * with ClassCastException.
 */
package com.cybevel.holo2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.cybevel.holo2.R;

public final class VideoViewBinding implements ViewBinding {
  @NonNull
  private final StyledPlayerView rootView;

  @NonNull
  public final StyledPlayerView videoViewInternal;

  private VideoViewBinding(@NonNull StyledPlayerView rootView,
      @NonNull StyledPlayerView videoViewInternal) {
    this.rootView = rootView;
    this.videoViewInternal = videoViewInternal;
  }

  @Override
  @NonNull
  public StyledPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use its layout params, while false keeps the inflater from
    // attaching; attaching happens below instead.
    View root = inflater.inflate(R.layout.video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null is caught here with a named
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check that the layout root is a StyledPlayerView.
    StyledPlayerView videoViewInternal = (StyledPlayerView) rootView;

    return new VideoViewBinding((StyledPlayerView) rootView, videoViewInternal);
  }
}
