/*
 * Hosts the components screen. A launcher Intent carries the device model, the current sandbox and
 * an internet flag as extras. The activity reads these lazily and passes them into a freshly
 * created ComponentsComponent whenever provide is called. Otherwise it only places
 * ComponentsFragment into the content view on first creation.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.databinding.ActivityEmptyBinding
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di.ComponentsComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di.ComponentsComponentProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsFragment

import java.io.Serializable

class ComponentsActivity : BaseActivity<ActivityEmptyBinding>(),
    ComponentsComponentProvider {
    /**
     * Read on first access, not at construction. It throws if the DEVICE_MODEL extra is missing,
     * so start this activity through startComponentsIntent, whose key literal must match this one.
     */
    private val deviceModel: DeviceModel by lazy { intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel }
    /**
     * Yields null when the sandbox extra was absent or was put as null.
     */
    private val currentSandbox: String? by lazy { intent.getSerializableExtra(EXTRA_SANDBOX) as String? }
    /**
     * Defaults to true when the extra is absent.
     */
    private val isInternetAvailable: Boolean by lazy {
        intent.getBooleanExtra(
            EXTRA_IS_INTERNET_AVAILABLE,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, ComponentsFragment.create())
                .commit()
        }
    }

    /**
     * Builds a new component on every call, reading the lazy extras the first time they are used.
     */
    override fun provide(): ComponentsComponent {
        return KNextApplication.dependencyGraph.componentsComponent.create(
            deviceModel,
            currentSandbox,
            isInternetAvailable
        )
    }

    override fun getViewBinding(): ActivityEmptyBinding =
        ActivityEmptyBinding.inflate(layoutInflater)

    companion object {
        private const val EXTRA_IS_INTERNET_AVAILABLE = "EXTRA_IS_INTERNET_AVAILABLE"
        private const val EXTRA_SANDBOX = "EXTRA_SANDBOX"

        // Only builds the Intent; the caller still has to start it.
        fun startComponentsIntent(
            context: Context,
            deviceModel: DeviceModel,
            currentSandbox: String?,
            isInternetAvailable: Boolean
        ): Intent {
            return startIntent(context, deviceModel, currentSandbox, isInternetAvailable)
        }

        private fun startIntent(
            context: Context,
            deviceModel: DeviceModel,
            currentSandbox: String?,
            isInternetAvailable: Boolean
        ): Intent {
            // The Serializable cast picks the matching putExtra overload, so DeviceModel can be
            // read back with getSerializableExtra.
            return Intent(context, ComponentsActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel as Serializable)
                .putExtra(EXTRA_SANDBOX, currentSandbox)
                .putExtra(EXTRA_IS_INTERNET_AVAILABLE, isInternetAvailable)
        }
    }
}
