/*
 * Binds the design_kn_cd_internet_button layout, whose root is a LinearLayout, to its icon and
 * text views. inflate creates the view tree and hands the root to bind. bind resolves ivIcon and
 * then text, throwing on the first missing id, before the private constructor stores them.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class DesignKnCdInternetButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView text;

  /**
   * Only bind calls this, once both children are known to be non-null.
   */
  private DesignKnCdInternetButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignKnCdInternetButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root without parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignKnCdInternetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by the branch below so it
    // happens once.
    View root = inflater.inflate(R.layout.design_kn_cd_internet_button, parent, false);
    if (attachToParent) {
      // Dereferences parent, so it must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignKnCdInternetButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.ivIcon;
      // Found views are returned as AppCompatImageView and TextView as declared, so a layout using
      // other classes under these ids would not match these types.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails with ClassCastException.
      return new DesignKnCdInternetButtonBinding((LinearLayout) rootView, ivIcon, text);
    }
    // For example, a layout without text makes the message end in package:id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
