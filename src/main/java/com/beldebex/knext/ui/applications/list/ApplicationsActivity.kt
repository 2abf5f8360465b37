/*
 * Shows a device's applications in a pull-to-refresh list and turns presenter commands into screen
 * changes. The presenter, built from the injected provider, holds the logic. List clicks, switch
 * toggles and stat taps go straight to its methods, and it calls back showApplications,
 * notifyItemChange and the open*Screen methods. Each open method starts a subscreen with the
 * DeviceModel, either as a "DEVICE_MODEL" extra or through a factory on the target activity. The
 * statistics bottom sheet gets its component from the application's component manager, and the
 * presenter releases that component on destroy when the scope closes.
 */
package com.beldebex.knext.ui.applications.list

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityApplicationsBinding
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.list.adapter.ApplicationsAdapter
import com.beldebex.knext.ui.applications.list.adapter.ApplicationsListItemWrapper
import com.beldebex.knext.ui.applications.subscreens.ApplicationsSubscreensActivity
import com.beldebex.knext.ui.applications.subscreens.dlna.DlnaActivity
import com.beldebex.knext.ui.applications.subscreens.privateCloud.PrivateCloudActivity
import com.beldebex.knext.ui.applications.subscreens.statistic.ApplicationStatBottomSheet
import com.beldebex.knext.ui.applications.subscreens.statistic.di.ApplicationStatComponent
import com.beldebex.knext.ui.applications.subscreens.statistic.di.ApplicationStatProvider
import com.beldebex.knext.ui.applications.subscreens.torrents.settings.TorrentSettingsActivity
import com.beldebex.knext.ui.applications.subscreens.torrents.torrentsList.TorrentsListActivity
import com.beldebex.knext.ui.base.MvpActivity

import javax.inject.Inject
import javax.inject.Provider

class ApplicationsActivity : MvpActivity(), IApplicationsScreen, ApplicationStatProvider {

    @InjectPresenter
    lateinit var presenter: ApplicationsPresenter

    @Inject
    lateinit var presenterProvider: Provider<ApplicationsPresenter>

    @ProvidePresenter
    fun providePresenter(): ApplicationsPresenter = presenterProvider.get()

    /**
     * Lazy, so it is built on first use in onCreate, after the presenter is bound. The method
     * references capture the presenter object at that moment, and touching this earlier would hit
     * the uninitialized lateinit presenter.
     */
    private val adapter: ApplicationsAdapter by lazy {
        ApplicationsAdapter(
                appClickListener = presenter::onApplicationClick,
                switchCheckedListener = presenter::onAddApplicationCheckChange,
                onStatClick = presenter::onApplicationStatClick
        )
    }

    private lateinit var binding: ActivityApplicationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenterProvider is already set whenever
        // providePresenter is called.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityApplicationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showTitle(getString(R.string.activity_applications))
        binding.rv.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter
        }
        // A pull only asks the presenter to reload; the spinner is stopped in showApplications
        // when data arrives.
        binding.srlRefresh.setOnRefreshListener {
            presenter.update()
        }

        binding.srlRefresh.setColorSchemeResources(R.color.base_blue, R.color.base_green, R.color.base_yellow, R.color.base_red)
    }

    override fun startAddApplication() {

    }

    override fun showApplications(data: List<ApplicationsListItemWrapper>) {
        adapter.setData(data)
        // Ends the spinner started by a pull; it has no effect when no refresh is running.
        binding.srlRefresh.isRefreshing = false
    }

    override fun openTorrentScreen(deviceModel: DeviceModel) {
        // The same "DEVICE_MODEL" key is used for the DLNA and torrent settings screens below, so
        // renaming it here means renaming it wherever the extra is read.
        startActivity(Intent(this, TorrentsListActivity::class.java).putExtra("DEVICE_MODEL", deviceModel))
    }

    override fun openDlnaScreen(deviceModel: DeviceModel) {
        startActivity(Intent(this, DlnaActivity::class.java).putExtra("DEVICE_MODEL", deviceModel))
    }

    override fun openWebDavScreen(deviceModel: DeviceModel) {
        startActivity(PrivateCloudActivity.startWebDavIntent(this, deviceModel))
    }

    override fun openSFTPScreen(deviceModel: DeviceModel) {
        startActivity(PrivateCloudActivity.startSFtpIntent(this, deviceModel))
    }

    override fun openFTPScreen(deviceModel: DeviceModel) {
        startActivity(PrivateCloudActivity.startFtpIntent(this, deviceModel))
    }

    override fun openTorrentSettingsScreen(deviceModel: DeviceModel) {
        startActivity(Intent(this, TorrentSettingsActivity::class.java).putExtra("DEVICE_MODEL", deviceModel))
    }

    override fun openVpnIPsecScreen(deviceModel: DeviceModel) {
        startActivity(ApplicationsSubscreensActivity.startIpSecIntent(this, deviceModel))
    }

    override fun openVpnIKEv2Screen(deviceModel: DeviceModel) {
        startActivity(ApplicationsSubscreensActivity.startIKEv2Intent(this, deviceModel))
    }

    override fun openVpnIPsecL2tpScreen(deviceModel: DeviceModel) {
        startActivity(ApplicationsSubscreensActivity.startIpSecL2tpIntent(this, deviceModel))
    }

    override fun openVpnSstpScreen(deviceModel: DeviceModel) {
        startActivity(ApplicationsSubscreensActivity.startSstpIntent(this, deviceModel))
    }

    override fun openVpnPptpScreen(deviceModel: DeviceModel) {
        startActivity(ApplicationsSubscreensActivity.startPptpIntent(this, deviceModel))
    }

    override fun openCifsScreen(deviceModel: DeviceModel) {
        startActivity(ApplicationsSubscreensActivity.startSmbIntent(this, deviceModel))
    }

    override fun openAfpScreen(deviceModel: DeviceModel) {
        startActivity(ApplicationsSubscreensActivity.startAfpIntent(this, deviceModel))
    }

    override fun openUdpProxyScreen(deviceModel: DeviceModel) {
        startActivity(ApplicationsSubscreensActivity.startUdpProxyIntent(this, deviceModel))
    }

    override fun notifyItemChange(pos: Int) {
        // Posting defers the notification to the list's message queue, so it runs after the
        // current call returns instead of during it. pos must still be a valid index when it runs.
        binding.rv.post {
            adapter.notifyItemChanged(pos)
        }
    }

    override fun openStatDialog() {
        // A null tag means the sheet is added without a lookup name, so it cannot be found by tag
        // later.
        ApplicationStatBottomSheet.create().show(supportFragmentManager, null)
    }

    override fun provideApplicationStatComponent(): ApplicationStatComponent {
        // The lookup uses the fixed tag "STAT_COMPONENT_TAG"; a missing entry, or one of another
        // type, makes the cast throw.
        return KNextApplication.componentManager.getComponentByTag("STAT_COMPONENT_TAG") as ApplicationStatComponent
    }

    override fun onDestroy() {
        super.onDestroy()
        // The stat component is released only when needCloseScope() is true; otherwise it stays
        // registered under its tag.
        if (needCloseScope()) {
            presenter.releaseStatDialogComponent()
        }
    }
}
