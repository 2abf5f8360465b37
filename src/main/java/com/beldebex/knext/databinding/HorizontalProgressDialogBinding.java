/*
 * Binds the horizontal progress dialog layout: a KNProgressBar and two KNActionView rows under a
 * LinearLayout root. Both inflate overloads route the new tree through bind. bind looks up the
 * three children in order, stops at the first missing one, and otherwise builds the binding
 * through the private constructor, which only stores references.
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
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNProgressBar;

public final class HorizontalProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNActionView avInfo;

  @NonNull
  public final KNProgressBar pbProgress;

  /**
   * Declared as KNActionView, not TextView, despite its tv prefix.
   */
  @NonNull
  public final KNActionView tvTitle;

  private HorizontalProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull KNActionView avInfo, @NonNull KNProgressBar pbProgress,
      @NonNull KNActionView tvTitle) {
    this.rootView = rootView;
    this.avInfo = avInfo;
    this.pbProgress = pbProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching happens in the branch below and needs a non-null parent.
    View root = inflater.inflate(R.layout.horizontal_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalProgressDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // If avInfo exists but pbProgress does not, the block exits at the second check with id set
      // to pbProgress, and tvTitle is not searched.
      id = R.id.avInfo;
      KNActionView avInfo = ViewBindings.findChildViewById(rootView, id);
      if (avInfo == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      KNProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      KNActionView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HorizontalProgressDialogBinding((LinearLayout) rootView, avInfo, pbProgress,
          tvTitle);
    }
    // Converts the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
