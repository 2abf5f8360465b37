/*
 * Shows the settings screen for one network id. Callers build the launch Intent with startIntent,
 * and onCreate reads the id back from that extra. It then installs the navigation host fragment as
 * both the content and the primary navigation fragment.
 */
package com.beldebex.knext.ui.connectedDevices.subscreen.unregDevicesSettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class UnregDevicesSettingsActivity : AppCompatActivity() {

    private val networkId: String? by lazy {
        intent.getStringExtra(EXTRA_NETWORK_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The local copy is needed because a lazily delegated property cannot be smart-cast to
        // non-null.
        val networkId = this.networkId
        // The fragment is added only on first creation, since the fragment manager restores it
        // after recreation. Without the extra, nothing is shown.
        if (savedInstanceState == null && networkId != null) {
            val navHostFragment = UnregDevicesSettingsNavHostFragment.newInstance(networkId)
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, navHostFragment)
                    .setPrimaryNavigationFragment(navHostFragment)
                    .commit()
        }
    }

    companion object {
        private const val EXTRA_NETWORK_ID = "EXTRA_NETWORK_ID"

        fun startIntent(context: Context, networkId: String) =
                Intent(context, UnregDevicesSettingsActivity::class.java).putExtra(EXTRA_NETWORK_ID, networkId)
    }
}
