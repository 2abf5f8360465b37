/*
 * Hosts one of nine application settings fragments in a single activity, picking the fragment by a
 * string key carried in the launching Intent. Callers build that Intent through the companion
 * helpers, which also attach a serialized DeviceModel and ApplicationInfo. onCreate reads the key
 * once and mounts the matching fragment, while provide() turns the same two extras into an
 * ApplicationsSubscreensComponent. Because the activity implements ApplicationsSubscreensProvider,
 * it can hand that component out to code that asks for it.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.applications.subscreens.afp.AfpFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.di.ApplicationsSubscreensComponent
import com.beldebex.knext.ui.refactored.applications.subscreens.di.ApplicationsSubscreensProvider
import com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp.IpsecL2tpFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.pptp.PptpFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.smb.CifsFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.sstp.SstpFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy.UdpProxyFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.IpsecFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Fragment

class ApplicationsSubscreensActivity: AppCompatActivity(), ApplicationsSubscreensProvider {

    /**
     * The fragment keys are private, so only the helpers below can put a key into the Intent that
     * onCreate will recognise.
     */
    companion object {
        private val EXTRA_KEY = "EXTRA_KEY"
        private val FRAGMENT_IKEv2 = "FRAGMENT_IKEv2"
        private val FRAGMENT_IPSEC = "FRAGMENT_IPSEC"
        private val FRAGMENT_PPTP = "FRAGMENT_PPTP"
        private val FRAGMENT_SSTP = "FRAGMENT_SSTP"
        private val FRAGMENT_UDP_PROXY = "FRAGMENT_UDP_PROXY"
        private val FRAGMENT_AFP = "FRAGMENT_AFP"
        private val FRAGMENT_SMB = "FRAGMENT_SMB"
        private val FRAGMENT_IPSEC_L2TP = "FRAGMENT_IPSEC_L2TP"
        private val FRAGMENT_OPEN_CONNECT = "FRAGMENT_OPEN_CONNECT"

        const val EXTRA_APP_INFO = "EXTRA_APP_INFO"

        /**
         * Each start helper only builds and returns the Intent and never launches it, so the
         * caller still has to pass the result to startActivity.
         */
        fun startOpenConnectIntent(context: Context, deviceModel: DeviceModel, applicationInfo: ApplicationInfo) = startIntent(context, deviceModel, applicationInfo, FRAGMENT_OPEN_CONNECT)

        fun startIpSecIntent(context: Context, deviceModel: DeviceModel, applicationInfo: ApplicationInfo) = startIntent(context, deviceModel, applicationInfo, FRAGMENT_IPSEC)

        fun startIKEv2Intent(context: Context, deviceModel: DeviceModel, applicationInfo: ApplicationInfo) = startIntent(context, deviceModel, applicationInfo, FRAGMENT_IKEv2)

        fun startIpSecL2tpIntent(context: Context, deviceModel: DeviceModel, applicationInfo: ApplicationInfo) = startIntent(context, deviceModel, applicationInfo, FRAGMENT_IPSEC_L2TP)

        fun startSstpIntent(context: Context, deviceModel: DeviceModel, applicationInfo: ApplicationInfo) = startIntent(context, deviceModel, applicationInfo, FRAGMENT_SSTP)
        fun startPptpIntent(context: Context, deviceModel: DeviceModel, applicationInfo: ApplicationInfo) = startIntent(context, deviceModel, applicationInfo, FRAGMENT_PPTP)
        fun startSmbIntent(context: Context, deviceModel: DeviceModel, applicationInfo: ApplicationInfo) = startIntent(context, deviceModel, applicationInfo, FRAGMENT_SMB)
        fun startAfpIntent(context: Context, deviceModel: DeviceModel, applicationInfo: ApplicationInfo) = startIntent(context, deviceModel, applicationInfo, FRAGMENT_AFP)
        fun startUdpProxyIntent(context: Context, deviceModel: DeviceModel, applicationInfo: ApplicationInfo) = startIntent(context, deviceModel, applicationInfo, FRAGMENT_UDP_PROXY)
        /**
         * The literal "DEVICE_MODEL" key written here must stay identical to the one read in the
         * deviceModel property, or that read will fail.
         */
        private fun startIntent(context: Context, deviceModel: DeviceModel, applicationInfo: ApplicationInfo, key: String): Intent {
            return Intent(context, ApplicationsSubscreensActivity::class.java)
                    .putExtra("DEVICE_MODEL", deviceModel)
                    .putExtra(EXTRA_KEY, key)
                    .putExtra(EXTRA_APP_INFO, applicationInfo)
        }

    }

    /**
     * Read lazily on first access, after the activity has its intent; the cast throws if the extra
     * is missing or of another type.
     */
    private val deviceModel by lazy {
        intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }

    private val applicationInfo by lazy {
        intent.getSerializableExtra(EXTRA_APP_INFO) as ApplicationInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start; on recreation the fragment manager restores the existing
        // fragment itself, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // Example: startSmbIntent stores FRAGMENT_SMB, which maps to CifsFragment here; a
            // missing key gives null, falls to else and throws.
            val fragment = when(intent.getStringExtra(EXTRA_KEY)) {
                FRAGMENT_IKEv2 -> IKEv2Fragment.create()
                FRAGMENT_IPSEC -> IpsecFragment.create()
                FRAGMENT_PPTP -> PptpFragment.create()
                FRAGMENT_SSTP -> SstpFragment.create()
                FRAGMENT_UDP_PROXY -> UdpProxyFragment.create()
                FRAGMENT_AFP -> AfpFragment.create()
                FRAGMENT_SMB -> CifsFragment.create()
                FRAGMENT_IPSEC_L2TP -> IpsecL2tpFragment.create()
                FRAGMENT_OPEN_CONNECT -> OpenConnectFragment.create()
                else -> throw RuntimeException("Unknown key:" + intent.getStringExtra(EXTRA_KEY))
            }
            // The fragment replaces the contents of android.R.id.content, so the activity needs no
            // layout of its own.
            supportFragmentManager
                    .beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit()
        }
    }

    /**
     * Asks the dependency graph's factory for a component built from the two extras, which
     * triggers both lazy reads if they have not run yet.
     */
    override fun provide(): ApplicationsSubscreensComponent =
            KNextApplication.dependencyGraph.applicationsSubscreensComponent.create(deviceModel, applicationInfo)
}
