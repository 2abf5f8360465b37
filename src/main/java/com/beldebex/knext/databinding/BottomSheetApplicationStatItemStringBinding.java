/*
 * Wraps the bottom_sheet_application_stat_item_string layout, a FrameLayout root holding the
 * tvName and tvValue text views. Both inflate overloads create the view tree and hand its root to
 * bind. bind finds each child by id and builds the holder only if both are present. Callers then
 * fill the two text views and place getRoot in the sheet.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;

@SuppressWarnings("ALL")
public final class BottomSheetApplicationStatItemStringBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private BottomSheetApplicationStatItemStringBinding(@NonNull FrameLayout rootView_, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView_ = rootView_;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BottomSheetApplicationStatItemStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetApplicationStatItemStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_application_stat_item_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetApplicationStatItemStringBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the child that was not found, and the exception
    // reports that id's resource name.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new BottomSheetApplicationStatItemStringBinding((FrameLayout) rootView, tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
