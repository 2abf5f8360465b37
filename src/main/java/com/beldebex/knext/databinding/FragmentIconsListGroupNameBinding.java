/*
 * Wraps the fragment_icons_list_group_name layout, whose root is itself a single TextView, so bind
 * does no child lookups. It casts the given view and uses that same object as both root and
 * tvName.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class FragmentIconsListGroupNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private FragmentIconsListGroupNameBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIconsListGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconsListGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the inflated TextView rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_icons_list_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIconsListGroupNameBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this check is the only guard, and a null view throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName and rootView are the same object. A root of any other type fails here with
    // ClassCastException.
    TextView tvName = (TextView) rootView;

    return new FragmentIconsListGroupNameBinding((TextView) rootView, tvName);
  }
}
