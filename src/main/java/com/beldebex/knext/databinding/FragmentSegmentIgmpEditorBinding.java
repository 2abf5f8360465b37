/*
 * Binds the fragment_segment_igmp_editor layout, a LinearLayout root with a toolbar, an enable
 * switch and two KNActionView rows inside a container, to typed final fields. inflate creates the
 * hierarchy and hands the root to bind. bind resolves the five children in order and either
 * returns a fully populated binding or throws naming the first absent id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentSegmentIgmpEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container is exposed on its own, while the switch and both action views are also resolved
   * individually by their ids.
   */
  @NonNull
  public final LinearLayout llIgmpContainer;

  @NonNull
  public final KNSwitch swIgmpEnabled;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final KNActionView tvIgmpConnection;

  @NonNull
  public final KNActionView tvIgmpProtocol;

  private FragmentSegmentIgmpEditorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIgmpContainer, @NonNull KNSwitch swIgmpEnabled,
      @NonNull Toolbar toolbar, @NonNull KNActionView tvIgmpConnection,
      @NonNull KNActionView tvIgmpProtocol) {
    this.rootView = rootView;
    this.llIgmpContainer = llIgmpContainer;
    this.swIgmpEnabled = swIgmpEnabled;
    this.toolbar = toolbar;
    this.tvIgmpConnection = tvIgmpConnection;
    this.tvIgmpProtocol = tvIgmpProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSegmentIgmpEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentIgmpEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without adding it;
    // addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_segment_igmp_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSegmentIgmpEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llIgmpContainer;
      LinearLayout llIgmpContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIgmpContainer == null) {
        break missingId;
      }

      // This id and the two KNActionView ids below are written in snake case, while the fields use
      // camelCase; the layout must keep these exact ids.
      id = R.id.sw_igmp_enabled;
      KNSwitch swIgmpEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swIgmpEnabled == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_igmp_connection;
      // The declared type must match the view in the layout; a different class at this id fails
      // with ClassCastException rather than the missing-view message.
      KNActionView tvIgmpConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvIgmpConnection == null) {
        break missingId;
      }

      id = R.id.tv_igmp_protocol;
      KNActionView tvIgmpProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvIgmpProtocol == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's outermost element must be a
      // LinearLayout.
      return new FragmentSegmentIgmpEditorBinding((LinearLayout) rootView, llIgmpContainer,
          swIgmpEnabled, toolbar, tvIgmpConnection, tvIgmpProtocol);
    }
    // Only the first absent view is reported. For example, if tv_igmp_connection and
    // tv_igmp_protocol are both missing, the message names tv_igmp_connection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
