/*
 * Binds the two buttons of the layout activity_wrong_peer_key, btnConfirmChange and
 * btnDeleteRouter, together with its FrameLayout root. inflate hands the new tree to bind, which
 * requires both ids and throws for the first one not found.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;

@SuppressWarnings("ALL")
public final class ActivityWrongPeerKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  /**
   * Both button fields are non-null for the binding's lifetime because bind refuses to construct
   * without them.
   */
  @NonNull
  public final Button btnConfirmChange;

  @NonNull
  public final Button btnDeleteRouter;

  private ActivityWrongPeerKeyBinding(@NonNull FrameLayout rootView_, @NonNull Button btnConfirmChange, @NonNull Button btnDeleteRouter) {
    this.rootView_ = rootView_;
    this.btnConfirmChange = btnConfirmChange;
    this.btnDeleteRouter = btnDeleteRouter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityWrongPeerKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongPeerKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params unless attachToParent is true; that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wrong_peer_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongPeerKeyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run confirm-then-delete; if both are missing, only btnConfirmChange is reported.
    missingId: {
      id = R.id.btnConfirmChange;
      Button btnConfirmChange = rootView.findViewById(id);
      if (btnConfirmChange == null) {
        break missingId;
      }

      id = R.id.btnDeleteRouter;
      Button btnDeleteRouter = rootView.findViewById(id);
      if (btnDeleteRouter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityWrongPeerKeyBinding((FrameLayout) rootView, btnConfirmChange, btnDeleteRouter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
