/*
 * Gives typed access to the views of one interval row from the activity_schedules_interval_element
 * layout: a delete button, a name label and the row container. inflate passes the inflated root to
 * bind. bind looks up the two children by id and takes the container from the root itself, so the
 * binding ends up holding the root under two fields.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

/**
 * An ViewBinding for the layout <code>activity_schedules_interval_element.xml</code>.
 */
public final class ActivitySchedulesIntervalElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibDelete;

  /**
   * Holds the same reference as rootView, so getRoot and llRoot return one object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  private ActivitySchedulesIntervalElementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibDelete, @NonNull LinearLayout llRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ibDelete = ibDelete;
    this.llRoot = llRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulesIntervalElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulesIntervalElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row's own root because attachToRoot is false. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_schedules_interval_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulesIntervalElementBinding bind(@NonNull View rootView) {
    // Only ibDelete and tvName are looked up, so they are the only ids the exception can name. A
    // root that is not a LinearLayout instead fails on the cast.
    int id;
    missingId: {
      id = R.id.ibDelete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      // The root view itself is the llRoot container
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast twice, once here and once for llRoot, and both casts yield the same
      // object.
      return new ActivitySchedulesIntervalElementBinding((LinearLayout) rootView, ibDelete, llRoot,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
