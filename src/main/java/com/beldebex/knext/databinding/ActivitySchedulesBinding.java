/*
 * Wraps the activity_schedules layout, whose only required child is the lvSchedules RecyclerView
 * under a LinearLayout root. inflate passes the inflated root to bind, which either returns a
 * binding holding both views or throws naming the missing id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

/**
 * An ViewBinding for the layout <code>activity_schedules.xml</code>.
 */
public final class ActivitySchedulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvSchedules;

  private ActivitySchedulesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvSchedules) {
    this.rootView = rootView;
    this.lvSchedules = lvSchedules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. Attachment is
    // done by hand, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulesBinding bind(@NonNull View rootView) {
    // With a single lookup, the only id the exception can ever report is lvSchedules.
    int id;
    missingId: {
      id = R.id.lvSchedules;
      RecyclerView lvSchedules = ViewBindings.findChildViewById(rootView, id);
      if (lvSchedules == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout, because the cast is checked at run time.
      return new ActivitySchedulesBinding((LinearLayout) rootView, lvSchedules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
