/*
 * Shows and edits a router's internet safety settings as a view driven by InternetSafetyPresenter.
 * onCreate injects the presenter and attaches this screen with the launching intent. It then wires
 * the two spinners so that service and default-profile choices flow back to the presenter. The
 * presenter pushes data in through the setters: service and profile names fill the spinners, DNS
 * servers become inflated rows, and account state toggles the login section. Clicks on create, log
 * in and switch account are forwarded to the presenter, and saveData hands saving to it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.infrastructure.views.PasswordInput;
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel;
import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyProfileType;
import com.beldebex.knext.models.router.ip.NameServerModel;
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.DataChangedListenerHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class InternetSafetyActivity extends BaseActivityWithSaveLogic implements InternetSafetyScreen {

    @BindView(R.id.dataView)
    LinearLayout dataView;

    @BindView(R.id.spService)
    Spinner spService;

    @BindView(R.id.llProfiles)
    LinearLayout llProfiles;
    @BindView(R.id.spDefaultProfile)
    Spinner spDefaultProfile;

    @BindView(R.id.llAuthData)
    LinearLayout llAuthData;
    @BindView(R.id.tilLogin)
    TextInputLayout tilLogin;
    @BindView(R.id.tietLogin)
    TextInputEditText tietLogin;
    @BindView(R.id.tilPsw)
    TextInputLayout tilPsw;
    @BindView(R.id.tietPsw)
    PasswordInput tietPsw;
    @BindView(R.id.tilTariff)
    TextInputLayout tilTariff;
    @BindView(R.id.tietTariff)
    TextInputEditText tietTariff;
    @BindView(R.id.tvAuthError)
    TextView tvAuthError;
    @BindView(R.id.tvCreate)
    TextView tvCreate;
    @BindView(R.id.tvLogIn)
    TextView tvLogIn;
    @BindView(R.id.tvSwitchAccount)
    TextView tvSwitchAccount;

    @BindView(R.id.llDns)
    LinearLayout llDns;
    @BindView(R.id.llDnsContainer)
    LinearLayout llDnsContainer;

    /**
     * One handler serves all three buttons and dispatches on the clicked view's id; the login
     * fields are read at click time, so the presenter receives whatever is currently typed.
     */
    @OnClick({R.id.tvCreate, R.id.tvLogIn, R.id.tvSwitchAccount})
    void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tvCreate:
                presenter.openServiceUrl();
                break;
            case R.id.tvLogIn:
                presenter.logIn(tietLogin.getText().toString(), tietPsw.getText().toString());
                break;
            case R.id.tvSwitchAccount:
                presenter.switchAccount();
                break;
        }
    }

    /**
     * Package-private so the injector in this package can assign it directly; it stays null until
     * dependencyGraph().inject runs in onCreate.
     */
    @Inject
    InternetSafetyPresenter presenter;

    @Nullable
    @Override
    public InternetSafetyPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_safety);
        // Injection must come before attachView and before the listeners below, because all of
        // them dereference presenter.
        dependencyGraph().inject(this);
        showTitle(getString(R.string.activity_internet_safety_title));

        // Hands the presenter this screen and the launching intent; the spinner listeners are
        // registered only after this call.
        presenter.attachView(this, getIntent());

        // prepare the UI
        spService.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The index is the spinner position, which matches the order of the list last
                // passed to setServiceList.
                presenter.onServiceSelected(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        spDefaultProfile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A profile index alone cannot tell which service it belongs to, so the currently
                // selected service position is sent with it.
                presenter.onServiceDefaultProfileSelected(spService.getSelectedItemPosition(), i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        // Registers this activity for edits to the login layout and the password field through
        // DataChangedListenerHelper; the tariff field gets no such listener.
        DataChangedListenerHelper.addListenerToChange(this, tilLogin);
        DataChangedListenerHelper.addListenerToChange(this, tietPsw);
    }

    @Override
    public void saveData() {
        // Saving is left entirely to the presenter.
        presenter.save();
    }

    @Override
    public void setServiceList(ArrayList<BaseInternetSafetyModel> list) {
        // Builds one display string per model from its type's name resource and keeps list order,
        // so spinner positions equal list indices.
        ArrayList<String> items = new ArrayList<>();
        for (BaseInternetSafetyModel item : list) {
            items.add(getString(item.getType().getNameResId()));
        }
        spService.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items));
    }

    @Override
    public void setServicePosition(int position) {
        // On a Spinner, setSelection can trigger onItemSelected, so this may call back into
        // presenter.onServiceSelected.
        spService.setSelection(position);
    }

    @Override
    public void setDefaultProfileList(IInternetSafetyProfileType[] list) {
        ArrayList<String> items = new ArrayList<>();
        for (IInternetSafetyProfileType item : list) {
            // A profile with its own name shows that name; otherwise the name comes from its
            // string resource id, so custom and built-in profiles share one list.
            items.add(item.haveName() ? item.getName() : getString(item.getNameResId()));
        }
        spDefaultProfile.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items));
    }

    @Override
    public void setDefaultProfilePosition(int position) {
        spDefaultProfile.setSelection(position);
    }

    @Override
    public void setDnsList(ArrayList<NameServerModel> list) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Old rows are removed first, so a second call replaces the DNS list rather than appending
        // to it; an empty list leaves the container empty.
        llDnsContainer.removeAllViews();

        for (NameServerModel item : list) {
            // Inflating against the container without attaching gives each row that container's
            // layout params before addView attaches it. An empty domain shows as "-", and an empty
            // interface name shows the generic "other" label instead of getNameForShow.
            View view = inflater.inflate(R.layout.activity_internet_safety_item, llDnsContainer, false);
            ((TextView) view.findViewById(R.id.tvDomain)).setText(item.getDomain().isEmpty() ? "-" : item.getDomain());
            ((TextView) view.findViewById(R.id.tvAddress)).setText(item.getAddress());
            ((TextView) view.findViewById(R.id.tvIFaceName)).setText(item.getiFaceName().isEmpty() ? getString(R.string.activity_internet_safety_layout_item_other) : item.getNameForShow());
            llDnsContainer.addView(view);
        }
    }

    @Override
    public void setAuthDataVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden auth block takes no space in the layout.
        llAuthData.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setProfilesVisibility(boolean visible) {
        llProfiles.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setServiceUrlButtonVisibility(boolean visible) {
        tvCreate.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openUrl(String url) {
        // The URI opens in any app that handles ACTION_VIEW; when none is installed, the exception
        // is caught and a toast reports the missing browser instead of the activity crashing.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            showToast(R.string.global_msg_browserNotFound);
        }
    }

    @Override
    public void showLoginError(int stringResId) {
        // The error stays shown until clearErrors disables error display on this layout.
        tilLogin.setErrorEnabled(true);
        tilLogin.setError(getString(stringResId));
    }

    @Override
    public void showPswError(int stringResId) {
        tilPsw.setErrorEnabled(true);
        tilPsw.setError(getString(stringResId));
    }

    @Override
    public void clearErrors() {
        // Turning off error display hides both field messages, and tvAuthError, which
        // showProfileLoadError also uses, is hidden as well.
        tilLogin.setErrorEnabled(false);
        tilPsw.setErrorEnabled(false);
        tvAuthError.setVisibility(View.GONE);
    }

    @Override
    public void showProfileLoadError(int stringResId) {
        // Reuses the auth error line for profile load failures; clearErrors hides it again.
        tvAuthError.setText(stringResId);
        tvAuthError.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAccountData(String login, String psw, String tariff) {
        // Fills all three fields, but the tariff is seen only after setAuthorityLockState(true)
        // has made its layout visible.
        tietLogin.setText(login);
        tietPsw.setText(psw);
        tietTariff.setText(tariff);
        Log.d("CF_TEST", "setAccountData activity");
    }

    @Override
    public void setAuthorityLockState(boolean hasAccountData) {
        // With account data, the credentials are locked, the login button is hidden, and the
        // tariff and switch-account views appear; without it, each of the same five views is set
        // the opposite way.
        if (hasAccountData) {
            tilLogin.setEnabled(false);
            tilPsw.setEnabled(false);
            tvLogIn.setVisibility(View.GONE);
            tilTariff.setVisibility(View.VISIBLE);
            tvSwitchAccount.setVisibility(View.VISIBLE);
        } else {
            tilLogin.setEnabled(true);
            tilPsw.setEnabled(true);
            tvLogIn.setVisibility(View.VISIBLE);
            tilTariff.setVisibility(View.GONE);
            tvSwitchAccount.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideData() {
        // INVISIBLE keeps the layout's space, so calling showData later does not shift the rest of
        // the screen.
        dataView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showData() {
        dataView.setVisibility(View.VISIBLE);
    }

}
