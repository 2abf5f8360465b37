/*
 * Binds the activity_find_device layout to four required views, cid, find, knbFind and knetCid,
 * under a FrameLayout root. inflate builds the layout and passes its root to bind, which looks the
 * IDs up in that order. bind stops at the first ID that is missing and throws an exception naming
 * it, so a returned binding has every field set.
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
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;

@SuppressWarnings("ALL")
public final class ActivityFindDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView cid;

  /**
   * find is typed as plain View, so a view of any class with this ID binds. Callers can use only
   * View methods on it unless they cast.
   */
  @NonNull
  public final View find;

  @NonNull
  public final KNButtonView knbFind;

  @NonNull
  public final KNEditText knetCid;

  private ActivityFindDeviceBinding(@NonNull FrameLayout rootView_, @NonNull TextView cid, @NonNull View find, @NonNull KNButtonView knbFind, @NonNull KNEditText knetCid) {
    this.rootView_ = rootView_;
    this.cid = cid;
    this.find = find;
    this.knbFind = knbFind;
    this.knetCid = knetCid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cid;
      // Assignment casts the found view to TextView. A view with this ID that is not a TextView
      // throws ClassCastException rather than being reported as missing.
      TextView cid = rootView.findViewById(id);
      if (cid == null) {
        break missingId;
      }

      id = R.id.find;
      View find = rootView.findViewById(id);
      if (find == null) {
        break missingId;
      }

      id = R.id.knbFind;
      KNButtonView knbFind = rootView.findViewById(id);
      if (knbFind == null) {
        break missingId;
      }

      id = R.id.knetCid;
      KNEditText knetCid = rootView.findViewById(id);
      if (knetCid == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must itself be a FrameLayout or
      // this cast throws.
      return new ActivityFindDeviceBinding((FrameLayout) rootView, cid, find, knbFind, knetCid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
