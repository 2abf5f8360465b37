/*
 * Attaches click handling to ten views of the firewall rule editor. Nine text views forward the
 * tapped view to onClickListener, while the delete button calls onRemoveClick with no argument.
 * Each view is looked up as required under a root view and kept in a field, so unbind can later
 * strip its listener. The activity must set its content before the one-argument constructor runs,
 * and unbind may be called only once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.keenetic.kn.R;

public final class FireWallEditorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it for null to detect a repeated call.
   */
  private FireWallEditorActivity target;

  /**
   * These ten view references exist only so unbind can reach each view and clear its listener.
   */
  private View view7f0a07f6;

  private View view7f0a0774;

  private View view7f0a088f;

  private View view7f0a07b8;

  private View view7f0a085f;

  private View view7f0a0890;

  private View view7f0a07b9;

  private View view7f0a0836;

  private View view7f0a0875;

  private View view7f0a02cb;

  public FireWallEditorActivity_ViewBinding(FireWallEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FireWallEditorActivity_ViewBinding(final FireWallEditorActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup. If the layout has no view with this id, the constructor throws
    // with a message naming onClickListener, and the remaining views are left unbound.
    view = Utils.findRequiredView(source, R.id.tvIFace, "method 'onClickListener'");
    view7f0a07f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClickListener receives the tapped view, so it must branch on that view to know which
        // of the nine sent the tap.
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAction, "method 'onClickListener'");
    view7f0a0774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSourceAddress, "method 'onClickListener'");
    view7f0a088f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDestinationAddress, "method 'onClickListener'");
    view7f0a07b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onClickListener'");
    view7f0a085f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSourcePortNumber, "method 'onClickListener'");
    view7f0a0890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDestinationPortNumber, "method 'onClickListener'");
    view7f0a07b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMove, "method 'onClickListener'");
    view7f0a0836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSchedule, "method 'onClickListener'");
    view7f0a0875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // Unlike the others, this handler gets no view argument, so it cannot tell which view was
    // tapped; only the delete button reaches it.
    view = Utils.findRequiredView(source, R.id.ibDelete, "method 'onRemoveClick'");
    view7f0a02cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled here, before the listeners are cleared, so any repeated call stops at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the anonymous listeners that captured the activity.
    view7f0a07f6.setOnClickListener(null);
    view7f0a07f6 = null;
    view7f0a0774.setOnClickListener(null);
    view7f0a0774 = null;
    view7f0a088f.setOnClickListener(null);
    view7f0a088f = null;
    view7f0a07b8.setOnClickListener(null);
    view7f0a07b8 = null;
    view7f0a085f.setOnClickListener(null);
    view7f0a085f = null;
    view7f0a0890.setOnClickListener(null);
    view7f0a0890 = null;
    view7f0a07b9.setOnClickListener(null);
    view7f0a07b9 = null;
    view7f0a0836.setOnClickListener(null);
    view7f0a0836 = null;
    view7f0a0875.setOnClickListener(null);
    view7f0a0875 = null;
    view7f0a02cb.setOnClickListener(null);
    view7f0a02cb = null;
  }
}
