/*
 * Shows the router's user list and hands every user action to a presenter that it gets through
 * Moxy. The presenter is built in providePresenter from a Dagger lazy provider and seeded with the
 * launching intent. The presenter answers through the IUsersListScreen callbacks. It pushes the
 * list with showUsers, asks for delete confirmation, opens UserEditorActivity for creating or
 * editing, and shows the access settings dialog. That dialog's save callback goes back to
 * presenter::setAccessSettings.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityUsersListBinding
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.accessSettings.AccessSettingsDialogFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.recycler.UsersAdapter
import javax.inject.Inject

class UsersListActivity : MvpActivity(), IUsersListScreen {
    override val screen = AnalyticsHelper.SCREEN.keeneticUsers

    @InjectPresenter
    lateinit var presenter: UsersListPresenter

    private lateinit var binding: ActivityUsersListBinding

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<UsersListPresenter>

    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get().apply {
        setData(intent)
    }

    private val adapter: UsersAdapter by lazy {
        // Each row click reaches onClick with the clicked view and the row position.
        UsersAdapter(::onClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that daggerPresenter is already set if the base
        // class asks for a presenter during its own onCreate.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityUsersListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showTitle(getString(R.string.activity_users_list))
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // The presenter decides what to show and replies through showAccessEditorDialog.
        binding.llAccessSettings.setOnClickListener { presenter.onAccessSettingsClick() }
    }

    override fun onResume() {
        super.onResume()
        // Re-attach the save callback to an access settings dialog restored after recreation
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is AccessSettingsDialogFragment) {
                fragment.setOnSaveListener(presenter::setAccessSettings)
            }
        }
        presenter.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_users_list_actions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_add -> {
                // The presenter is expected to answer through createUser.
                presenter.createNewUser()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showUsers(usersInfoArrayList: ArrayList<RouterUserInfo>) {
        adapter.setUsers(usersInfoArrayList)
    }

    /**
     * A tap on the ibMenu button opens that row's popup menu and keeps pos for the chosen item;
     * any other view, or a null view, edits the user at pos.
     */
    private fun onClick(v: View?, pos: Int) {
        if (v?.id == R.id.ibMenu) {
            PopupMenu(v.context, v).apply {
                inflate(R.menu.activity_users_list_item)
                // The presenter's Boolean result is returned as whether the menu item was handled.
                setOnMenuItemClickListener { item ->
                    presenter.onMenuItemClick(item, pos)
                }
            }.run { show() }
        } else {
            presenter.editUser(pos)
        }
    }

    override fun showDeleteUserAlert(listener: DialogInterface.OnClickListener) {
        // The dismiss listener fires for Yes, No and cancel alike, so deleteUserDismiss also runs
        // after the positive listener.
        AlertDialog.Builder(this)
            .setMessage(R.string.activity_users_list_dialog_delete_user_title)
            .setPositiveButton(R.string.yes, listener)
            .setNegativeButton(R.string.no, null)
            .setOnDismissListener { presenter.deleteUserDismiss() }
            .show()
    }

    /**
     * Left empty because the dialog closes itself on any button or cancel.
     */
    override fun hideDeleteUserAlert() {}

    override fun editUser(deviceModel: DeviceModel, userInfo: RouterUserInfo) {
        // Only this path adds EXTRA_USER; createUser sends DEVICE_MODEL alone, and the editor must
        // read these same keys.
        startActivity(Intent(this, UserEditorActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
                .putExtra("EXTRA_USER", userInfo))
    }

    override fun createUser(deviceModel: DeviceModel) {
        startActivity(Intent(this, UserEditorActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel))
    }

    override fun showAccessEditorDialog(
        httpPortList: List<String>,
        httpPortSelection: Int,
        telnetPort: Int,
        sshPort: Int?,
        securityLevelSelection: Int,
        viaTelnet: Boolean?,
        viaSsh: Boolean?,
        viaHttp: Boolean?,
        httpPortDefault: Int,
        telnetPortDefault: Int,
        sshPortDefault: Int
    ) {
        // The save callback passed here is lost when the dialog is recreated, which is why
        // onResume attaches it again.
        AccessSettingsDialogFragment.show(
            supportFragmentManager,
            presenter::setAccessSettings,
            httpPortList,
            httpPortSelection,
            telnetPort,
            sshPort,
            securityLevelSelection,
            viaTelnet,
            viaSsh,
            viaHttp,
            httpPortDefault,
            telnetPortDefault,
            sshPortDefault
        )
    }

}
