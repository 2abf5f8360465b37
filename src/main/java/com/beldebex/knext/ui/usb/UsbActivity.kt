/*
 * Hosts the USB flow for one network. startIntent puts the network id into the launch Intent, and
 * onCreate passes that id to a UsbNavHostFragment that fills the content view.
 */
package com.beldebex.knext.ui.usb

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class UsbActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_NETWORK_ID = "extra_network_id"

        fun startIntent(context: Context, networkId: String): Intent {
            val intent = Intent(context, UsbActivity::class.java)
            intent.putExtra(EXTRA_NETWORK_ID, networkId)
            return intent
        }
    }

    /**
     * Read lazily from the launching Intent. The !! throws if the activity was started without the
     * extra that startIntent adds.
     */
    private val networkId: String by lazy { intent.getStringExtra(EXTRA_NETWORK_ID)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the existing host fragment, so adding
        // another one here would stack a second host.
        if (savedInstanceState == null) {
            UsbNavHostFragment.newInstance(networkId).also { fragment ->
                supportFragmentManager
                    .beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .setPrimaryNavigationFragment(fragment)
                    .commit()
            }
        }
    }
}
