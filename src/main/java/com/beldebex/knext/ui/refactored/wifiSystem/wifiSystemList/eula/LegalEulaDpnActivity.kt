/*
 * Shows the EULA fragment full-screen and carries a confirm callback through the Intent.
 * startIntent wraps the caller's lambda in a ResultReceiver bound to the main looper and stores it
 * as an extra. On confirm, the fragment's callback sends to that receiver, so the caller's lambda
 * runs on the main thread.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.eula

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.ResultReceiver
import androidx.appcompat.app.AppCompatActivity

class LegalEulaDpnActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_TEXT = "EXTRA_TEXT"
        private const val EXTRA_LISTENER = "EXTRA_LISTENER"

        /**
         * Returns the Intent without starting it; the caller must launch it. Title and text must
         * be non-null, since onCreate reads both with !!.
         */
        fun startIntent(context: Context, title: String, text: String, onConfirmListener: () -> Unit): Intent {
            return Intent(context, LegalEulaDpnActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_TEXT, text)
                .putExtra(EXTRA_LISTENER, object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        onConfirmListener()
                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation: after recreation the FragmentManager restores the fragment
        // itself, and replacing again would build a fresh copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                android.R.id.content,
                LegalEulaDpnFragment.create(
                    title = intent.getStringExtra(EXTRA_TITLE)!!,
                    eulaText = intent.getStringExtra(EXTRA_TEXT)!!,
                    onConfirmListener = {
                        val r = intent.getParcelableExtra<Parcelable>(EXTRA_LISTENER)!! as ResultReceiver
                        r.send(Activity.RESULT_OK, Bundle())
                    }
                )
            ).commit()
        }
    }
}
