package com.cybevel.omega.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevel.omega.R;
import com.cybevel.omega.exposed.UnderlinedTextView;

import java.util.Objects;

/**
 * Binding for info_banner_omega, whose views are inflated directly into the given parent, the root.
 */
public final class InfoBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View border;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final UnderlinedTextView underlinedText;

  private InfoBannerBinding(@NonNull View rootView, @NonNull View border,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView title,
      @NonNull UnderlinedTextView underlinedText) {
    this.rootView = rootView;
    this.border = border;
    this.text = text;
    this.title = title;
    this.underlinedText = underlinedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.info_banner_omega, parent);
    return bind(parent);
  }

  @NonNull
  public static InfoBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.underlinedText;
      UnderlinedTextView underlinedText = ViewBindings.findChildViewById(rootView, id);
      if (underlinedText == null) {
        break missingId;
      }

      return new InfoBannerBinding(rootView, border, text, title, underlinedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
