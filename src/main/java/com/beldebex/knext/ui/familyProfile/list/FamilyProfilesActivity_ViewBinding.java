/*
 * Attaches the familyProfiles RecyclerView from the activity's window to its field and detaches it
 * on unbind. After unbind, the binding holds no reference to the activity.
 */
package com.beldebex.knext.ui.familyProfile.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class FamilyProfilesActivity_ViewBinding implements Unbinder {
  private FamilyProfilesActivity target;

  public FamilyProfilesActivity_ViewBinding(FamilyProfilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyProfilesActivity_ViewBinding(FamilyProfilesActivity target, View source) {
    this.target = target;

    // This may assign null when the layout lacks R.id.familyProfiles. A view of another type under
    // that id fails the cast.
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
