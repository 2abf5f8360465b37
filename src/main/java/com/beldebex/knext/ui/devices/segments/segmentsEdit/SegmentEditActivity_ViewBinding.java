/*
 * Binds the views of a segment-editing screen's layout to fields of the activity, wires one click
 * handler, and undoes both on unbind. The two-argument constructor looks up each view by resource
 * id under a root view, checks that it is present and of the declared type, and stores it on the
 * target. The one-argument form uses the window's decor view as that root, so the activity's
 * content must already be set. The binding keeps the target and the clickable view so that unbind
 * can clear the fields and remove the listener, and unbind may run only once.
 */
package com.beldebex.knext.ui.devices.segments.segmentsEdit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class SegmentEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private SegmentEditActivity target;

  /**
   * Holds the view that got the click listener, so that unbind can detach the listener from it.
   */
  private View view2131296660;

  @UiThread
  public SegmentEditActivity_ViewBinding(SegmentEditActivity target) {
    // The decor view is the root of the whole window, so lookups reach every view in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SegmentEditActivity_ViewBinding(final SegmentEditActivity target, View source) {
    // The target is stored before any lookup, so unbind always has the activity to clear.
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent under the root or
    // the view has another type. A layout change that drops or retypes one of these views breaks
    // the constructor.
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.svRoot, "field 'svRoot'", ScrollView.class);
    target.segmentName = Utils.findRequiredViewAsType(source, R.id.segmentName, "field 'segmentName'", TextInputEditText.class);
    target.enableWifi2 = Utils.findRequiredViewAsType(source, R.id.enableWifi2, "field 'enableWifi2'", Switch.class);
    target.innerWifi2 = Utils.findRequiredViewAsType(source, R.id.innerWifi2, "field 'innerWifi2'", ViewGroup.class);
    target.etWifi2Name = Utils.findRequiredViewAsType(source, R.id.etWifi2Name, "field 'etWifi2Name'", TextInputEditText.class);
    target.etWifi2Password = Utils.findRequiredViewAsType(source, R.id.etWifi2Password, "field 'etWifi2Password'", TextInputEditText.class);
    target.tilWifi2Password = Utils.findRequiredViewAsType(source, R.id.tilWifi2Password, "field 'tilWifi2Password'", TextInputLayout.class);
    target.spWifi2SecurityType = Utils.findRequiredViewAsType(source, R.id.spWifi2SecurityType, "field 'spWifi2SecurityType'", Spinner.class);
    target.tvWifi2Schedule = Utils.findRequiredViewAsType(source, R.id.tvWifi2Schedule, "field 'tvWifi2Schedule'", TextView.class);
    target.tvAdvancedWifi2Configuration = Utils.findRequiredViewAsType(source, R.id.tvAdvancedWifi2Configuration, "field 'tvAdvancedWifi2Configuration'", TextView.class);
    target.llWifi5Container = Utils.findRequiredViewAsType(source, R.id.llWifi5Container, "field 'llWifi5Container'", ViewGroup.class);
    target.enableWifi5 = Utils.findRequiredViewAsType(source, R.id.enableWifi5, "field 'enableWifi5'", Switch.class);
    target.innerWifi5 = Utils.findRequiredViewAsType(source, R.id.innerWifi5, "field 'innerWifi5'", ViewGroup.class);
    target.etWifi5Name = Utils.findRequiredViewAsType(source, R.id.etWifi5Name, "field 'etWifi5Name'", TextInputEditText.class);
    target.etWifi5Password = Utils.findRequiredViewAsType(source, R.id.etWifi5Password, "field 'etWifi5Password'", TextInputEditText.class);
    target.tilWifi5Password = Utils.findRequiredViewAsType(source, R.id.tilWifi5Password, "field 'tilWifi5Password'", TextInputLayout.class);
    target.spWifi5SecurityType = Utils.findRequiredViewAsType(source, R.id.spWifi5SecurityType, "field 'spWifi5SecurityType'", Spinner.class);
    target.tvWifi5Schedule = Utils.findRequiredViewAsType(source, R.id.tvWifi5Schedule, "field 'tvWifi5Schedule'", TextView.class);
    target.tvAdvancedWifi5Configuration = Utils.findRequiredViewAsType(source, R.id.tvAdvancedWifi5Configuration, "field 'tvAdvancedWifi5Configuration'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.iv2Ghz = Utils.findRequiredViewAsType(source, R.id.iv2Ghz, "field 'iv2Ghz'", ImageView.class);
    target.iv5Ghz = Utils.findRequiredViewAsType(source, R.id.iv5Ghz, "field 'iv5Ghz'", ImageView.class);
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.llAuth, "field 'llAuth'", ViewGroup.class);
    target.tvWifi2Warning = Utils.findRequiredViewAsType(source, R.id.tvWifi2Warning, "field 'tvWifi2Warning'", TextView.class);
    target.tvWifi5Warning = Utils.findRequiredViewAsType(source, R.id.tvWifi5Warning, "field 'tvWifi5Warning'", TextView.class);
    target.tvIsIdentically = Utils.findRequiredViewAsType(source, R.id.tvIsIdentically, "field 'tvIsIdentically'", TextView.class);
    target.tvAdvancedDesc = Utils.findRequiredViewAsType(source, R.id.tvAdvancedDesc, "field 'tvAdvancedDesc'", TextView.class);
    // The description string names the method rather than a field, so a lookup failure points at
    // the click handler. This view is only wired for clicks and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.llAdvanced, "method 'onAdvancedClick'");
    view2131296660 = view;
    // The debouncing listener drops further clicks that arrive in the same frame, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdvancedClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentEditActivity target = this.target;
    // A second unbind fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops holding the activity even
    // while the cleanup below runs.
    this.target = null;

    // Nulling each view field lets the views be released while the activity object is still alive.
    target.svRoot = null;
    target.segmentName = null;
    target.enableWifi2 = null;
    target.innerWifi2 = null;
    target.etWifi2Name = null;
    target.etWifi2Password = null;
    target.tilWifi2Password = null;
    target.spWifi2SecurityType = null;
    target.tvWifi2Schedule = null;
    target.tvAdvancedWifi2Configuration = null;
    target.llWifi5Container = null;
    target.enableWifi5 = null;
    target.innerWifi5 = null;
    target.etWifi5Name = null;
    target.etWifi5Password = null;
    target.tilWifi5Password = null;
    target.spWifi5SecurityType = null;
    target.tvWifi5Schedule = null;
    target.tvAdvancedWifi5Configuration = null;
    target.delete = null;
    target.iv2Ghz = null;
    target.iv5Ghz = null;
    target.llAuth = null;
    target.tvWifi2Warning = null;
    target.tvWifi5Warning = null;
    target.tvIsIdentically = null;
    target.tvAdvancedDesc = null;

    // Removing the listener breaks its link back to the activity, because the anonymous listener
    // captures the target.
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
  }
}
