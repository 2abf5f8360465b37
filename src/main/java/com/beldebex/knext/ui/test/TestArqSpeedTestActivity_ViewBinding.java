/*
 * Binds TestArqSpeedTestActivity's getBigResponse view and routes its clicks to the activity's
 * getBigResponse method, then undoes both on unbind. The view is required, so a layout without it
 * fails at bind time. The same view is also kept in a private field, so unbind can still detach
 * the listener after clearing the activity's reference.
 */
package com.beldebex.knext.ui.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class TestArqSpeedTestActivity_ViewBinding implements Unbinder {
  private TestArqSpeedTestActivity target;

  private View view7f0a0295;

  public TestArqSpeedTestActivity_ViewBinding(TestArqSpeedTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestArqSpeedTestActivity_ViewBinding(final TestArqSpeedTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, so binding aborts rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.getBigResponse, "method 'getBigResponse'");
    target.getBigResponse = view;
    view7f0a0295 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, so a burst of rapid taps calls getBigResponse only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getBigResponse();
      }
    });
  }

  @Override
  public void unbind() {
    TestArqSpeedTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getBigResponse = null;

    // Clearing the listener drops the anonymous class's reference to the activity that the view
    // was holding.
    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;
  }
}
