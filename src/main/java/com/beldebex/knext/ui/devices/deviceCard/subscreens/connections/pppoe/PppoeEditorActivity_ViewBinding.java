/*
 * Connects the activity's annotated fields and click methods to the views of its layout. The
 * superclass constructor runs first to bind the shared part; then each PPPoE view is looked up by
 * id and cast, and binding fails at once if a required view is missing or has another type. The
 * delete and main buttons get debounced click listeners that call delete and increasePriority.
 * unbind reverses all of this and may run only once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pppoe;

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

public class PppoeEditorActivity_ViewBinding extends ActivityWithViaPart_ViewBinding {
  private PppoeEditorActivity target;

  /**
   * Kept so that unbind can remove the click listeners installed here.
   */
  private View btnDeleteView;
  private View btnMainView;

  @UiThread
  public PppoeEditorActivity_ViewBinding(PppoeEditorActivity target) {
    // Binds against the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PppoeEditorActivity_ViewBinding(final PppoeEditorActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etServiceName = Utils.findRequiredViewAsType(source, R.id.etServiceName, "field 'etServiceName'", EditText.class);
    target.etHubName = Utils.findRequiredViewAsType(source, R.id.etHubName, "field 'etHubName'", EditText.class);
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
    btnDeleteView = Utils.findRequiredView(source, R.id.btnDelete, "method 'delete'");
    // Debouncing drops clicks that arrive in quick succession, so a double tap opens only one
    // confirmation dialog.
    btnDeleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    btnMainView = Utils.findRequiredView(source, R.id.btnMain, "method 'increasePriority'");
    btnMainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increasePriority();
      }
    });
  }

  @Override
  public void unbind() {
    PppoeEditorActivity target = this.target;
    // A second unbind finds target already null and throws, which makes double unbinding a visible
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etServiceName = null;
    target.etHubName = null;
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

    // Listeners are removed before the references are dropped, so the buttons no longer reach the
    // activity.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
