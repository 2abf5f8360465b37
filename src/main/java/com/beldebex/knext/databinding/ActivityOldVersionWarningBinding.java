/*
 * Binds a ConstraintLayout-rooted warning layout with the same five widget IDs and types as the
 * update binding: skip and update buttons, an icon, a progress bar and a description text. Both
 * inflate overloads build the layout and pass its root to bind. bind requires every widget, casts
 * the root, and throws with the resource name of the first ID it cannot find.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class ActivityOldVersionWarningBinding implements ViewBinding {
  /**
   * Comes from casting the view given to bind, which therefore has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar pbUpdate;

  @NonNull
  public final TextView tvDesc;

  private ActivityOldVersionWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSkip, @NonNull Button btnUpdate, @NonNull ImageView ivIcon,
      @NonNull ProgressBar pbUpdate, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnUpdate = btnUpdate;
    this.ivIcon = ivIcon;
    this.pbUpdate = pbUpdate;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldVersionWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach getRoot itself, and the root receives no layout
    // params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldVersionWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the inflater only uses parent to build layout params, and the
    // view is added below when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_old_version_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldVersionWarningBinding bind(@NonNull View rootView) {
    // id stores the ID being looked up so that the code after the block can name the missing
    // widget.
    int id;
    missingId: {
      id = R.id.btnSkip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pbUpdate;
      ProgressBar pbUpdate = rootView.findViewById(id);
      if (pbUpdate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast to ConstraintLayout fails here with
      // ClassCastException if the root is another type.
      return new ActivityOldVersionWarningBinding((ConstraintLayout) rootView, btnSkip, btnUpdate,
          ivIcon, pbUpdate, tvDesc);
    }
    // Example: if pbUpdate is absent, id equals R.id.pbUpdate when the block exits, and that ID's
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
