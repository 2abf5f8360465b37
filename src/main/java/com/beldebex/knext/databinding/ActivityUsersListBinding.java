/*
 * Binds the activity_users_list layout to a `KNActionView` and a `RecyclerView` held in final
 * fields. `inflate` creates the tree from the layout resource and passes the root to `bind`.
 * `bind` finds both children by ID and builds the holder only when both exist, otherwise throwing
 * with the missing view's resource name.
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
import com.beldebex.knext.ui.designItems.KNActionView;

public final class ActivityUsersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNActionView accessSettings;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityUsersListBinding(@NonNull LinearLayout rootView,
      @NonNull KNActionView accessSettings, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.accessSettings = accessSettings;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. `parent` contributes layout params, and the manual `addView`
    // below requires it to be non-null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_users_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Whichever lookup returns null breaks out with its ID still in `id`. If `accessSettings` is
    // missing, `recyclerView` is never searched and the error names `accessSettings`.
    missingId: {
      id = R.id.accessSettings;
      KNActionView accessSettings = ViewBindings.findChildViewById(rootView, id);
      if (accessSettings == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a `LinearLayout`, otherwise this cast throws `ClassCastException`.
      return new ActivityUsersListBinding((LinearLayout) rootView, accessSettings, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
