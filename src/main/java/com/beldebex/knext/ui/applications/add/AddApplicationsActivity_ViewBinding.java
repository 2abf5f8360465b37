/*
 * Binds the activity's lvApplications field to the view with that id and clears it again on
 * unbind.
 */
package com.beldebex.knext.ui.applications.add;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class AddApplicationsActivity_ViewBinding implements Unbinder {
  private AddApplicationsActivity target;

  public AddApplicationsActivity_ViewBinding(AddApplicationsActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddApplicationsActivity_ViewBinding(AddApplicationsActivity target, View source) {
    this.target = target;

    // A required lookup fails when the layout has no view with this id or the view is not a
    // ListView.
    target.lvApplications = Utils.findRequiredViewAsType(source, R.id.lvApplications, "field 'lvApplications'", ListView.class);
  }

  @Override
  public void unbind() {
    AddApplicationsActivity target = this.target;
    // target is nulled before the field is cleared, so a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvApplications = null;
  }
}
