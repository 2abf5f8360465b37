/*
 * Binds the fragment_dns_servers layout, whose ConstraintLayout root holds six required child
 * views: two custom design views, a progress bar, a LinearLayout, a NestedScrollView and a
 * Toolbar. Either inflate overload inflates the layout and delegates to bind, which resolves the
 * six views by id in a fixed order and builds the binding through the private constructor. A
 * missing id stops bind at that view and raises a NullPointerException naming it. Otherwise every
 * field is non-null and fixed for the life of the binding.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNProgressBar;

public final class FragmentDnsServersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNActionView knaDescription;

  @NonNull
  public final KNButtonView knbAddServer;

  @NonNull
  public final KNProgressBar knpbLoading;

  @NonNull
  public final LinearLayout llServers;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores references only; bind has already null-checked each one before calling.
   */
  private FragmentDnsServersBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNActionView knaDescription, @NonNull KNButtonView knbAddServer,
      @NonNull KNProgressBar knpbLoading, @NonNull LinearLayout llServers,
      @NonNull NestedScrollView nsvContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.knaDescription = knaDescription;
    this.knbAddServer = knbAddServer;
    this.knpbLoading = knpbLoading;
    this.llServers = llServers;
    this.nsvContent = nsvContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDnsServersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout width and height attributes are not applied
    // as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDnsServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the layout root itself. When attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_dns_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDnsServersBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // id is overwritten before each lookup. For example, if nsvContent is missing and everything
    // before it is present, id is R.id.nsvContent at the break and toolbar is never checked.
    missingId: {
      id = R.id.knaDescription;
      KNActionView knaDescription = ViewBindings.findChildViewById(rootView, id);
      if (knaDescription == null) {
        break missingId;
      }

      id = R.id.knbAddServer;
      KNButtonView knbAddServer = ViewBindings.findChildViewById(rootView, id);
      if (knbAddServer == null) {
        break missingId;
      }

      id = R.id.knpbLoading;
      KNProgressBar knpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (knpbLoading == null) {
        break missingId;
      }

      id = R.id.llServers;
      LinearLayout llServers = ViewBindings.findChildViewById(rootView, id);
      if (llServers == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind was given a root of another
      // type.
      return new FragmentDnsServersBinding((ConstraintLayout) rootView, knaDescription,
          knbAddServer, knpbLoading, llServers, nsvContent, toolbar);
    }
    // Runs only after a break; the resource name of the failing id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
