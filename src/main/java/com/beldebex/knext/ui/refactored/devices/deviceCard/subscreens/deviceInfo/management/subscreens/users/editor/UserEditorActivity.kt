/*
 * Screen for creating or editing a router user, with a name field, a checkable tag list and a
 * change-password button. Each user action is forwarded to UserEditorPresenter, which Moxy binds
 * to this activity. The presenter drives the screen back through the IUserEditorScreen methods
 * such as setTags, setUserName and showErrorName. Dagger builds the presenter through
 * presenterProvider, and Moxy keys it by a tag taken from the launching intent. The activity also
 * builds ChangeUserPasswordComponent for the password dialog, using the presenter's current device
 * model.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityUserEditorBinding
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemCheckChangeListener
import com.beldebex.knext.ui.designItems.KNButtonView
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.ChangeUserPasswordBottomSheet
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.di.ChangeUserPasswordComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.di.ChangeUserPasswordComponentProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.recycler.TagsAdapter
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

import javax.inject.Inject
import javax.inject.Provider

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag

class UserEditorActivity : BaseActivityWithSaveLogic<ActivityUserEditorBinding>(), IUserEditorScreen, ChangeUserPasswordComponentProvider {

    companion object{
        /**
         * Intent extra key; whether the extra is present decides in getScreen between the edit and
         * create analytics screens.
         */
        const val EXTRA_USER = "EXTRA_USER"
    }

    /**
     * Created on the first setTags call and reused afterwards, so updateTagByPosition notifies the
     * same adapter the RecyclerView shows.
     */
    private var adapter: TagsAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Provider rather than a direct instance, so the graph is asked for a presenter only when Moxy
     * calls providePresenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<UserEditorPresenter>

    @InjectPresenter
    lateinit var presenter: UserEditorPresenter

    /**
     * Hands the launching intent to the new presenter through setData before Moxy binds it.
     */
    @ProvidePresenter
    fun providePresenter(): UserEditorPresenter = presenterProvider.get()
        .also { it.setData(intent) }

    /**
     * The tag is the intent's hash code as text, for example "12345", or "0" when intent is null.
     */
    @ProvidePresenterTag(presenterClass = UserEditorPresenter::class)
    fun provideRepositoryPresenterTag(): String {
        return "${intent?.hashCode() ?: 0}"
    }

    /**
     * Injection runs before super.onCreate so presenterProvider is already set if the base
     * onCreate creates the presenter through providePresenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)

        // Every edit to the name reports a change through onDataChanged.
        binding.tilName.onDataChangeListener { onDataChanged() }

        binding.btnChangePsw.setClickListener { presenter.onChangePswClick() }

    }

    override fun showChangePasswordDialog(user: String, isNewUser: Boolean, currentPsw: String) {
        // The new password chosen in the sheet comes back to the presenter through setUserPsw;
        // note that currentPsw is passed before isNewUser here.
        ChangeUserPasswordBottomSheet.create(
            user,
            currentPsw,
            isNewUser,
        ) { presenter.setUserPsw(it) }.show(supportFragmentManager, "ChangeUserPasswordBottomSheet")
    }

    override fun setChangePasswordBtnText(text: String) {
        binding.btnChangePsw.setText(text)
    }

    override fun setChangePasswordBtnStyle(style: KNButtonView.Style) {
        binding.btnChangePsw.setButtonStyle(style)
    }

    override fun getNoSaveDataAlertMessageTextId(): Int {
        return R.string.activity_user_editor_exit_without_save
    }

    override fun saveData() {
        // Saves without the second argument; only the confirmed admin warning path passes true.
        presenter.saveUser(binding.tilName.text)
    }

    override fun showAdminPasswordChangeWarningAndSaveIfConfirm() {
        // Yes saves again with the extra flag set to true; No calls onDataChanged instead of
        // saving.
        ConfirmBottomSheetDialog.show(
            supportFragmentManager,
            null,
            null,
            getString(R.string.activity_user_editor_ed_psw_edit_change_admin_password_warning),
            getString(R.string.yes),
            { presenter.saveUser(binding.tilName.text, true) },
            getString(R.string.no),
            { onDataChanged() }
        )
    }

    override fun onDataSaved() {
        dataSaved()
    }

    override fun setTags(usersInfoArrayList: ArrayList<RouterUserTagInfo>) {
        // Later calls keep the first adapter, which still holds the list passed first; the data
        // container is made visible on every call.
        if (adapter == null){
            adapter = TagsAdapter(
                usersInfoArrayList,
                object : OnRecyclerViewItemCheckChangeListener {
                    // The view is ignored; only the position and the new checked state reach the
                    // presenter.
                    override fun onCheckChanged(counterView: View?, position: Int, isChecked: Boolean) {
                        this@UserEditorActivity.onCheckChanged(position, isChecked)
                    }
                })
            layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        }

        binding.llDataContainer.visibility = View.VISIBLE
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun updateTagByPosition(position: Int) {
        // Needs setTags to have run first, since the !! throws while adapter is still null.
        adapter!!.notifyItemChanged(position)
    }

    override fun setTitleText(@StringRes resId: Int) {
        showTitle(getString(resId))
    }

    override fun setUserName(name: String) {
        binding.tilName.setText(name)
        // A name set by the presenter is locked, so it cannot be changed while editing.
        binding.tilName.setEnabled(false)
    }

    override fun showErrorName(@StringRes resId: Int) {
        binding.tilName.setErrorText(getString(resId))
    }

    override fun clearErrorName() {
        binding.tilName.clearError()
    }

    override fun getScreen(): AppAnalytics.SCREEN {
        return if (intent.hasExtra(EXTRA_USER)) {
            AppAnalytics.SCREEN.keeneticEditUser
        } else {
            AppAnalytics.SCREEN.keeneticCreateUser
        }
    }

    private fun onCheckChanged(position: Int, isChecked: Boolean) {
        presenter.onCheckChanged(position, isChecked)
    }

    override fun getViewBinding(): ActivityUserEditorBinding = ActivityUserEditorBinding.inflate(layoutInflater)

    /**
     * Builds a new component on each call, so scoped objects are not shared between calls. It
     * reads the lateinit presenter, so it fails if called before Moxy has bound it.
     */
    override fun provide(): ChangeUserPasswordComponent =
        KNextApplication.dependencyGraph.changeUserPasswordComponent
            .deviceModel(presenter.getCurrentDeviceModel())
            .build()
}
