/*
 * Binds the item_networks_list_add layout, a LinearLayout holding one KNButtonView, to a typed
 * field. Both inflate overloads pass the new tree to bind. bind looks up the button by id and
 * stores it with the root, or throws naming it if it is absent.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;

public final class ItemNetworksListAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNButtonView btnAddKeenetic;

  private ItemNetworksListAddBinding(@NonNull LinearLayout rootView,
      @NonNull KNButtonView btnAddKeenetic) {
    this.rootView = rootView;
    this.btnAddKeenetic = btnAddKeenetic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworksListAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworksListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used for layout params. It is added to parent
    // only when attachToParent is true, and then a null parent throws.
    View root = inflater.inflate(R.layout.item_networks_list_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworksListAddBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // With a single lookup, the labeled block exits early only when btn_add_keenetic is absent,
    // and id then names that view.
    missingId: {
      id = R.id.btn_add_keenetic;
      KNButtonView btnAddKeenetic = ViewBindings.findChildViewById(rootView, id);
      if (btnAddKeenetic == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookup
      // has succeeded.
      return new ItemNetworksListAddBinding((LinearLayout) rootView, btnAddKeenetic);
    }
    // Resolves the button's id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
