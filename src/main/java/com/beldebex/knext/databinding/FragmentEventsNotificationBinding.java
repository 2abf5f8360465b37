/*
 * Wraps the fragment_events_notification layout: a LinearLayout root with two required TextViews,
 * one for a date-time and one for a message. inflate inflates without attaching and passes the
 * root to bind. bind looks both views up in order and builds the object only when both exist.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentEventsNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names are camelCase forms of the underscore ids tv_date_time and
   * tv_notification_message. bind reads the underscore constants, so renaming either id in the
   * layout needs the matching R.id reference here changed too.
   */
  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvNotificationMessage;

  private FragmentEventsNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDateTime, @NonNull TextView tvNotificationMessage) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
    this.tvNotificationMessage = tvNotificationMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_events_notification, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_notification_message;
      TextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      return new FragmentEventsNotificationBinding((LinearLayout) rootView, tvDateTime,
          tvNotificationMessage);
    }
    // If both views are absent, id still holds R.id.tv_date_time, so only that first one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
