/*
 * Binds the fragment_icons_list_icons layout, a ConstraintLayout root with nine required children:
 * three LinearLayouts, three ImageViews and three TextViews, named for a first, second and third
 * slot. inflate builds the tree and hands it to bind. bind finds all nine children before it calls
 * the private constructor, so a returned binding has every field set. A missing child makes bind
 * throw an exception that names that child's resource.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentIconsListIconsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconFirst;

  @NonNull
  public final ImageView ivIconSecond;

  @NonNull
  public final ImageView ivIconThird;

  @NonNull
  public final LinearLayout llIconFirst;

  @NonNull
  public final LinearLayout llIconSecond;

  @NonNull
  public final LinearLayout llIconThird;

  @NonNull
  public final TextView tvIconFirst;

  @NonNull
  public final TextView tvIconSecond;

  @NonNull
  public final TextView tvIconThird;

  private FragmentIconsListIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconFirst, @NonNull ImageView ivIconSecond, @NonNull ImageView ivIconThird,
      @NonNull LinearLayout llIconFirst, @NonNull LinearLayout llIconSecond,
      @NonNull LinearLayout llIconThird, @NonNull TextView tvIconFirst,
      @NonNull TextView tvIconSecond, @NonNull TextView tvIconThird) {
    this.rootView = rootView;
    this.ivIconFirst = ivIconFirst;
    this.ivIconSecond = ivIconSecond;
    this.ivIconThird = ivIconThird;
    this.llIconFirst = llIconFirst;
    this.llIconSecond = llIconSecond;
    this.llIconThird = llIconThird;
    this.tvIconFirst = tvIconFirst;
    this.tvIconSecond = tvIconSecond;
    this.tvIconThird = tvIconThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIconsListIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconsListIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated ConstraintLayout. With true, LayoutInflater would
    // return the parent, and bind would search and cast that instead.
    View root = inflater.inflate(R.layout.fragment_icons_list_icons, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIconsListIconsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // The lookups go through the images first, then the containers, then the texts. When several
    // children are missing, only the first one in that order appears in the exception.
    missingId: {
      // For example, if ivIconFirst is found but ivIconSecond is not, id equals R.id.ivIconSecond
      // at the break and the message names it.
      id = R.id.ivIconFirst;
      ImageView ivIconFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFirst == null) {
        break missingId;
      }

      id = R.id.ivIconSecond;
      ImageView ivIconSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSecond == null) {
        break missingId;
      }

      id = R.id.ivIconThird;
      ImageView ivIconThird = ViewBindings.findChildViewById(rootView, id);
      if (ivIconThird == null) {
        break missingId;
      }

      id = R.id.llIconFirst;
      LinearLayout llIconFirst = ViewBindings.findChildViewById(rootView, id);
      if (llIconFirst == null) {
        break missingId;
      }

      id = R.id.llIconSecond;
      LinearLayout llIconSecond = ViewBindings.findChildViewById(rootView, id);
      if (llIconSecond == null) {
        break missingId;
      }

      id = R.id.llIconThird;
      LinearLayout llIconThird = ViewBindings.findChildViewById(rootView, id);
      if (llIconThird == null) {
        break missingId;
      }

      id = R.id.tvIconFirst;
      TextView tvIconFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvIconFirst == null) {
        break missingId;
      }

      id = R.id.tvIconSecond;
      TextView tvIconSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvIconSecond == null) {
        break missingId;
      }

      id = R.id.tvIconThird;
      TextView tvIconThird = ViewBindings.findChildViewById(rootView, id);
      if (tvIconThird == null) {
        break missingId;
      }

      // ClassCastException if the view given to bind is not a ConstraintLayout, raised only after
      // all nine lookups succeeded.
      return new FragmentIconsListIconsBinding((ConstraintLayout) rootView, ivIconFirst,
          ivIconSecond, ivIconThird, llIconFirst, llIconSecond, llIconThird, tvIconFirst,
          tvIconSecond, tvIconThird);
    }
    // Converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
