/*
 * Gives typed access to one row of the dialog_select_internet_safety_profile_lv_elem layout, whose
 * LinearLayout root holds a tvName text view. inflate builds the row and passes it to bind, which
 * checks for tvName and either returns a holder of final references or throws.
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

import com.beldebex.knext.R;

public final class DialogSelectInternetSafetyProfileLvElemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself under a second name, so llRoot and rootView are the same object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  private DialogSelectInternetSafetyProfileLvElemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectInternetSafetyProfileLvElemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectInternetSafetyProfileLvElemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation: parent only lends layout parameters, and with attachToParent
    // true it must be non-null.
    View root = inflater.inflate(R.layout.dialog_select_internet_safety_profile_lv_elem, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectInternetSafetyProfileLvElemBinding bind(@NonNull View rootView) {
    LinearLayout llRoot = (LinearLayout) rootView;

    int id;
    missingId: {
      // Unlike the multi-view bindings, id is set only inside the failure branch, which is the
      // single path that breaks out.
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      return new DialogSelectInternetSafetyProfileLvElemBinding((LinearLayout) rootView, llRoot,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
