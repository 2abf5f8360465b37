/*
 * Binds the activity_family_profiles layout, whose root must be a FrameLayout, to its single
 * required child familyProfiles, a RecyclerView. inflate builds the layout and calls bind, which
 * either returns a binding with both views set or throws an exception naming the missing ID.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;

@SuppressWarnings("ALL")
public final class ActivityFamilyProfilesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final RecyclerView familyProfiles;

  private ActivityFamilyProfilesBinding(@NonNull FrameLayout rootView_, @NonNull RecyclerView familyProfiles) {
    this.rootView_ = rootView_;
    this.familyProfiles = familyProfiles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityFamilyProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root. Attaching is then done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_family_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyProfilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.familyProfiles;
      // If familyProfiles is absent, id still holds its value and the exception below names it.
      RecyclerView familyProfiles = rootView.findViewById(id);
      if (familyProfiles == null) {
        break missingId;
      }

      return new ActivityFamilyProfilesBinding((FrameLayout) rootView, familyProfiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
