/*
 * Starts the unreg devices settings flow: startIntent puts the network id into the intent, and
 * onCreate reads it back and installs UnregDevicesSettingsNavHostFragment as the primary
 * navigation fragment filling the content view.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class UnregDevicesSettingsActivity : AppCompatActivity() {

    companion object {

        private const val EXTRA_NETWORK_ID = "EXTRA_NETWORK_ID"

        fun startIntent(context: Context, networkId: String) =
            Intent(context, UnregDevicesSettingsActivity::class.java)
                .putExtra(EXTRA_NETWORK_ID, networkId)
    }

    /**
     * Lazy, so the intent is read only once it is needed, and null when the extra is missing.
     */
    private val networkId: String? by lazy {
        intent.getStringExtra(EXTRA_NETWORK_ID)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if(savedInstanceState == null) {
            // Without a network id nothing is added and the screen stays empty.
            networkId?.let {
                val navHostFragment = UnregDevicesSettingsNavHostFragment.newInstance(it)
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, navHostFragment)
                    .setPrimaryNavigationFragment(navHostFragment) // this is the equivalent to app:defaultNavHost="true"
                    .commit()
            }
        }
    }
}
