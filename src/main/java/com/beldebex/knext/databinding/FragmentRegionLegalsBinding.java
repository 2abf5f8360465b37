/*
 * Binds the fragment_region_legals layout, a ConstraintLayout root with a next button, a list, a
 * toolbar, a title and an included block that is itself wrapped in a
 * FragmentAuthMainMigrationBinding. inflate creates the views and passes the root to bind. bind
 * looks up each child in order, binds the included block as it goes, and builds this object only
 * when every lookup succeeds.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentRegionLegalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Holds a nested binding instead of a View, so the included block's children are reached through
   * this object's own fields.
   */
  @NonNull
  public final FragmentAuthMainMigrationBinding migration;

  @NonNull
  public final RecyclerView rvLegalsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentRegionLegalsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull FragmentAuthMainMigrationBinding migration,
      @NonNull RecyclerView rvLegalsList, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.migration = migration;
    this.rvLegalsList = rvLegalsList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionLegalsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionLegalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets it supply layout params; addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_region_legals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionLegalsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.migration;
      // The included block is first found as a plain View by the id of its include, because its
      // concrete type is decided by the included layout.
      View migration = ViewBindings.findChildViewById(rootView, id);
      if (migration == null) {
        break missingId;
      }
      // Any exception thrown inside FragmentAuthMainMigrationBinding.bind is not caught here and
      // propagates directly, bypassing the missingId message below.
      FragmentAuthMainMigrationBinding binding_migration =
          FragmentAuthMainMigrationBinding.bind(migration);

      id = R.id.rvLegalsList;
      RecyclerView rvLegalsList = ViewBindings.findChildViewById(rootView, id);
      if (rvLegalsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails with ClassCastException at
      // this cast.
      return new FragmentRegionLegalsBinding((ConstraintLayout) rootView, btnNext,
          binding_migration, rvLegalsList, toolbar, tvTitle);
    }
    // id still holds the id that failed, so with both toolbar and tvTitle absent the message names
    // toolbar, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
