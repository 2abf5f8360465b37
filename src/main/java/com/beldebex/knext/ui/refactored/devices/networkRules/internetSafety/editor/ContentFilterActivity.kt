/*
 * Hosts the content filter editor. Callers build the launch intent through the companion, which
 * packs a device model and a fragment key. On first creation the activity maps that key to a
 * fragment and places it in the content view. It also acts as the component provider, creating a
 * content filter subcomponent bound to the device model read from the intent.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseActivity
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.di.ContentFilterComponent
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.di.ContentFilterComponentProvider
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.fragment.ContentFilterEditFragment

class ContentFilterActivity : BaseActivity(), ContentFilterComponentProvider {

    companion object {
        private const val EXTRA_KEY = "EXTRA_KEY"
        private const val FRAGMENT_EDITOR = "FRAGMENT_EDITOR"

        /**
         * This is the only public entry point, and the editor key is the only key it passes.
         */
        fun startEditorIntent(context: Context, model: DeviceModel): Intent {
            return startIntent(context, model, FRAGMENT_EDITOR)
        }

        private fun startIntent(
            context: Context,
            model: DeviceModel,
            key: String,
        ): Intent {
            return Intent(context, ContentFilterActivity::class.java)
                .putExtra("DEVICE_MODEL", model)
                .putExtra(EXTRA_KEY, key)
        }
    }

    private val deviceModel: DeviceModel by lazy {
        intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is skipped on recreation because the fragment manager restores the existing
        // fragment. Any key other than the editor key throws.
        if (savedInstanceState == null) {
            when (intent.getStringExtra(EXTRA_KEY)) {
                FRAGMENT_EDITOR -> ContentFilterEditFragment.create()
                else -> throw RuntimeException("Unknown key:" + intent.getStringExtra(EXTRA_KEY))
            }.also { fragment ->
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit()
            }
        }
    }

    /**
     * Builds a new component on every call.
     */
    override fun provide(): ContentFilterComponent =
        KNextApplication.dependencyGraph.contentFilterComponent.create(deviceModel)
}
