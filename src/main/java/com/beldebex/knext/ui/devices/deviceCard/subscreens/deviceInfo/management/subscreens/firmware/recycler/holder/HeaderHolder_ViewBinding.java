/*
 * Connects HeaderHolder's twelve view fields to views in the row layout and releases them again.
 * The constructor looks up each view by id and expected type, and unbind nulls the same twelve
 * fields. Both lists must stay in step with the holder's @BindView fields.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class HeaderHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private HeaderHolder target;

  public HeaderHolder_ViewBinding(HeaderHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has a different class.
    // The quoted field name appears in that error message.
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tvCurrentVersion, "field 'tvCurrentVersion'", TextView.class);
    target.rlSandbox = Utils.findRequiredViewAsType(source, R.id.rlSandbox, "field 'rlSandbox'", RelativeLayout.class);
    target.tvUpdateStatus = Utils.findRequiredViewAsType(source, R.id.tvUpdateStatus, "field 'tvUpdateStatus'", TextView.class);
    target.tvUpdateVersion = Utils.findRequiredViewAsType(source, R.id.tvUpdateVersion, "field 'tvUpdateVersion'", TextView.class);
    target.tvUpdateAvailableMore = Utils.findRequiredViewAsType(source, R.id.tvUpdateAvailableMore, "field 'tvUpdateAvailableMore'", TextView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    target.tvSandbox = Utils.findRequiredViewAsType(source, R.id.tvSandbox, "field 'tvSandbox'", TextView.class);
    target.swAutoUpdate = Utils.findRequiredViewAsType(source, R.id.swAutoUpdate, "field 'swAutoUpdate'", Switch.class);
    target.tvAutoUpdateDesc = Utils.findRequiredViewAsType(source, R.id.tvAutoUpdateDesc, "field 'tvAutoUpdateDesc'", TextView.class);
    target.tvAutoUpdateSchedule = Utils.findRequiredViewAsType(source, R.id.tvAutoUpdateSchedule, "field 'tvAutoUpdateSchedule'", TextView.class);
    target.ivCurrentReleaseInfo = Utils.findRequiredViewAsType(source, R.id.ivCurrentReleaseInfo, "field 'ivCurrentReleaseInfo'", ImageView.class);
    target.ivUpdateReleaseInfo = Utils.findRequiredViewAsType(source, R.id.ivUpdateReleaseInfo, "field 'ivUpdateReleaseInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeaderHolder target = this.target;
    // Reading and clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.tvCurrentVersion = null;
    target.rlSandbox = null;
    target.tvUpdateStatus = null;
    target.tvUpdateVersion = null;
    target.tvUpdateAvailableMore = null;
    target.btnUpdate = null;
    target.tvSandbox = null;
    target.swAutoUpdate = null;
    target.tvAutoUpdateDesc = null;
    target.tvAutoUpdateSchedule = null;
    target.ivCurrentReleaseInfo = null;
    target.ivUpdateReleaseInfo = null;
  }
}
