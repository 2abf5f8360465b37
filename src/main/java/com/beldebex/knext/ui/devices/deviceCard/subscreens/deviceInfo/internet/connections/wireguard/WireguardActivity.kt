/*
 * Hosts WireguardFragment as the whole screen and acts as its WireguardProvider. Its intent
 * carries a DeviceModel and an optional interface name. When the component is requested, these are
 * read and passed into the connections and wireguard factories. The intent must therefore hold the
 * device extra before that request, so it should be built with startIntent.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di.WireguardComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di.WireguardProvider

class WireguardActivity : AppCompatActivity(), WireguardProvider {

    /**
     * Lazy, so the intent is read on first provideWireguardComponent(). A missing extra makes this cast throw.
     */
    private val deviceModel: DeviceModel by lazy {
        intent.getSerializableExtra(EXTRA_DEVICE) as DeviceModel
    }
    /**
     * May be null when the extra is absent; provideWireguardComponent turns that into an empty
     * string.
     */
    private val ifaceName by lazy {
        intent.getStringExtra(EXTRA_IFACE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it, and replacing again would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, WireguardFragment.create())
                .commit()
        }
    }

    /**
     * Each call builds a new component chain rather than reusing one, so scoped objects are shared
     * only within a single returned component.
     */
    override fun provideWireguardComponent(): WireguardComponent =
        KNextApplication.dependencyGraph.connectionsComponent.create(deviceModel).plusWireguard().create(ifaceName.orEmpty())

    companion object {
        private const val EXTRA_DEVICE = "extra_device"
        private const val EXTRA_IFACE = "EXTRA_IFACE"

        // Lets Java callers use a two-argument form, with ifaceName defaulting to "".
        @JvmOverloads
        fun startIntent(context: Context, deviceModel: DeviceModel, ifaceName: String = ""): Intent =
            Intent(context, WireguardActivity::class.java)
                .putExtra(EXTRA_DEVICE, deviceModel)
                .putExtra(EXTRA_IFACE, ifaceName)
    }
}
