/*
 * Shows a form for creating or editing a user: a name field, a password field and a checkable list
 * of tags. The activity attaches to its presenter in onResume, detaches in onPause, and receives
 * results through the IUserEditorScreen calls. User actions go the other way: saveData sends the
 * typed name and password, and tag checkbox changes send a position and a state. The data
 * container stays invisible after each resume until setTags is called.
 */
package com.beldebex.knext.ui.devices.users.editor;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.infrastructure.views.PasswordInput;
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo;
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.DataChangedListenerHelper;
import com.beldebex.knext.ui.devices.users.editor.recycler.TagsAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class UserEditorActivity extends BaseActivityWithSaveLogic implements IUserEditorScreen {
    /**
     * Both keys are read from the Intent handed to the presenter in onResume; here only the
     * presence of EXTRA_USER is checked, in getScreen.
     */
    public static final String EXTRA_DEVICE = "EXTRA_DEVICE";
    public static final String EXTRA_USER = "EXTRA_USER";

    /**
     * Created together on the first setTags call and reused afterwards.
     */
    private TagsAdapter adapter;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tilName)
    TextInputLayout tilName;
    @BindView(R.id.tilPassword)
    TextInputLayout tilPassword;
    @BindView(R.id.tietName)
    TextInputEditText tietName;
    @BindView(R.id.tietPassword)
    PasswordInput tietPassword;
    @BindView(R.id.llDataContainer)
    LinearLayout llDataContainer;

    /**
     * Assigned during dependencyGraph().inject in onCreate and null until then.
     */
    @Inject
    UserEditorPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_editor);

        // Injection has to happen before onResume, since attachView there needs the presenter.
        dependencyGraph().inject(this);

        DataChangedListenerHelper.addListenerToChange(this, tietName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hidden on every resume; only setTags makes it visible again, so the form appears once
        // the tag list has been delivered.
        llDataContainer.setVisibility(View.INVISIBLE);
        presenter.attachView(this, getIntent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with attachView in onResume, so the presenter addresses this activity only
        // between resume and pause.
        presenter.detachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        // An intent that carries EXTRA_USER, whatever its value, gives keeneticEditUser; one
        // without it gives keeneticCreateUser.
        return getIntent().hasExtra(EXTRA_USER)
                ? AnalyticsHelper.SCREEN.keeneticEditUser
                : AnalyticsHelper.SCREEN.keeneticCreateUser;
    }

    @Override
    protected int getNoSaveDataAlertMessageTextId() {
        return R.string.activity_user_editor_exit_without_save;
    }

    @Override
    public void saveData() {
        // Passes the raw text of both fields; no checking is done here.
        presenter.saveUser(tietName.getText().toString(), tietPassword.getText().toString());
    }

    @Override
    public void onDataSaved() {
        dataSaved();
    }

    @Override
    public void setTags(ArrayList<RouterUserTagInfo> usersInfoArrayList) {
        // The adapter and layout manager are built only from the first list passed; later calls
        // reuse them and attach them to the RecyclerView again.
        if(adapter == null) {
            adapter = new TagsAdapter(usersInfoArrayList, this::onCheckChanged);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        }

        llDataContainer.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setTitleText(@StringRes int titleId) {
        showTitle(getString(titleId));
    }

    @Override
    public void setUserName(String userName) {
        tietName.setText(userName);
        // Edit mode: the name is shown but locked, and the password field's floating hint is
        // turned off so that the edit hint sits on the input itself.
        tilName.setEnabled(false);
        tilPassword.setHint("");
        tilPassword.setHintEnabled(false);
        tietPassword.setHint(R.string.activity_user_editor_ed_psw_edit_hint);
    }

    private void onCheckChanged(View view, int position, boolean isChecked) {
        // Receives a tag row's position and checkbox state from TagsAdapter; the view argument is
        // not used.
        presenter.onCheckChanged(position, isChecked);
    }

    @Override
    public void showErrorName(int strErrorName) {
        // Error display is enabled before the message is set; clearErrorName turns it off again,
        // which also hides the message.
        tilName.setErrorEnabled(true);
        tilName.setError(getString(strErrorName));
    }

    @Override
    public void showErrorPsw(int strErrorPassword) {
        tilPassword.setErrorEnabled(true);
        tilPassword.setError(getString(strErrorPassword));
    }

    @Override
    public void clearErrorName() {
        tilName.setErrorEnabled(false);
    }

    @Override
    public void clearErrorPsw() {
        tilPassword.setErrorEnabled(false);
    }
}
