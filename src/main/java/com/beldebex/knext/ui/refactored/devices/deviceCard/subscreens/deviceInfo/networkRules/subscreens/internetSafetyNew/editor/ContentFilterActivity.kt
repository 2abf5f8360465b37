/*
 * Hosts the content filter editor. The companion builds the launch Intent with the DeviceModel and
 * a fragment key as extras. On first creation onCreate reads the key and places
 * ContentFilterEditFragment in the content view. Through ContentFilterComponentProvider, provide()
 * builds a Dagger subcomponent from the application graph, bound to the DeviceModel read lazily
 * from the extras.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.databinding.ActivityEmptyBinding
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.di.ContentFilterComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.di.ContentFilterComponentProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment.ContentFilterEditFragment
import java.io.Serializable

class ContentFilterActivity : BaseActivity<ActivityEmptyBinding>(), ContentFilterComponentProvider {

    companion object {
        /**
         * Only returns the Intent, so the caller must start it. FRAGMENT_EDITOR is the only key
         * that onCreate accepts.
         */
        fun startEditorIntent(context: Context, deviceModel: DeviceModel)
                = startIntent(context, deviceModel, FRAGMENT_EDITOR)

        private fun startIntent(context: Context, deviceModel: DeviceModel, type: String) =
            Intent(context, ContentFilterActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel as Serializable)
                .putExtra(EXTRA_KEY, type)

        private const val EXTRA_KEY = "EXTRA_KEY"

        private const val FRAGMENT_EDITOR = "FRAGMENT_EDITOR"
    }

    /**
     * Lazy, so the extra is read when provide() first needs it. The cast throws if the activity
     * was launched without the DEVICE_MODEL extra.
     */
    private val deviceModel by lazy {
        intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped after recreation because the fragment manager restores the existing fragment,
        // and replacing it would discard its state. Any other key, including a missing one,
        // throws.
        if (savedInstanceState == null) {
            when (intent.getStringExtra(EXTRA_KEY)) {
                FRAGMENT_EDITOR -> {
                    val fragment = ContentFilterEditFragment.create()
                    supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()

                }

                else -> throw RuntimeException("Unknown key:${intent.getStringExtra(EXTRA_KEY)}")
            }
        }
    }

    override fun provide(): ContentFilterComponent {
        return KNextApplication.dependencyGraph.contentFilterComponent.create(deviceModel)
    }

    override fun getViewBinding(): ActivityEmptyBinding {
        return ActivityEmptyBinding.inflate(layoutInflater)
    }
}
