/*
 * Shows the signed-in account's email, notification language and client list, and passes user
 * actions to ProfilePresenter. The presenter is injected in onCreate, attached in onResume and
 * detached in onPause, so it pushes profile updates only while the screen is in the foreground.
 * Logout and client removal go through a confirmation dialog before they reach the presenter. The
 * presenter calls back through IProfileScreen to redraw the profile, remove the side menu or move
 * to another screen.
 */
package com.beldebex.knext.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.userAccount.MobileClientModel;
import com.beldebex.knext.models.userAccount.UserModel;
import com.beldebex.knext.ui.authentication.CloudEnterActivity;
import com.beldebex.knext.ui.base.ActivityWithLeftMenu;
import com.beldebex.knext.ui.devices.deviceCard.Locale;
import com.beldebex.knext.ui.widgets.ConfirmDialog;

import java.util.List;

import javax.inject.Inject;

public class ProfileActivity extends ActivityWithLeftMenu implements IProfileScreen, ClientView.ClientViewListener {

    @BindView(R.id.email)
    protected TextView email;
    @BindView(R.id.myClients)
    protected LinearLayout myClients;
    @BindView(R.id.logOut)
    protected View logOut;
    @BindView(R.id.tvCurrentLocale)
    protected TextView tvCurrentLocale;

    @Inject
    protected ProfilePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        showTitle(getString(R.string.activity_profile_title));
        // Injection has to happen here, before onResume attaches the presenter; otherwise
        // presenter would still be null at that point.
        dependencyGraph().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching starts the presenter's ten-second profile polling, and the matching detach in
        // onPause stops it when the screen leaves the foreground.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView(this);
    }

    @OnClick(R.id.btn_manage_account)
    protected void onManageAccountClick(){
        presenter.openManageAccount();
    }

    @OnClick(R.id.logOut)
    protected void onLogoutClick() {
        // The logout call is wrapped in a lambda and handed to the dialog, so a tap on the button
        // only opens the dialog and presenter.onLogout runs from the dialog's confirm action.
        ConfirmDialog.newInstance(
                () -> presenter.onLogout(),
                getString(R.string.activity_profile_are_you_sure),
                getString(R.string.activity_profile_yes),
                getString(R.string.activity_profile_cancel))
                .show(getFragmentManager(), null);
    }

    @Override
    public void showProfile(UserModel profile) {
        email.setText(profile.getEmail());
        tvCurrentLocale.setText(Locale.getLocaleNameByCode(profile.getLocale()));
        final List<MobileClientModel> clients = profile.getClients();
        // Clearing first means the client rows are rebuilt from scratch on every refresh, and a
        // refresh comes with each poll result.
        myClients.removeAllViews();
        for (int i = 0 ; i < clients.size();i++){
            final MobileClientModel client = clients.get(i);
            ClientView cView;
            if (i >= myClients.getChildCount()){
                cView = new ClientView(this,this);
                myClients.addView(cView);
            }else{
                cView = (ClientView) myClients.getChildAt(i);
            }
            // A row is marked as current when its cid equals the current client's cid, for example
            // clients with cids A and B and a current client B give the flags false and true.
            cView.setClient(client,client.getCid().equals(profile.getCurrentClient().getCid()));
        }
    }

    @Override
    public void goToCloudEnterScreen() {
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the login screen
        // cannot return to this signed-out profile.
        startActivity(new Intent(this, CloudEnterActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void goToManageAccountPage(String url) {
        openUrl(url);
    }

    @Override
    public void removeLeftMenu() {
        // The presenter calls this when no current network uid is stored, and the drawer is then
        // switched off.
        setDrawerState(false);
    }

    @Override
    public void onDelete(MobileClientModel client) {
        // As with logout, the delete call only runs from the dialog's confirm action and captures
        // the client whose row raised onDelete.
        ConfirmDialog.newInstance(
                () -> {
                    presenter.onClientDelete(client);
                },
                getString(R.string.activity_profile_are_you_sure),
                getString(R.string.activity_profile_yes),
                getString(R.string.activity_profile_cancel))
                .show(getFragmentManager(), null);
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        return AnalyticsHelper.SCREEN.account;
    }

    @OnClick(R.id.llChangeLocale)
    public void changeLanguage(){
        presenter.onChangeLanguageSelected(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hide the keyboard when tapping outside the focused text field
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // The touch's raw position is checked against the field's visible rectangle. A tap
                // inside the field keeps both the focus and the keyboard.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is passed on in every case, so the tap still reaches whatever view it landed
        // on.
        return super.dispatchTouchEvent(ev);
    }
}
