/*
 * Wraps the design_info layout, a FrameLayout holding an ImageButton ibEndIcon and a TextView
 * tvText. bind looks up ibEndIcon first and tvText second. The first miss ends the block and
 * raises an exception naming that id, so the private constructor runs only with both views found.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;

@SuppressWarnings("ALL")
public final class DesignInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageButton ibEndIcon;

  @NonNull
  public final TextView tvText;

  private DesignInfoBinding(@NonNull FrameLayout rootView_, @NonNull ImageButton ibEndIcon, @NonNull TextView tvText) {
    this.rootView_ = rootView_;
    this.ibEndIcon = ibEndIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DesignInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; with attachToParent true and a null
    // parent, the addView below throws.
    View root = inflater.inflate(R.layout.design_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibEndIcon;
      // The view with this id must be an ImageButton; any other type fails on this assignment with
      // ClassCastException.
      ImageButton ibEndIcon = rootView.findViewById(id);
      if (ibEndIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Holds the root cast to FrameLayout; any other root type makes the cast throw before a
      // binding exists.
      return new DesignInfoBinding((FrameLayout) rootView, ibEndIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
