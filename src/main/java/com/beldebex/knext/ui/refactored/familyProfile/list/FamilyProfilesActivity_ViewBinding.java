/*
 * Finds the family profiles RecyclerView in FamilyProfilesActivity's window and stores it in the
 * activity, and unbind nulls that field so the activity keeps no stale view.
 */
package com.beldebex.knext.ui.refactored.familyProfile.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class FamilyProfilesActivity_ViewBinding implements Unbinder {
  private FamilyProfilesActivity target;

  public FamilyProfilesActivity_ViewBinding(FamilyProfilesActivity target) {
    // The window's decor view is the root, so the search covers the whole activity hierarchy; if
    // this runs before the content view is set, the optional lookup yields null.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyProfilesActivity_ViewBinding(FamilyProfilesActivity target, View source) {
    this.target = target;

    target.familyProfiles = Utils.findOptionalViewAsType(source, R.id.familyProfiles, "field 'familyProfiles'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FamilyProfilesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyProfiles = null;
  }
}
