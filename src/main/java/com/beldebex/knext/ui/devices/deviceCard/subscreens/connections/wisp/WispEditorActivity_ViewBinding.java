/*
 * Binds the WISP editor screen's views into fields of a WispEditorActivity and wires two buttons
 * to its methods, on top of the bindings the superclass makes for the shared Ethernet settings.
 * The constructor looks up every view by id under a root view, stores each one on the target, and
 * attaches click listeners to the delete and main buttons. unbind later clears the same fields and
 * listeners so the activity stops holding the views. A binding must be created after the
 * activity's layout is in place, and it can be unbound only once, because a second unbind throws.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.infrastructure.views.PasswordInput;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.BaseWithEthernetSettingsActivity_ViewBinding;

public class WispEditorActivity_ViewBinding extends BaseWithEthernetSettingsActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private WispEditorActivity target;

  /**
   * Delete button, kept so that unbind can remove its click listener.
   */
  private View view2131296357;

  /**
   * Main button, kept for the same reason as view2131296357.
   */
  private View view2131296360;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's whole window.
   */
  @UiThread
  public WispEditorActivity_ViewBinding(WispEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WispEditorActivity_ViewBinding(final WispEditorActivity target, View source) {
    // The superclass binds its own fields first, and the fields below are added to those.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class. A layout change that drops or retypes one of these views therefore fails here
    // at bind time, not later with a null field.
    target.etInterfaceDescription = Utils.findRequiredViewAsType(source, R.id.etInterfaceDescription, "field 'etInterfaceDescription'", EditText.class);
    target.swIsActive = Utils.findRequiredViewAsType(source, R.id.swIsActive, "field 'swIsActive'", Switch.class);
    target.swIsUsedForInternet = Utils.findRequiredViewAsType(source, R.id.swIsUsedForInternet, "field 'swIsUsedForInternet'", Switch.class);
    target.etSsid = Utils.findRequiredViewAsType(source, R.id.etSsid, "field 'etSsid'", EditText.class);
    target.btnBrowseNetwork = Utils.findRequiredViewAsType(source, R.id.btnBrowseNetwork, "field 'btnBrowseNetwork'", Button.class);
    target.btnQrCodeScan = Utils.findRequiredViewAsType(source, R.id.btnQrCodeScan, "field 'btnQrCodeScan'", Button.class);
    target.spSecurityType = Utils.findRequiredViewAsType(source, R.id.spSecurityType, "field 'spSecurityType'", Spinner.class);
    target.llWepKeys = Utils.findRequiredViewAsType(source, R.id.llWepKeys, "field 'llWepKeys'", LinearLayout.class);
    // Bound as a ViewGroup rather than as a concrete layout class, so any container type under
    // this id is accepted.
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.llPassword, "field 'llPassword'", ViewGroup.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.spChannelNumber = Utils.findRequiredViewAsType(source, R.id.spChannelNumber, "field 'spChannelNumber'", Spinner.class);
    target.spChannelWidth = Utils.findRequiredViewAsType(source, R.id.spChannelWidth, "field 'spChannelWidth'", Spinner.class);
    target.swIpIsAutoSettings = Utils.findRequiredViewAsType(source, R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'", Switch.class);
    target.llManualPart = Utils.findRequiredViewAsType(source, R.id.llManualPart, "field 'llManualPart'", LinearLayout.class);
    target.etIpaddress = Utils.findRequiredViewAsType(source, R.id.etIpAddress, "field 'etIpaddress'", EditText.class);
    target.etMask = Utils.findRequiredViewAsType(source, R.id.etMask, "field 'etMask'", EditText.class);
    target.etGateway = Utils.findRequiredViewAsType(source, R.id.etGateway, "field 'etGateway'", EditText.class);
    target.swIsAutoDns = Utils.findRequiredViewAsType(source, R.id.swIsAutoDns, "field 'swIsAutoDns'", Switch.class);
    target.llDNSPart = Utils.findRequiredViewAsType(source, R.id.llDNSPart, "field 'llDNSPart'", LinearLayout.class);
    target.etDns1 = Utils.findRequiredViewAsType(source, R.id.etDns1, "field 'etDns1'", EditText.class);
    target.etDns2 = Utils.findRequiredViewAsType(source, R.id.etDns2, "field 'etDns2'", EditText.class);
    target.etDns3 = Utils.findRequiredViewAsType(source, R.id.etDns3, "field 'etDns3'", EditText.class);
    // Four WEP key rows, numbered 1 to 4, each pairing a TextInputLayout with its PasswordInput.
    target.tilKey1 = Utils.findRequiredViewAsType(source, R.id.tilKey1, "field 'tilKey1'", TextInputLayout.class);
    target.piKey1 = Utils.findRequiredViewAsType(source, R.id.piKey1, "field 'piKey1'", PasswordInput.class);
    target.tilKey2 = Utils.findRequiredViewAsType(source, R.id.tilKey2, "field 'tilKey2'", TextInputLayout.class);
    target.piKey2 = Utils.findRequiredViewAsType(source, R.id.piKey2, "field 'piKey2'", PasswordInput.class);
    target.tilKey3 = Utils.findRequiredViewAsType(source, R.id.tilKey3, "field 'tilKey3'", TextInputLayout.class);
    target.piKey3 = Utils.findRequiredViewAsType(source, R.id.piKey3, "field 'piKey3'", PasswordInput.class);
    target.tilKey4 = Utils.findRequiredViewAsType(source, R.id.tilKey4, "field 'tilKey4'", TextInputLayout.class);
    target.piKey4 = Utils.findRequiredViewAsType(source, R.id.piKey4, "field 'piKey4'", PasswordInput.class);
    // The button is stored in a field because unbind has to reach it again to detach the listener.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'clearSettings'");
    view2131296357 = view;
    // The debouncing listener drops clicks that arrive right after a previous one, so a quick
    // double tap calls clearSettings only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSettings();
      }
    });
    // Wired the same way as the delete button, but btnMain routes to increasePriority.
    view = Utils.findRequiredView(source, R.id.btnMain, "method 'increasePriority'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increasePriority();
      }
    });
  }

  /**
   * Copies target into a local before nulling the field, so the rest of the method can still clear
   * the activity's fields.
   */
  @Override
  public void unbind() {
    WispEditorActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInterfaceDescription = null;
    target.swIsActive = null;
    target.swIsUsedForInternet = null;
    target.etSsid = null;
    target.btnBrowseNetwork = null;
    target.btnQrCodeScan = null;
    target.spSecurityType = null;
    target.llWepKeys = null;
    target.llPassword = null;
    target.etPassword = null;
    target.spChannelNumber = null;
    target.spChannelWidth = null;
    target.swIpIsAutoSettings = null;
    target.llManualPart = null;
    target.etIpaddress = null;
    target.etMask = null;
    target.etGateway = null;
    target.swIsAutoDns = null;
    target.llDNSPart = null;
    target.etDns1 = null;
    target.etDns2 = null;
    target.etDns3 = null;
    target.tilKey1 = null;
    target.piKey1 = null;
    target.tilKey2 = null;
    target.piKey2 = null;
    target.tilKey3 = null;
    target.piKey3 = null;
    target.tilKey4 = null;
    target.piKey4 = null;

    // The listeners are removed before the references are dropped, so the buttons stop calling
    // into the activity.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;

    // The superclass clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
