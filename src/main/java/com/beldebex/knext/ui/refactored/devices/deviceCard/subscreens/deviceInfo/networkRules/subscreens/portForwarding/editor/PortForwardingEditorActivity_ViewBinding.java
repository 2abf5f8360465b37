/*
 * Wires the port-forwarding editor's controls to its activity without assigning any activity
 * fields. The single-rule radio button forwards its checked state to one handler. Six views (the
 * delete button and five text fields) share one debounced click handler, which is passed the
 * clicked view so it can tell them apart. Each view is kept in its own field only so that unbind
 * can detach its listener, and a second unbind throws.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.keenetic.kn.R;

public final class PortForwardingEditorActivity_ViewBinding implements Unbinder {
  /**
   * Only its null state is read after construction, because the listeners capture the constructor
   * parameter instead.
   */
  private PortForwardingEditorActivity target;

  /**
   * One field per wired view, each holding the reference unbind needs to remove that view's
   * listener.
   */
  private View rbRuleSingleView;

  private View ibDeleteView;

  private View tvInputView;

  private View tvToHostView;

  private View tvToHostTypeView;

  private View tvProtocolView;

  private View tvScheduleView;

  public PortForwardingEditorActivity_ViewBinding(PortForwardingEditorActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public PortForwardingEditorActivity_ViewBinding(final PortForwardingEditorActivity target,
      View source) {
    this.target = target;

    View view;
    // Missing rbRuleSingle throws IllegalStateException, and the cast below throws
    // ClassCastException if the view is not a CompoundButton.
    view = Utils.findRequiredView(source, R.id.rbRuleSingle, "method 'onRuleSingleCheckChange'");
    rbRuleSingleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Runs on both checking and unchecking, including changes made in code through setChecked,
        // so the handler must accept either value.
        target.onRuleSingleCheckChange(isChecked);
      }
    });
    // From here on, every click goes to the same onClickListener method, so a view added to this
    // list must also be told apart inside that handler using clickedView.
    view = Utils.findRequiredView(source, R.id.ibDelete, "method 'onClickListener'");
    ibDeleteView = view;
    // Debounced, so a quick double tap on delete reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInput, "method 'onClickListener'");
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToHost, "method 'onClickListener'");
    tvToHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToHostType, "method 'onClickListener'");
    tvToHostTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onClickListener'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    // The last required lookup; a layout missing any of these seven ids fails during construction,
    // before any of the activity's code can use the screen.
    view = Utils.findRequiredView(source, R.id.tvSchedule, "method 'onClickListener'");
    tvScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first means a repeated call fails here instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Listeners are removed below one view at a time; the radio button's change listener needs a
    // cast because the field is typed View, and setOnClickListener would not clear it.
    target = null;

    ((CompoundButton) rbRuleSingleView).setOnCheckedChangeListener(null);
    rbRuleSingleView = null;
    ibDeleteView.setOnClickListener(null);
    ibDeleteView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    tvToHostView.setOnClickListener(null);
    tvToHostView = null;
    tvToHostTypeView.setOnClickListener(null);
    tvToHostTypeView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvScheduleView.setOnClickListener(null);
    tvScheduleView = null;
  }
}
