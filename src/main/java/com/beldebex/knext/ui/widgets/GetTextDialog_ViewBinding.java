/*
 * Connects a GetTextDialog to its inflated view. The constructor looks up the title and text views
 * and the two buttons, writes the views into the dialog's fields, and routes button clicks to
 * onNegClick and onPosClick. unbind undoes all of this and works only once per binding.
 */
package com.beldebex.knext.ui.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class GetTextDialog_ViewBinding implements Unbinder {
  private GetTextDialog target;

  private View view7f0a00bd;

  private View view7f0a00bf;

  @UiThread
  public GetTextDialog_ViewBinding(GetTextDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent from source or the view has the wrong
    // type, and the string names the member in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.etText, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNeg, "method 'onNegClick'");
    view7f0a00bd = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // one tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPos, "method 'onPosClick'");
    view7f0a00bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPosClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetTextDialog target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etText = null;

    // This removes the click listeners, so the buttons stop holding anonymous listeners that
    // reference the dialog.
    view7f0a00bd.setOnClickListener(null);
    view7f0a00bd = null;
    view7f0a00bf.setOnClickListener(null);
    view7f0a00bf = null;
  }
}
