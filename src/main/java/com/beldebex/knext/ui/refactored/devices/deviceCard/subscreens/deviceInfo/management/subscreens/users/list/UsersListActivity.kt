/*
 * Shows the router users of one device in a list and lets the user add, edit or delete them and
 * change router access settings. A Moxy presenter holds the logic: taps, menu actions and the
 * access button are forwarded to it, and it calls back the IUsersListScreen methods here to fill
 * the adapter, ask for delete confirmation, open the user editor or show the access dialog. Dagger
 * injects a lazy presenter provider, and Moxy takes a presenter from it through providePresenter.
 * The provider must be injected before Moxy asks for a presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityUsersListBinding
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.accessSettings.AccessSettingsDialogFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.recycler.UsersAdapter
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class UsersListActivity : MvpActivity<ActivityUsersListBinding>(), IUsersListScreen {

    /**
     * This is a lazy provider, so Dagger builds a presenter only when providePresenter is actually
     * called.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<UsersListPresenter>

    @InjectPresenter
    lateinit var presenter: UsersListPresenter

    /**
     * The adapter is built lazily on first use, when it is attached in onCreate. Its callbacks
     * read presenter at tap time, not when the adapter is built.
     */
    private val adapter: UsersAdapter by lazy {
        UsersAdapter(
            {
                // Runs when a user row is tapped for editing.
                presenter.editUser(it)
            }, {
                // Runs when a row's delete action is tapped.
                presenter.onDeleteUserSelect(it)
            }
        )
    }

    /**
     * Moxy calls this through the generated binder when it needs a new presenter. Each presenter
     * it creates is given the launch intent through setData.
     */
    @ProvidePresenter
    fun providePresenter() =
        daggerPresenter.get().apply {
            setData(intent)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate, because providePresenter reads daggerPresenter and
        // the presenter may be requested during that call.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        showTitle(getString(R.string.activity_users_list))
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.accessSettings.setOnClickListener {
            presenter.onAccessSettingsClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the save listener again on any access dialog already held by the fragment manager.
        // A dialog restored after the activity is recreated would otherwise lack the lambda, and
        // its save would not reach the current presenter.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is AccessSettingsDialogFragment) {
                fragment.onSaveListener = presenter::setAccessSettings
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
                presenter.createNewUser()
                // Returning true marks the add action as handled.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showUsers(usersInfoArrayList: ArrayList<RouterUserInfo>) {
        adapter.setUsers(usersInfoArrayList)
    }

    /**
     * The listener runs only when the positive button is tapped.
     */
    override fun showDeleteUserAlert(listener: (() -> Unit)) {
        ConfirmBottomSheetDialog.show(
            fragmentManager = supportFragmentManager,
            title = getString(R.string.activity_users_list_dialog_delete_user_title),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = listener,
            negativeButtonText = getString(R.string.no)
        )
    }

    /**
     * The extra keys must match the ones the editor screen reads.
     */
    override fun editUser(deviceModel: DeviceModel, userInfo: RouterUserInfo) {
        startActivity(
            Intent(this, UserEditorActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
                .putExtra("EXTRA_USER", userInfo)
        )
    }

    override fun createUser(deviceModel: DeviceModel) {
        // Only DEVICE_MODEL is sent here, without EXTRA_USER, which is what sets creating a user
        // apart from editing one.
        startActivity(Intent(this, UserEditorActivity::class.java).putExtra("DEVICE_MODEL", deviceModel))
    }

    override fun showAccessEditorDialog(
        httpPortList: List<String>,
        httpPortSelection: Int,
        httpsPortVisible: Boolean,
        httpsPortList: List<String>,
        httpsPortSelection: Int,
        telnetPort: Int,
        sshPort: Int?,
        securityLevelSelection: Int,
        viaTelnet: Boolean?,
        viaSsh: Boolean?,
        viaHttp: Boolean?,
        httpPortDefault: Int,
        httpsPortDefault: Int,
        telnetPortDefault: Int,
        sshPortDefault: Int,
        urlDnsAddress: String,
    ) {
        // Passes all values through unchanged. Saving in the dialog reaches the presenter's
        // setAccessSettings.
        AccessSettingsDialogFragment.show(
            fragmentManager = supportFragmentManager,
            onSaveListener = presenter::setAccessSettings,
            httpPortList = httpPortList,
            httpPortSelection = httpPortSelection,
            httpsPortVisible = httpsPortVisible,
            httpsPortList = httpsPortList,
            httpsPortSelection = httpsPortSelection,
            telnetPort = telnetPort,
            sshPort = sshPort,
            securityLevelSelection = securityLevelSelection,
            viaTelnet = viaTelnet,
            viaSsh = viaSsh,
            viaHttp = viaHttp,
            httpPortDefault = httpPortDefault,
            httpsPortDefault = httpsPortDefault,
            telnetPortDefault = telnetPortDefault,
            sshPortDefault = sshPortDefault,
            urlDnsAddress = urlDnsAddress
        )
    }

    /**
     * Names this screen for analytics.
     */
    override fun getScreen() = AppAnalytics.SCREEN.keeneticUsers

    /**
     * Builds the binding that the base class exposes as binding.
     */
    override fun getViewBinding() = ActivityUsersListBinding.inflate(layoutInflater)

}
