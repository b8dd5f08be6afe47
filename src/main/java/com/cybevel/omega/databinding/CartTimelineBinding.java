package com.cybevel.omega.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevel.omega.R;

import java.util.Objects;

/**
 * Binding for cart_timeline_omega, whose views are inflated directly into the given parent, the
 * root.
 */
public final class CartTimelineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatImageView state1Ico;

  @NonNull
  public final AppCompatTextView state1Txt;

  @NonNull
  public final AppCompatImageView state2Ico;

  @NonNull
  public final AppCompatTextView state2Txt;

  @NonNull
  public final AppCompatImageView state3Ico;

  @NonNull
  public final AppCompatTextView state3Txt;

  private CartTimelineBinding(@NonNull View rootView, @NonNull View line1, @NonNull View line2,
      @NonNull AppCompatImageView state1Ico, @NonNull AppCompatTextView state1Txt,
      @NonNull AppCompatImageView state2Ico, @NonNull AppCompatTextView state2Txt,
      @NonNull AppCompatImageView state3Ico, @NonNull AppCompatTextView state3Txt) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.state1Ico = state1Ico;
    this.state1Txt = state1Txt;
    this.state2Ico = state2Ico;
    this.state2Txt = state2Txt;
    this.state3Ico = state3Ico;
    this.state3Txt = state3Txt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.cart_timeline_omega, parent);
    return bind(parent);
  }

  @NonNull
  public static CartTimelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.state1Ico;
      AppCompatImageView state1Ico = ViewBindings.findChildViewById(rootView, id);
      if (state1Ico == null) {
        break missingId;
      }

      id = R.id.state1Txt;
      AppCompatTextView state1Txt = ViewBindings.findChildViewById(rootView, id);
      if (state1Txt == null) {
        break missingId;
      }

      id = R.id.state2Ico;
      AppCompatImageView state2Ico = ViewBindings.findChildViewById(rootView, id);
      if (state2Ico == null) {
        break missingId;
      }

      id = R.id.state2Txt;
      AppCompatTextView state2Txt = ViewBindings.findChildViewById(rootView, id);
      if (state2Txt == null) {
        break missingId;
      }

      id = R.id.state3Ico;
      AppCompatImageView state3Ico = ViewBindings.findChildViewById(rootView, id);
      if (state3Ico == null) {
        break missingId;
      }

      id = R.id.state3Txt;
      AppCompatTextView state3Txt = ViewBindings.findChildViewById(rootView, id);
      if (state3Txt == null) {
        break missingId;
      }

      return new CartTimelineBinding(rootView, line1, line2, state1Ico, state1Txt, state2Ico,
          state2Txt, state3Ico, state3Txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
