/*
 * Binds ProfileActivity's views and click handlers from a root view. Each field is looked up by id
 * and cast, and three clickable views get debounced listeners that call onLogoutClick,
 * onManageAccountClick and changeLanguage. The view2131362001, view2131362555 and view2131362394
 * fields keep those clickable views so that unbind can detach their listeners. unbind clears the
 * activity's view fields and may run only once.
 */
package com.beldebex.knext.ui.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View view2131362001;

  private View view2131362555;

  private View view2131362394;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // When only the activity is given, its window decor view is the search root, so every id must
    // be present in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.myClients = Utils.findRequiredViewAsType(source, R.id.myClients, "field 'myClients'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.logOut, "field 'logOut' and method 'onLogoutClick'");
    target.logOut = view;
    view2131362555 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap opens
    // one confirmation dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    target.tvCurrentLocale = Utils.findRequiredViewAsType(source, R.id.tvCurrentLocale, "field 'tvCurrentLocale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_manage_account, "method 'onManageAccountClick'");
    view2131362001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llChangeLocale, "method 'changeLanguage'");
    view2131362394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLanguage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws instead of
    // clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.myClients = null;
    target.logOut = null;
    target.tvCurrentLocale = null;

    view2131362555.setOnClickListener(null);
    view2131362555 = null;
    view2131362001.setOnClickListener(null);
    view2131362001 = null;
    view2131362394.setOnClickListener(null);
    view2131362394 = null;
  }
}
