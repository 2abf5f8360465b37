/*
 * Binds the routing-rule editor activity's views into its fields and sends clicks on the
 * source-address text, the interface text and the delete button to the activity's onClickListener.
 * The constructor must run before the activity reads any bound field, and unbind reverses it by
 * nulling the fields and detaching the three listeners. The host, gateway, network and mask views
 * and the status switch are optional and stay null when the layout lacks them, while the three
 * clickable views are required.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.keenetic.kn.R;
import com.beldebex.knext.ui.widgets.NextTextInputLayout;

public final class RoutingEditorActivity_ViewBinding implements Unbinder {
  private RoutingEditorActivity target;

  private View viewTvSourceAddress;

  private View viewTvIFace;

  private View viewIbDelete;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity
   * hierarchy, and the content must already be set or the required lookups throw.
   */
  public RoutingEditorActivity_ViewBinding(RoutingEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoutingEditorActivity_ViewBinding(final RoutingEditorActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: it throws IllegalStateException naming the handler if the id is absent, so
    // a layout without this view fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.tvSourceAddress, "method 'onClickListener'");
    target.tvSourceAddress = Utils.castView(view, R.id.tvSourceAddress, "field 'tvSourceAddress'", AppCompatTextView.class);
    // Kept apart from the activity's field so unbind can still detach the listener after that
    // field has been nulled.
    viewTvSourceAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // These views live in the knext resource package, not the kn one.
    target.etHost = Utils.findOptionalViewAsType(source, com.beldebex.knext.R.id.etHost, "field 'etHost'", TextInputEditText.class);
    // Optional lookups return null instead of throwing, so the activity must null-check each of
    // these fields before use.
    target.tilHost = Utils.findOptionalViewAsType(source, com.beldebex.knext.R.id.tilHost, "field 'tilHost'", NextTextInputLayout.class);
    target.etGateway = Utils.findOptionalViewAsType(source, com.beldebex.knext.R.id.etGateway, "field 'etGateway'", TextInputEditText.class);
    target.tilGateway = Utils.findOptionalViewAsType(source, com.beldebex.knext.R.id.tilGateway, "field 'tilGateway'", NextTextInputLayout.class);
    target.etNetwork = Utils.findOptionalViewAsType(source, com.beldebex.knext.R.id.etNetwork, "field 'etNetwork'", TextInputEditText.class);
    target.tilNetwork = Utils.findOptionalViewAsType(source, com.beldebex.knext.R.id.tilNetwork, "field 'tilNetwork'", NextTextInputLayout.class);
    target.etMask = Utils.findOptionalViewAsType(source, com.beldebex.knext.R.id.etMask, "field 'etMask'", TextInputEditText.class);
    target.tilMask = Utils.findOptionalViewAsType(source, com.beldebex.knext.R.id.tilMask, "field 'tilMask'", NextTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tvIFace, "method 'onClickListener'");
    target.tvIFace = Utils.castView(view, R.id.tvIFace, "field 'tvIFace'", AppCompatTextView.class);
    viewTvIFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // The switch is optional and gets no listener here, so any toggle handling must be set up
    // elsewhere on the activity.
    target.swStatus = Utils.findOptionalViewAsType(source, R.id.swStatus, "field 'swStatus'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.ibDelete, "method 'onClickListener'");
    target.ibDelete = Utils.castView(view, R.id.ibDelete, "field 'ibDelete'", ImageButton.class);
    viewIbDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    RoutingEditorActivity target = this.target;
    // A second unbind throws because the first one cleared target, which also keeps the listener
    // removals below from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSourceAddress = null;
    target.etHost = null;
    target.tilHost = null;
    target.etGateway = null;
    target.tilGateway = null;
    target.etNetwork = null;
    target.tilNetwork = null;
    target.etMask = null;
    target.tilMask = null;
    target.tvIFace = null;
    target.swStatus = null;
    target.ibDelete = null;

    // Removing the listeners drops the anonymous handlers that capture the activity, so no click
    // can reach it after unbind.
    viewTvSourceAddress.setOnClickListener(null);
    viewTvSourceAddress = null;
    viewTvIFace.setOnClickListener(null);
    viewTvIFace = null;
    viewIbDelete.setOnClickListener(null);
    viewIbDelete = null;
  }
}
