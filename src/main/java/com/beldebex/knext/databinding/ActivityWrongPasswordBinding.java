/*
 * Gives typed access to the four child views of the activity_wrong_password layout. inflate builds
 * the tree and may add it to a parent, and bind looks up btnDeleteRouter, btnOk, knetNewLogin and
 * knetPsw in that order. The private constructor then stores them under the LinearLayout root
 * returned by getRoot.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;

public final class ActivityWrongPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNButtonView btnDeleteRouter;

  @NonNull
  public final KNButtonView btnOk;

  @NonNull
  public final KNEditText knetNewLogin;

  @NonNull
  public final KNEditText knetPsw;

  /**
   * Stores references only. The two KNButtonView parameters share a type, as do the two KNEditText
   * parameters, so bind's argument order alone keeps each field on its own id.
   */
  private ActivityWrongPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull KNButtonView btnDeleteRouter, @NonNull KNButtonView btnOk,
      @NonNull KNEditText knetNewLogin, @NonNull KNEditText knetPsw) {
    this.rootView = rootView;
    this.btnDeleteRouter = btnDeleteRouter;
    this.btnOk = btnOk;
    this.knetNewLogin = knetNewLogin;
    this.knetPsw = knetPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater uses parent only for layout parameters.
    // Attaching is done by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wrong_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongPasswordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the error path below, and only the return ends the block
    // normally, so no binding ever holds a missing view.
    missingId: {
      id = R.id.btnDeleteRouter;
      KNButtonView btnDeleteRouter = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteRouter == null) {
        break missingId;
      }

      id = R.id.btnOk;
      KNButtonView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.knetNewLogin;
      KNEditText knetNewLogin = ViewBindings.findChildViewById(rootView, id);
      if (knetNewLogin == null) {
        break missingId;
      }

      id = R.id.knetPsw;
      KNEditText knetPsw = ViewBindings.findChildViewById(rootView, id);
      if (knetPsw == null) {
        break missingId;
      }

      return new ActivityWrongPasswordBinding((LinearLayout) rootView, btnDeleteRouter, btnOk,
          knetNewLogin, knetPsw);
    }
    // id still names the failed lookup, so a missing knetPsw yields a message ending in
    // id/knetPsw. A root that is not a LinearLayout instead fails at the cast above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
