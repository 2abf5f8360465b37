/*
 * A screen for creating or editing a user, with name and password fields and a list of checkable
 * tags. A global UserEditorPresenter is built from the injected Provider, gets the launching
 * intent through setData, and drives the screen through the IUserEditorScreen callbacks for the
 * title, name, field errors, tags and row refresh. Saving reads both fields and passes them to
 * presenter.saveUser, and onDataSaved then calls dataSaved. Tag check changes go from the adapter
 * to the presenter, which can ask for a single row to be redrawn.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.presenter.ProvidePresenterTag
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.infrastructure.views.PasswordInput
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemCheckChangeListener
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.recycler.TagsAdapter
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Provider

class UserEditorActivity : BaseActivityWithSaveLogic(), IUserEditorScreen {

    companion object {
        /**
         * Intent extra key; its presence alone marks the screen as editing an existing user rather
         * than creating one.
         */
        const val EXTRA_USER = "EXTRA_USER"
    }

    @InjectPresenter(type = PresenterType.GLOBAL)
    lateinit var presenter: UserEditorPresenter

    @Inject
    lateinit var presenterProvider: Provider<UserEditorPresenter>

    @BindView(R.id.tilName)
    lateinit var tilName: TextInputLayout
    @BindView(R.id.tietName)
    lateinit var tietName: TextInputEditText
    @BindView(R.id.tilPassword)
    lateinit var tilPassword: TextInputLayout
    @BindView(R.id.tietPassword)
    lateinit var tietPassword: PasswordInput
    @BindView(R.id.llDataContainer)
    lateinit var llDataContainer: LinearLayout
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    private var adapter: TagsAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    @ProvidePresenter(type = PresenterType.GLOBAL)
    fun providePresenter(): UserEditorPresenter {
        // Each new presenter gets the intent before it is returned, so it has the screen's input
        // before any view callbacks run.
        return presenterProvider.get().apply {
            setData(intent)
        }
    }

    @ProvidePresenterTag(presenterClass = UserEditorPresenter::class, type = PresenterType.GLOBAL)
    fun provideRepositoryPresenterTag(): String {
        // The global presenter is looked up by this tag, so screens launched with different intent
        // objects get separate presenters; a null intent gives the tag "0".
        return (intent?.hashCode() ?: 0).toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenterProvider is already set if the
        // presenter is created during the base class setup.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_editor)

        //  проверка на модификацию данных экрана
        DataChangedListenerHelper.addListenerToChange(this, tietName)
        DataChangedListenerHelper.addListenerToChange(this, tietPassword)
    }

    override fun getNoSaveDataAlertMessageTextId(): Int {
        return R.string.activity_user_editor_exit_without_save
    }

    override fun saveData() {
        // Empty fields are sent as empty strings, so the presenter receives non-null values to
        // validate.
        presenter.saveUser(getEditTextStringOrEmpty(tietName), getEditTextStringOrEmpty(tietPassword))
    }

    override fun onDataSaved() {
        dataSaved()
    }

    override fun setTitleText(resId: Int) {
        showTitle(getString(resId))
    }

    override fun setUserName(name: String) {
        tietName.setText(name)
        // Called only when a user is being edited: the name can no longer be changed.
        tilName.isEnabled = false
        // The floating label is cleared and turned off so the edit-mode password hint shows inside
        // the field instead.
        tilPassword.hint = ""
        tilPassword.isHintEnabled = false
        tietPassword.setHint(R.string.activity_user_editor_ed_psw_edit_hint)
    }

    override fun showErrorName(resId: Int) {
        tilName.isErrorEnabled = true
        tilName.error = getString(resId)
    }

    override fun showErrorPsw(resId: Int) {
        tilPassword.isErrorEnabled = true
        tilPassword.error = getString(resId)
    }

    override fun clearErrorName() {
        // Turning off error mode hides the message set by showErrorName.
        tilName.isErrorEnabled = false
    }

    override fun clearErrorPsw() {
        tilPassword.isErrorEnabled = false
    }

    override fun getScreen(): AnalyticsHelper.SCREEN =
            if (intent.hasExtra(EXTRA_USER)) {
                AnalyticsHelper.SCREEN.keeneticEditUser
            } else {
                AnalyticsHelper.SCREEN.keeneticCreateUser
            }

    override fun setTags(usersInfoArrayList: ArrayList<RouterUserTagInfo>) {
        // The adapter and layout manager are built only on the first call, so a list passed on a
        // later call is not applied; later calls only reattach the existing ones.
        if (null == adapter) {
            adapter = TagsAdapter(usersInfoArrayList, object : OnRecyclerViewItemCheckChangeListener {
                override fun onCheckChanged(view: View, position: Int, isCheck: Boolean) {
                    this@UserEditorActivity.onCheckChanged(view, position, isCheck)
                }
            })
            layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }

        llDataContainer.visibility = View.VISIBLE
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    override fun updateTagByPosition(position: Int) {
        // setTags must have run first, or this throws because adapter is still null.
        adapter!!.notifyItemChanged(position)
    }

    private fun onCheckChanged(view: View, position: Int, isChecked: Boolean) {
        presenter.onCheckChanged(position, isChecked)
    }
}
