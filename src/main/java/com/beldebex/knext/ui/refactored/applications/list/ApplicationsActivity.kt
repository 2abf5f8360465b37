/*
 * Screen that lists a device's applications in a RecyclerView with pull-to-refresh and routes
 * every user action to ApplicationsPresenter. The presenter comes from a Dagger Provider injected
 * in onCreate and reaches Moxy through providePresenter. The presenter then calls back through
 * IApplicationsScreen, either to render the list or to open a per-application screen. Each of
 * those screens gets the DeviceModel and ApplicationInfo as intent extras. The activity also
 * supplies the statistics bottom sheet's component from the application-wide component manager,
 * and has the presenter release that component when the screen is destroyed for good.
 */
package com.beldebex.knext.ui.refactored.applications.list

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityApplicationsBinding
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.applications.list.adapter.ApplicationsAdapter
import com.beldebex.knext.ui.refactored.applications.list.adapter.ApplicationsListItemWrapper
import com.beldebex.knext.ui.refactored.applications.subscreens.ApplicationsSubscreensActivity
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaActivity
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.PrivateCloudActivity
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.ApplicationStatBottomSheet
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.di.ApplicationStatComponent
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.di.ApplicationStatProvider
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.TorrentSettingsActivity
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList.TorrentsListActivity

import javax.inject.Inject
import javax.inject.Provider

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ApplicationsActivity : MvpActivity<ActivityApplicationsBinding>(), IApplicationsScreen,
    ApplicationStatProvider {
    override fun getViewBinding(): ActivityApplicationsBinding {
        return ActivityApplicationsBinding.inflate(layoutInflater)
    }

    /**
     * Filled by dependencyGraph().inject in onCreate. It must be set before providePresenter is
     * called, or the lateinit access throws.
     */
    @Inject
    lateinit var presenterProvider: Provider<ApplicationsPresenter>

    /**
     * Assigned by Moxy through the generated binder's bind, not by Dagger. It is unusable until
     * the presenter has been attached.
     */
    @InjectPresenter
    lateinit var presenter: ApplicationsPresenter

    /**
     * Lazy because the bound references capture presenter when the adapter is created, which must
     * happen after Moxy assigns it. The first access is in onCreate, after super.onCreate.
     */
    private val adapter: ApplicationsAdapter by lazy {
        ApplicationsAdapter(
            presenter::onApplicationClick,
            presenter::onAddApplicationCheckChange,
            presenter::onApplicationStatClick
        )
    }

    /**
     * Called by the binder's providePresenter whenever Moxy needs a new presenter instance.
     */
    @ProvidePresenter
    fun providePresenter(): ApplicationsPresenter {
        return presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenterProvider is already set if the base
        // class requests the presenter during its own onCreate.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        showTitle(getString(R.string.activity_applications))
        binding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ApplicationsActivity.adapter
        }
        binding.srlRefresh.apply {
            // A pull only asks the presenter to reload. The spinner keeps turning until the
            // presenter answers with showApplications.
            setOnRefreshListener { presenter.update() }
            setColorSchemeResources(
                R.color.base_blue, R.color.base_green,
                R.color.base_yellow, R.color.base_red
            )
        }

    }

    /**
     * Replaces the whole adapter list and stops the refresh indicator, which ends a
     * pull-to-refresh cycle.
     */
    override fun showApplications(data: List<ApplicationsListItemWrapper>) {
        adapter.setData(data)
        binding.srlRefresh.isRefreshing = false
    }

    /**
     * The target activity must read the "DEVICE_MODEL" and "EXTRA_APP_INFO" extra keys. The DLNA
     * and torrent-settings screens are opened with the same two keys.
     */
    override fun openTorrentScreen(
        deviceModel: DeviceModel,
        applicationInfo: ApplicationInfo
    ) {
        startActivity(
            Intent(this, TorrentsListActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
                .putExtra("EXTRA_APP_INFO", applicationInfo)
        )
    }

    override fun openDlnaScreen(
        deviceModel: DeviceModel,
        applicationInfo: ApplicationInfo
    ) {
        startActivity(
            Intent(this, DlnaActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
                .putExtra("EXTRA_APP_INFO", applicationInfo)
        )
    }

    /**
     * The private-cloud and subscreen routes build their intents through companion factory
     * methods, so the extra keys and any screen-type selection are set there.
     */
    override fun openWebDavScreen(
        deviceModel: DeviceModel,
        applicationInfo: ApplicationInfo
    ) {
        startActivity(PrivateCloudActivity.startWebDavIntent(this, deviceModel, applicationInfo))
    }

    override fun openSFTPScreen(
        deviceModel: DeviceModel,
        applicationInfo: ApplicationInfo
    ) {
        startActivity(PrivateCloudActivity.startSFtpIntent(this, deviceModel, applicationInfo))
    }

    override fun openFTPScreen(
        deviceModel: DeviceModel,
        applicationInfo: ApplicationInfo
    ) {
        startActivity(PrivateCloudActivity.startFtpIntent(this, deviceModel, applicationInfo))
    }

    override fun openTorrentSettingsScreen(
        deviceModel: DeviceModel,
        applicationInfo: ApplicationInfo
    ) {
        startActivity(
            Intent(this, TorrentSettingsActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
                .putExtra("EXTRA_APP_INFO", applicationInfo)
        )
    }

    /**
     * Each ApplicationsSubscreensActivity factory picks a different subscreen for the same target
     * activity. All of them take the same device and application pair.
     */
    override fun openOpenConnect(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        startActivity(
            ApplicationsSubscreensActivity.startOpenConnectIntent(
                this,
                deviceModel,
                applicationInfo
            )
        )
    }

    override fun openVpnIPsecScreen(
        deviceModel: DeviceModel,
        applicationInfo: ApplicationInfo
    ) {
        startActivity(
            ApplicationsSubscreensActivity.startIpSecIntent(this, deviceModel, applicationInfo)
        )
    }

    override fun openVpnIKEv2Screen(
        deviceModel: DeviceModel,
        applicationInfo: ApplicationInfo
    ) {
        startActivity(
            ApplicationsSubscreensActivity.startIKEv2Intent(this, deviceModel, applicationInfo)
        )
    }

    override fun openVpnIPsecL2tpScreen(
        deviceModel: DeviceModel,
        applicationInfo: ApplicationInfo
    ) {
        startActivity(
            ApplicationsSubscreensActivity.startIpSecL2tpIntent(this, deviceModel, applicationInfo)
        )
    }

    override fun openVpnSstpScreen(
        deviceModel: DeviceModel,
        applicationInfo: ApplicationInfo
    ) {
        startActivity(
            ApplicationsSubscreensActivity.startSstpIntent(this, deviceModel, applicationInfo)
        )
    }

    override fun openVpnPptpScreen(
        deviceModel: DeviceModel,
        applicationInfo: ApplicationInfo
    ) {
        startActivity(
            ApplicationsSubscreensActivity.startPptpIntent(this, deviceModel, applicationInfo)
        )
    }

    override fun openCifsScreen(
        deviceModel: DeviceModel,
        applicationInfo: ApplicationInfo
    ) {
        startActivity(
            ApplicationsSubscreensActivity.startSmbIntent(this, deviceModel, applicationInfo)
        )
    }

    override fun openAfpScreen(
        deviceModel: DeviceModel,
        applicationInfo: ApplicationInfo
    ) {
        startActivity(
            ApplicationsSubscreensActivity.startAfpIntent(this, deviceModel, applicationInfo)
        )
    }

    override fun openUdpProxyScreen(deviceModel: DeviceModel, applicationInfo: ApplicationInfo) {
        startActivity(
            ApplicationsSubscreensActivity.startUdpProxyIntent(this, deviceModel, applicationInfo)
        )
    }

    override fun startAddApplication() {
    }

    /**
     * Posting defers the change notification to the RecyclerView's message queue. This keeps the
     * update out of an ongoing layout or scroll pass, where RecyclerView rejects adapter
     * notifications. pos must be a valid adapter position by then.
     */
    override fun notifyItemChange(pos: Int) {
        binding.rv.post { adapter.notifyItemChanged(pos) }
    }

    override fun openStatDialog() {
        // Shown without a fragment tag. The sheet obtains its dependencies through this activity's
        // ApplicationStatProvider implementation.
        ApplicationStatBottomSheet.create().show(supportFragmentManager, null)
    }

    override fun provideApplicationStatComponent(): ApplicationStatComponent {
        // The component is looked up by the tag "STAT_COMPONENT_TAG". The cast throws if whatever
        // is stored under that tag is missing or is not an ApplicationStatComponent.
        return KNextApplication.componentManager.getComponentByTag("STAT_COMPONENT_TAG") as ApplicationStatComponent
    }

    override fun onDestroy() {
        super.onDestroy()
        // The statistics component is released only when needCloseScope from the base class
        // returns true. Otherwise the component stays registered under its tag.
        if (needCloseScope()) presenter.releaseStatDialogComponent()
    }
}
