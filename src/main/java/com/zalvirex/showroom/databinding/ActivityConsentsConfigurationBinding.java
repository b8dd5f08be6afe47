package com.zalvirex.showroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvirex.showroom.R;

/** View binding of activity_consents_configuration. */
public final class ActivityConsentsConfigurationBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final View progressBar;
  @NonNull
  public final RecyclerView recyclerview;
  @NonNull
  public final View errorLayout;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final View retryButton;

  private ActivityConsentsConfigurationBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.recyclerview = rootView.findViewById(R.id.recyclerview);
    this.errorLayout = rootView.findViewById(R.id.errorLayout);
    this.errorText = rootView.findViewById(R.id.errorText);
    this.retryButton = rootView.findViewById(R.id.retryButton);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentsConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityConsentsConfigurationBinding(inflater.inflate(R.layout.activity_consents_configuration, null, false));
  }
}
