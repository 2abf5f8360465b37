/*
 * Screen where the user types a device CID and taps Find; the text goes to the presenter. The
 * presenter answers through the IFindRemoteDeviceScreen callbacks, which show a not-found or
 * empty-password sheet or open the login screen. The login screen is started for a result, so a
 * successful login also closes this screen with RESULT_OK. The presenter comes from Dagger through
 * a Lazy, so injection must finish before Moxy asks for it.
 */
package com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityFindDeviceBinding
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.devices.search.loginDevice.LoginDeviceActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class FindRemoteDeviceActivity : MvpActivity<ActivityFindDeviceBinding>(), IFindRemoteDeviceScreen {

    @InjectPresenter
    lateinit var presenter: FindRemoteDevicePresenter

    @Inject
    lateinit var daggerPresenter: Lazy<FindRemoteDevicePresenter>

    /**
     * Moxy calls this when it needs a presenter; the Lazy builds the Dagger instance only at that
     * point, which needs daggerPresenter to be injected first.
     */
    @ProvidePresenter
    fun providePresenter(): FindRemoteDevicePresenter = daggerPresenter.get()

    override fun getViewBinding(): ActivityFindDeviceBinding = ActivityFindDeviceBinding.inflate(layoutInflater)

    override fun getScreen() = AppAnalytics.SCREEN.addKeeneticCid

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that daggerPresenter is set before any
        // presenter setup that the base onCreate may start; an uninitialized lateinit would throw
        // otherwise.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        binding.knbFind.setOnClickListener {
            presenter.onFindClick(binding.knetCid.text)
        }
    }

    override fun showDeviceNotFound() {
        ConfirmBottomSheetDialog.show(
            supportFragmentManager,
            message = getString(R.string.activity_find_device_not_found),
            positiveButtonText = getString(R.string.ok)
        )
    }

    override fun openConnectDeviceScreen(deviceModel: DeviceModel) {
        val intent = Intent(this, LoginDeviceActivity::class.java)
        // Every extra from the intent that opened this screen is copied on, then the device is
        // added under "DEVICE_MODEL"; the cast throws if DeviceModel is not Serializable.
        intent.putExtras(getIntent())
        intent.putExtra("DEVICE_MODEL", deviceModel as Serializable)
        startActivityForResult(intent, IFindRemoteDeviceScreen.RQ_LOGIN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK for RQ_LOGIN closes this screen and passes RESULT_OK back to its own
        // caller; other results leave it open, and super still runs either way.
        if (requestCode == IFindRemoteDeviceScreen.RQ_LOGIN && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showAlertEmptyPassword() {
        ConfirmBottomSheetDialog.show(
            supportFragmentManager,
            message = getString(R.string.remote_add_empty_password_alert),
            positiveButtonText = getString(R.string.ok)
        )
    }
}
