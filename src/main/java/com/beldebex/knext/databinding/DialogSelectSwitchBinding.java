/*
 * Wraps the dialog_select_switch layout, whose root is a LinearLayout holding a ListView. inflate
 * builds the views from the layout, and bind checks that the lvSwitch child exists, returning a
 * binding with typed access to it or throwing when it is absent.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class DialogSelectSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSwitch;

  private DialogSelectSwitchBinding(@NonNull LinearLayout rootView, @NonNull ListView lvSwitch) {
    this.rootView = rootView;
    this.lvSwitch = lvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_switch, parent, false);
    // With attachToParent true the root is added to parent explicitly, so a parent must be given
    // in that case; the one-argument overload passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ListView lvSwitch = ViewBindings.findChildViewById(rootView, R.id.lvSwitch);
      if (lvSwitch == null) {
        id = R.id.lvSwitch;
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type fails here with
      // a ClassCastException.
      return new DialogSelectSwitchBinding((LinearLayout) rootView, lvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
