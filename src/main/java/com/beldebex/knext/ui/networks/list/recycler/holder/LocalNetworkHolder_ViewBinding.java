/*
 * Fills the annotated view fields of the local row holder from its root view and puts a click
 * handler on the more button that calls the holder's onLongClick. The button is kept in a field so
 * that unbind can detach that handler. unbind clears every field and can run only once.
 */
package com.beldebex.knext.ui.networks.list.recycler.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class LocalNetworkHolder_ViewBinding implements Unbinder {
  private LocalNetworkHolder target;

  /**
   * Kept only so that unbind can remove the click listener from this button.
   */
  private View view7f0a0224;

  @UiThread
  public LocalNetworkHolder_ViewBinding(LocalNetworkHolder target, View source) {
    this.target = target;

    View view;
    target.tvNetworkName = Utils.findRequiredViewAsType(source, R.id.tvNetworkName, "field 'tvNetworkName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.llChildContainer = Utils.findRequiredViewAsType(source, R.id.llChildContainer, "field 'llChildContainer'", LinearLayout.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    target.ivNetworkType = Utils.findRequiredViewAsType(source, R.id.ivNetworkType, "field 'ivNetworkType'", AppCompatImageView.class);
    // A required lookup: if the layout lacks this view, it throws, and the message names the
    // method the view was meant for.
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onLongClick'");
    view7f0a0224 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been released, so a quick double tap calls onLongClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLongClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalNetworkHolder target = this.target;
    // target is nulled just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNetworkName = null;
    target.tvType = null;
    target.llChildContainer = null;
    target.ivSelected = null;
    target.ivNetworkType = null;

    // Detaching the listener stops the button from holding a callback that still refers to the
    // holder.
    view7f0a0224.setOnClickListener(null);
    view7f0a0224 = null;
  }
}
