/*
 * Binds the select_switch_element layout: a RelativeLayout root and a required CheckBox cbPort.
 * The root is also exposed as rlMain, so rlMain and getRoot refer to the same view.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class SelectSwitchElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbPort;

  @NonNull
  public final RelativeLayout rlMain;

  private SelectSwitchElementBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbPort,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.cbPort = cbPort;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSwitchElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSwitchElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; with attachToParent true, the parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.select_switch_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSwitchElementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id = R.id.cbPort;
    CheckBox cbPort = ViewBindings.findChildViewById(rootView, id);
    // cbPort is the only lookup, so a missing one throws right away with its full resource name;
    // the root is not cast until after this check.
    if (cbPort == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rlMain is not searched for: it is the root itself, cast here, so a root that is not a
    // RelativeLayout throws ClassCastException at this line.
    RelativeLayout rlMain = (RelativeLayout) rootView;

    return new SelectSwitchElementBinding((RelativeLayout) rootView, cbPort, rlMain);
  }
}
