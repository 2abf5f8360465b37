/*
 * Binds the single text view tvMessage of the layout bottom_sheet_application_stat_item_message
 * with its FrameLayout root. inflate passes the new tree to bind, which returns a binding only
 * when tvMessage exists under the root and throws otherwise.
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
public final class BottomSheetApplicationStatItemMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  /**
   * Never null once constructed, since bind throws instead of building a binding without it.
   */
  @NonNull
  public final TextView tvMessage;

  private BottomSheetApplicationStatItemMessageBinding(@NonNull FrameLayout rootView_, @NonNull TextView tvMessage) {
    this.rootView_ = rootView_;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BottomSheetApplicationStatItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetApplicationStatItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attach false gives the root layout params suited to that parent. A
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_application_stat_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetApplicationStatItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means tvMessage is missing, and id already holds its
    // value for the message.
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new BottomSheetApplicationStatItemMessageBinding((FrameLayout) rootView, tvMessage);
    }
    // Resolves the id to its package:id/name form so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
