/*
 * Binds the close button, list and toolbar title of the layout bottom_sheet_application_stat to
 * typed fields. inflate creates the tree and calls bind, which finds the three ids under the
 * FrameLayout root in order. It returns the binding only if all three exist and otherwise throws
 * with the name of the first missing id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;

@SuppressWarnings("ALL")
public final class BottomSheetApplicationStatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final Button btnClose;

  /**
   * A RecyclerView is required here; a view of another class under this id throws
   * ClassCastException in bind instead of counting as missing.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvToolBar;

  private BottomSheetApplicationStatBinding(@NonNull FrameLayout rootView_, @NonNull Button btnClose, @NonNull RecyclerView recyclerView, @NonNull TextView tvToolBar) {
    this.rootView_ = rootView_;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.tvToolBar = tvToolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BottomSheetApplicationStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetApplicationStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without being attached by the inflater. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.bottom_sheet_application_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetApplicationStatBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last looked-up id, so a break names the view that failed. For example, a
    // layout missing only tvToolBar passes the first two lookups and reports tvToolBar.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvToolBar;
      TextView tvToolBar = rootView.findViewById(id);
      if (tvToolBar == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new BottomSheetApplicationStatBinding((FrameLayout) rootView, btnClose, recyclerView, tvToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
