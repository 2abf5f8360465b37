/*
 * Binds the test-page activity's list, refresh layout, environment group, two text inputs and
 * settings layout to views under a root, and routes clicks on one required button to the activity.
 * unbind reverses this once: it nulls the six fields, detaches the listener and drops the activity
 * reference.
 */
package com.beldebex.knext.ui.test.testPage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class TestPageActivity_ViewBinding implements Unbinder {
  private TestPageActivity target;

  private View view7f0a010d;

  public TestPageActivity_ViewBinding(TestPageActivity target) {
    // The content view must be in place before this runs, since the button lookup searches the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TestPageActivity_ViewBinding(final TestPageActivity target, View source) {
    this.target = target;

    View view;
    // Each optional lookup yields null when its id is missing, so the activity must check these
    // fields before using them.
    target.lvTests = Utils.findOptionalViewAsType(source, R.id.lvTests, "field 'lvTests'", ListView.class);
    target.srlRefresh = Utils.findOptionalViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rgEnv = Utils.findOptionalViewAsType(source, R.id.rgEnv, "field 'rgEnv'", RadioGroup.class);
    target.etDataSizeKb = Utils.findOptionalViewAsType(source, R.id.etDataSizeKb, "field 'etDataSizeKb'", EditText.class);
    target.etTimeoutSec = Utils.findOptionalViewAsType(source, R.id.etTimeoutSec, "field 'etTimeoutSec'", EditText.class);
    target.llSettings = Utils.findOptionalViewAsType(source, R.id.llSettings, "field 'llSettings'", LinearLayout.class);
    // Throws when the button is absent, and the message names the handler method.
    view = Utils.findRequiredView(source, R.id.btnSetAndRestart, "method 'setAndRestartClick'");
    view7f0a010d = view;
    // The debouncing listener suppresses rapid repeat clicks before calling setAndRestartClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setAndRestartClick();
      }
    });
  }

  @Override
  public void unbind() {
    TestPageActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise fail on the listener field it
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTests = null;
    target.srlRefresh = null;
    target.rgEnv = null;
    target.etDataSizeKb = null;
    target.etTimeoutSec = null;
    target.llSettings = null;

    view7f0a010d.setOnClickListener(null);
    view7f0a010d = null;
  }
}
