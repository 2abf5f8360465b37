/*
 * Binds the L2TP editor activity's views and click handlers with ButterKnife, after the base class
 * has bound the shared via-part views. The one-argument constructor uses the window's decor view
 * as the lookup root. The two-argument constructor looks up each view by id, stores it in the
 * activity's field and attaches debounced click listeners for delete and increasePriority. unbind
 * reverses all of this and may be called only once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.l2tp;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.ActivityWithViaPart_ViewBinding;

public class L2tpEditorActivity_ViewBinding extends ActivityWithViaPart_ViewBinding {
  /**
   * Kept so unbind can null the activity's fields; set to null once unbind runs, which marks the
   * bindings as cleared.
   */
  private L2tpEditorActivity target;

  /**
   * The two clickable views are kept so unbind can remove the listeners it attached.
   */
  private View view7f090065;

  private View view7f090068;

  @UiThread
  public L2tpEditorActivity_ViewBinding(L2tpEditorActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L2tpEditorActivity_ViewBinding(final L2tpEditorActivity target, View source) {
    // The base binding runs first and binds the fields shared with other connection editors.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.etServiceAddress = Utils.findRequiredViewAsType(source, R.id.etServiceAddress, "field 'etServiceAddress'", EditText.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.swIpIsAutoSettings = Utils.findRequiredViewAsType(source, R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'", Switch.class);
    target.llManualPart = Utils.findRequiredViewAsType(source, R.id.llManualPart, "field 'llManualPart'", LinearLayout.class);
    target.etIpaddress = Utils.findRequiredViewAsType(source, R.id.etIpAddress, "field 'etIpaddress'", EditText.class);
    target.etRemoteIpaddress = Utils.findRequiredViewAsType(source, R.id.etRemoteIpaddress, "field 'etRemoteIpaddress'", EditText.class);
    target.spAuthenticationMethod = Utils.findRequiredViewAsType(source, R.id.spAuthenticationMethod, "field 'spAuthenticationMethod'", Spinner.class);
    target.swIsAutoDns = Utils.findRequiredViewAsType(source, R.id.swIsAutoDns, "field 'swIsAutoDns'", Switch.class);
    target.llDNSPart = Utils.findRequiredViewAsType(source, R.id.llDNSPart, "field 'llDNSPart'", LinearLayout.class);
    target.etDns1 = Utils.findRequiredViewAsType(source, R.id.etDns1, "field 'etDns1'", EditText.class);
    target.etDns2 = Utils.findRequiredViewAsType(source, R.id.etDns2, "field 'etDns2'", EditText.class);
    target.etDns3 = Utils.findRequiredViewAsType(source, R.id.etDns3, "field 'etDns3'", EditText.class);
    target.cbAutoTCPMSS = Utils.findRequiredViewAsType(source, R.id.cbAutoTCPMSS, "field 'cbAutoTCPMSS'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'delete'");
    view7f090065 = view;
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, so a
    // double tap does not call delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // The main button is wired to increasePriority, not to saving.
    view = Utils.findRequiredView(source, R.id.btnMain, "method 'increasePriority'");
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increasePriority();
      }
    });
  }

  @Override
  public void unbind() {
    L2tpEditorActivity target = this.target;
    // A second unbind call fails here instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etServiceAddress = null;
    target.etUsername = null;
    target.etPassword = null;
    target.swIpIsAutoSettings = null;
    target.llManualPart = null;
    target.etIpaddress = null;
    target.etRemoteIpaddress = null;
    target.spAuthenticationMethod = null;
    target.swIsAutoDns = null;
    target.llDNSPart = null;
    target.etDns1 = null;
    target.etDns2 = null;
    target.etDns3 = null;
    target.cbAutoTCPMSS = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
