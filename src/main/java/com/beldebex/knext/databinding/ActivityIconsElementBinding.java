/*
 * Binds the icon element layout: a SquareLinearLayout root holding an ImageView and a TextView
 * found by ID, with the root also exposed as sllRoot. Views are resolved only in bind, and both
 * inflate overloads end there.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.widgets.SquareLinearLayout;

public final class ActivityIconsElementBinding implements ViewBinding {
  @NonNull
  private final SquareLinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final SquareLinearLayout sllRoot;

  private ActivityIconsElementBinding(@NonNull SquareLinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull SquareLinearLayout sllRoot) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.sllRoot = sllRoot;
  }

  @Override
  @NonNull
  public SquareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconsElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconsElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_icons_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconsElementBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so after a break this still holds the ID of
    // the first view not found.
    int id;
    missingId: {
      id = R.id.icon;
      // The icon is checked before the label, so if both are absent the error names only the icon.
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The root itself serves as sllRoot, so rootView and sllRoot are the same object.
      SquareLinearLayout sllRoot = (SquareLinearLayout) rootView;

      return new ActivityIconsElementBinding((SquareLinearLayout) rootView, icon, label, sllRoot);
    }
    // Reached only through a break; the resource name turns the numeric ID into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
