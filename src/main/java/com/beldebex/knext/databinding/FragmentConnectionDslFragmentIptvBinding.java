/*
 * Holds typed references to the views of the fragment_connection_dsl_fragment_iptv layout, so
 * callers read fields instead of searching the tree themselves. Callers get an instance through
 * inflate, which builds the view tree from the layout resource and hands its root to bind, or they
 * call bind directly on a tree they already have. bind looks up each required child by resource ID
 * in a fixed order and either returns an instance with every field set or throws, so no field is
 * ever null. The class keeps no state beyond those final references.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.KNFConnectionIpv4View;
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.KNFConnectionIpv6View;

/**
 * Every field is final and assigned once in the private constructor, which only bind calls. The
 * button, text and action views come in three parallel sets suffixed First, Second and Third, each
 * named like the single set in FragmentConnectionDslFragmentIpvcParamsBinding.
 */
public final class FragmentConnectionDslFragmentIptvBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout, and the one getRoot
   * returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNButtonView btnAdd;

  @NonNull
  public final KNButtonView btnDeleteFirst;

  @NonNull
  public final KNButtonView btnDeleteSecond;

  @NonNull
  public final KNButtonView btnDeleteThird;

  @NonNull
  public final KNEditText etAdslVlanFirst;

  @NonNull
  public final KNEditText etAdslVlanSecond;

  @NonNull
  public final KNEditText etAdslVlanThird;

  @NonNull
  public final KNEditText etVciFirst;

  @NonNull
  public final KNEditText etVciSecond;

  @NonNull
  public final KNEditText etVciThird;

  @NonNull
  public final KNEditText etVdslVlanFirst;

  @NonNull
  public final KNEditText etVdslVlanSecond;

  @NonNull
  public final KNEditText etVdslVlanThird;

  @NonNull
  public final KNEditText etVpiFirst;

  @NonNull
  public final KNEditText etVpiSecond;

  @NonNull
  public final KNEditText etVpiThird;

  @NonNull
  public final KNFConnectionIpv4View knfIpv4;

  @NonNull
  public final KNFConnectionIpv6View knfIpv6;

  @NonNull
  public final KNActionView llEncapsulationFirst;

  @NonNull
  public final KNActionView llEncapsulationSecond;

  @NonNull
  public final KNActionView llEncapsulationThird;

  @NonNull
  public final LinearLayout llIpvcFirst;

  @NonNull
  public final LinearLayout llIpvcSecond;

  @NonNull
  public final LinearLayout llIpvcThird;

  @NonNull
  public final LinearLayout llPorts;

  /**
   * Only the RecyclerView itself is captured here; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvPorts;

  @NonNull
  public final KNInfo tvRoleDesc;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing.
   */
  private FragmentConnectionDslFragmentIptvBinding(@NonNull LinearLayout rootView,
      @NonNull KNButtonView btnAdd, @NonNull KNButtonView btnDeleteFirst,
      @NonNull KNButtonView btnDeleteSecond, @NonNull KNButtonView btnDeleteThird,
      @NonNull KNEditText etAdslVlanFirst, @NonNull KNEditText etAdslVlanSecond,
      @NonNull KNEditText etAdslVlanThird, @NonNull KNEditText etVciFirst,
      @NonNull KNEditText etVciSecond, @NonNull KNEditText etVciThird,
      @NonNull KNEditText etVdslVlanFirst, @NonNull KNEditText etVdslVlanSecond,
      @NonNull KNEditText etVdslVlanThird, @NonNull KNEditText etVpiFirst,
      @NonNull KNEditText etVpiSecond, @NonNull KNEditText etVpiThird,
      @NonNull KNFConnectionIpv4View knfIpv4, @NonNull KNFConnectionIpv6View knfIpv6,
      @NonNull KNActionView llEncapsulationFirst, @NonNull KNActionView llEncapsulationSecond,
      @NonNull KNActionView llEncapsulationThird, @NonNull LinearLayout llIpvcFirst,
      @NonNull LinearLayout llIpvcSecond, @NonNull LinearLayout llIpvcThird,
      @NonNull LinearLayout llPorts, @NonNull RecyclerView rvPorts, @NonNull KNInfo tvRoleDesc) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDeleteFirst = btnDeleteFirst;
    this.btnDeleteSecond = btnDeleteSecond;
    this.btnDeleteThird = btnDeleteThird;
    this.etAdslVlanFirst = etAdslVlanFirst;
    this.etAdslVlanSecond = etAdslVlanSecond;
    this.etAdslVlanThird = etAdslVlanThird;
    this.etVciFirst = etVciFirst;
    this.etVciSecond = etVciSecond;
    this.etVciThird = etVciThird;
    this.etVdslVlanFirst = etVdslVlanFirst;
    this.etVdslVlanSecond = etVdslVlanSecond;
    this.etVdslVlanThird = etVdslVlanThird;
    this.etVpiFirst = etVpiFirst;
    this.etVpiSecond = etVpiSecond;
    this.etVpiThird = etVpiThird;
    this.knfIpv4 = knfIpv4;
    this.knfIpv6 = knfIpv6;
    this.llEncapsulationFirst = llEncapsulationFirst;
    this.llEncapsulationSecond = llEncapsulationSecond;
    this.llEncapsulationThird = llEncapsulationThird;
    this.llIpvcFirst = llIpvcFirst;
    this.llIpvcSecond = llIpvcSecond;
    this.llIpvcThird = llIpvcThird;
    this.llPorts = llPorts;
    this.rvPorts = rvPorts;
    this.tvRoleDesc = tvRoleDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored LinearLayout itself, so attaching or detaching it moves the whole bound
    // tree with it.
    return rootView;
  }

  @NonNull
  public static FragmentConnectionDslFragmentIptvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against; use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionDslFragmentIptvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent while still
    // returning the inflated root. With true it would return parent instead, and bind would
    // receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_connection_dsl_fragment_iptv, parent, false);
    // A true attachToParent needs a non-null parent; with null this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionDslFragmentIptvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Because id is
    // overwritten just before every lookup, it still holds the failing ID when the block is left.
    // Lookups run in a fixed order, so only the first absent view is reported: with btnAdd present
    // and btnDeleteFirst absent, id ends as R.id.btnDeleteFirst and the remaining lookups never
    // run.
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById returns null when no view below rootView carries the ID. Its generic
      // result is cast to the declared type at each assignment, so a view with the right ID but
      // another class throws ClassCastException rather than taking the missing-ID path.
      KNButtonView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnDeleteFirst;
      KNButtonView btnDeleteFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFirst == null) {
        break missingId;
      }

      id = R.id.btnDeleteSecond;
      KNButtonView btnDeleteSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSecond == null) {
        break missingId;
      }

      id = R.id.btnDeleteThird;
      KNButtonView btnDeleteThird = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteThird == null) {
        break missingId;
      }

      id = R.id.etAdslVlanFirst;
      KNEditText etAdslVlanFirst = ViewBindings.findChildViewById(rootView, id);
      if (etAdslVlanFirst == null) {
        break missingId;
      }

      id = R.id.etAdslVlanSecond;
      KNEditText etAdslVlanSecond = ViewBindings.findChildViewById(rootView, id);
      if (etAdslVlanSecond == null) {
        break missingId;
      }

      id = R.id.etAdslVlanThird;
      KNEditText etAdslVlanThird = ViewBindings.findChildViewById(rootView, id);
      if (etAdslVlanThird == null) {
        break missingId;
      }

      id = R.id.etVciFirst;
      KNEditText etVciFirst = ViewBindings.findChildViewById(rootView, id);
      if (etVciFirst == null) {
        break missingId;
      }

      id = R.id.etVciSecond;
      KNEditText etVciSecond = ViewBindings.findChildViewById(rootView, id);
      if (etVciSecond == null) {
        break missingId;
      }

      id = R.id.etVciThird;
      KNEditText etVciThird = ViewBindings.findChildViewById(rootView, id);
      if (etVciThird == null) {
        break missingId;
      }

      id = R.id.etVdslVlanFirst;
      KNEditText etVdslVlanFirst = ViewBindings.findChildViewById(rootView, id);
      if (etVdslVlanFirst == null) {
        break missingId;
      }

      id = R.id.etVdslVlanSecond;
      KNEditText etVdslVlanSecond = ViewBindings.findChildViewById(rootView, id);
      if (etVdslVlanSecond == null) {
        break missingId;
      }

      id = R.id.etVdslVlanThird;
      KNEditText etVdslVlanThird = ViewBindings.findChildViewById(rootView, id);
      if (etVdslVlanThird == null) {
        break missingId;
      }

      id = R.id.etVpiFirst;
      KNEditText etVpiFirst = ViewBindings.findChildViewById(rootView, id);
      if (etVpiFirst == null) {
        break missingId;
      }

      id = R.id.etVpiSecond;
      KNEditText etVpiSecond = ViewBindings.findChildViewById(rootView, id);
      if (etVpiSecond == null) {
        break missingId;
      }

      id = R.id.etVpiThird;
      KNEditText etVpiThird = ViewBindings.findChildViewById(rootView, id);
      if (etVpiThird == null) {
        break missingId;
      }

      id = R.id.knfIpv4;
      KNFConnectionIpv4View knfIpv4 = ViewBindings.findChildViewById(rootView, id);
      if (knfIpv4 == null) {
        break missingId;
      }

      id = R.id.knfIpv6;
      KNFConnectionIpv6View knfIpv6 = ViewBindings.findChildViewById(rootView, id);
      if (knfIpv6 == null) {
        break missingId;
      }

      id = R.id.llEncapsulationFirst;
      KNActionView llEncapsulationFirst = ViewBindings.findChildViewById(rootView, id);
      if (llEncapsulationFirst == null) {
        break missingId;
      }

      id = R.id.llEncapsulationSecond;
      KNActionView llEncapsulationSecond = ViewBindings.findChildViewById(rootView, id);
      if (llEncapsulationSecond == null) {
        break missingId;
      }

      id = R.id.llEncapsulationThird;
      KNActionView llEncapsulationThird = ViewBindings.findChildViewById(rootView, id);
      if (llEncapsulationThird == null) {
        break missingId;
      }

      id = R.id.llIpvcFirst;
      LinearLayout llIpvcFirst = ViewBindings.findChildViewById(rootView, id);
      if (llIpvcFirst == null) {
        break missingId;
      }

      id = R.id.llIpvcSecond;
      LinearLayout llIpvcSecond = ViewBindings.findChildViewById(rootView, id);
      if (llIpvcSecond == null) {
        break missingId;
      }

      id = R.id.llIpvcThird;
      LinearLayout llIpvcThird = ViewBindings.findChildViewById(rootView, id);
      if (llIpvcThird == null) {
        break missingId;
      }

      id = R.id.llPorts;
      LinearLayout llPorts = ViewBindings.findChildViewById(rootView, id);
      if (llPorts == null) {
        break missingId;
      }

      id = R.id.rvPorts;
      RecyclerView rvPorts = ViewBindings.findChildViewById(rootView, id);
      if (rvPorts == null) {
        break missingId;
      }

      id = R.id.tvRoleDesc;
      KNInfo tvRoleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleDesc == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast requires rootView to be a
      // LinearLayout; otherwise ClassCastException is thrown here, after every lookup has already
      // run.
      return new FragmentConnectionDslFragmentIptvBinding((LinearLayout) rootView, btnAdd,
          btnDeleteFirst, btnDeleteSecond, btnDeleteThird, etAdslVlanFirst, etAdslVlanSecond,
          etAdslVlanThird, etVciFirst, etVciSecond, etVciThird, etVdslVlanFirst, etVdslVlanSecond,
          etVdslVlanThird, etVpiFirst, etVpiSecond, etVpiThird, knfIpv4, knfIpv6,
          llEncapsulationFirst, llEncapsulationSecond, llEncapsulationThird, llIpvcFirst,
          llIpvcSecond, llIpvcThird, llPorts, rvPorts, tvRoleDesc);
    }
    // getResourceName gives the full package:type/entry form, for example
    // "com.beldebex.knext:id/btnAdd" when btnAdd is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer, so the failure names the
    // view; callers of bind see an unchecked NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
