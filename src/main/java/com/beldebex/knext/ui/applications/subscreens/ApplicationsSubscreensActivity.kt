/*
 * Opens one of eight application setup screens for a single device, choosing the screen from a
 * string extra on the launching Intent. Callers build that Intent with the companion's builder
 * functions, which store the device model and the screen key together. On first creation, onCreate
 * maps the key to a fragment and puts it in the activity's content area. The device model is read
 * lazily from the same Intent and handed to the dependency graph through provide(), so both extras
 * must be present for the screen to work.
 */
package com.beldebex.knext.ui.applications.subscreens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.afp.AfpFragment
import com.beldebex.knext.ui.applications.subscreens.di.ApplicationsSubscreensComponent
import com.beldebex.knext.ui.applications.subscreens.di.ApplicationsSubscreensProvider
import com.beldebex.knext.ui.applications.subscreens.ipsecL2tp.IpsecL2tpFragment
import com.beldebex.knext.ui.applications.subscreens.pptp.PptpFragment
import com.beldebex.knext.ui.applications.subscreens.smb.CifsFragment
import com.beldebex.knext.ui.applications.subscreens.sstp.SstpFragment
import com.beldebex.knext.ui.applications.subscreens.udpProxy.UdpProxyFragment
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.IpsecFragment
import com.beldebex.knext.ui.applications.subscreens.vpnIkev2.IKEv2Fragment
import java.io.Serializable

class ApplicationsSubscreensActivity : AppCompatActivity(), ApplicationsSubscreensProvider {

    /**
     * Read from the Intent on first access only; if the extra is missing, casting null to
     * DeviceModel throws.
     */
    private val deviceModel: DeviceModel by lazy { intent.getSerializableExtra(DEVICE_MODEL_KEY) as DeviceModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would rebuild the screen and lose its state.
        if (savedInstanceState == null) {
            // The key must be one of the companion constants; a missing (null) or unknown key
            // falls to the else branch and crashes the activity.
            val fragment = when (intent.getStringExtra(EXTRA_KEY)) {
                FRAGMENT_IPSEC -> IpsecFragment.create()
                FRAGMENT_IKEv2 -> IKEv2Fragment.create()
                FRAGMENT_IPSEC_L2TP -> IpsecL2tpFragment.create()
                FRAGMENT_SSTP -> SstpFragment.create()
                FRAGMENT_PPTP -> PptpFragment.create()
                FRAGMENT_SMB -> CifsFragment.create()
                FRAGMENT_AFP -> AfpFragment.create()
                FRAGMENT_UDP_PROXY -> UdpProxyFragment.create()
                else -> throw RuntimeException("Unknown key:${intent.getStringExtra(EXTRA_KEY)}")
            }

            // The fragment goes straight into the window's root content view, so the activity
            // needs no layout of its own.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    /**
     * Passes the lazily read device model to the component factory, so the first call is what
     * triggers reading the Intent extra.
     */
    override fun provide(): ApplicationsSubscreensComponent =
            KNextApplication.dependencyGraph.applicationsSubscreensComponent.create(deviceModel)

    companion object {
        private const val FRAGMENT_IPSEC = "FRAGMENT_IPSEC"
        private const val FRAGMENT_IKEv2 = "FRAGMENT_IKEv2"
        private const val FRAGMENT_IPSEC_L2TP = "FRAGMENT_IPSEC_L2TP"
        private const val FRAGMENT_SSTP = "FRAGMENT_SSTP"
        private const val FRAGMENT_PPTP = "FRAGMENT_PPTP"
        private const val FRAGMENT_SMB = "FRAGMENT_SMB"
        private const val FRAGMENT_AFP = "FRAGMENT_AFP"
        private const val FRAGMENT_UDP_PROXY = "FRAGMENT_UDP_PROXY"

        private const val DEVICE_MODEL_KEY = "DEVICE_MODEL"

        private const val EXTRA_KEY = "EXTRA_KEY"

        // Like the other public builders, this only returns a configured Intent; the caller still
        // has to start it.
        fun startIpSecIntent(context: Context, deviceModel: DeviceModel) = startIntent(context, deviceModel, FRAGMENT_IPSEC)

        fun startIKEv2Intent(context: Context, deviceModel: DeviceModel) = startIntent(context, deviceModel, FRAGMENT_IKEv2)

        fun startIpSecL2tpIntent(context: Context, deviceModel: DeviceModel) = startIntent(context, deviceModel, FRAGMENT_IPSEC_L2TP)

        fun startSstpIntent(context: Context, deviceModel: DeviceModel) = startIntent(context, deviceModel, FRAGMENT_SSTP)

        fun startPptpIntent(context: Context, deviceModel: DeviceModel) = startIntent(context, deviceModel, FRAGMENT_PPTP)

        fun startSmbIntent(context: Context, deviceModel: DeviceModel) = startIntent(context, deviceModel, FRAGMENT_SMB)

        fun startAfpIntent(context: Context, deviceModel: DeviceModel) = startIntent(context, deviceModel, FRAGMENT_AFP)

        fun startUdpProxyIntent(context: Context, deviceModel: DeviceModel) = startIntent(context, deviceModel, FRAGMENT_UDP_PROXY)

        // The Serializable cast makes Kotlin pick the Serializable overload of putExtra, which
        // matches getSerializableExtra in deviceModel.
        private fun startIntent(context: Context, deviceModel: DeviceModel, targetFragment: String) =
                Intent(context, ApplicationsSubscreensActivity::class.java)
                        .putExtra(DEVICE_MODEL_KEY, deviceModel as Serializable)
                        .putExtra(EXTRA_KEY, targetFragment)
    }
}
