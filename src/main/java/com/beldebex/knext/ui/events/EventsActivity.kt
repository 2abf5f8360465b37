/*
 * Starts and hosts the events navigation flow for one network id. startIntent puts the id into the
 * intent, and onCreate reads it back lazily. On first creation only, onCreate installs
 * EventsNavHostFragment as the content and as the primary navigation fragment, so it handles back
 * presses.
 */
package com.beldebex.knext.ui.events

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class EventsActivity : AppCompatActivity() {

    /**
     * The !! throws if the activity was started without this extra, so build its intent with
     * startIntent.
     */
    private val networkId by lazy { intent.getStringExtra(EXTRA_NETWORK_ID)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the host itself, so the host is added
        // only once.
        if (savedInstanceState == null) {
            val host = EventsNavHostFragment.newInstance(networkId)
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }

    companion object {
        private const val EXTRA_NETWORK_ID = "extra_network_id"

        /**
         * The id is stored under the same key that networkId reads.
         */
        fun startIntent(context: Context, networkId: String): Intent {
            return Intent(context, EventsActivity::class.java)
                .putExtra(EXTRA_NETWORK_ID, networkId)
        }
    }
}
