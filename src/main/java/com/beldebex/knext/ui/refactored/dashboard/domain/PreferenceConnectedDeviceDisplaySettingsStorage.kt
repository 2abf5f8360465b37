/*
 * Keeps the three connected-device display modes in SharedPreferences and mirrors them in a cached
 * DisplaySettings snapshot pushed through a BehaviorSubject. Each getter reads preferences
 * directly, turning the stored int into an enum entry, and falls back to NONE, VENDOR or NAME when
 * the key is absent. Each setter writes the preference, copies the new mode into the cached
 * snapshot and emits it, so observers see every change made through these setters.
 */
package com.beldebex.knext.ui.refactored.dashboard.domain

import android.content.SharedPreferences
import com.beldebex.knext.helpers.ktExtensions.putEnum
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceDisplayMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceGroupMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceSortMode
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class PreferenceConnectedDeviceDisplaySettingsStorage(
    private val sharedPreferences: SharedPreferences,
) : ConnectedDeviceDisplaySettingsStorage {

    /**
     * Seeded at construction from the three getters, so it starts with the stored modes or their
     * defaults; afterwards only the setters change it.
     */
    override var displaySettings = ConnectedDeviceDisplaySettingsStorage.DisplaySettings(
        groupMode = groupMode,
        displayMode = displayMode,
        sortMode = sortMode,
    )

    /**
     * Must be declared after displaySettings so the subject is created with the loaded snapshot;
     * as a BehaviorSubject it hands each new subscriber the latest snapshot at once.
     */
    private val settingsSubject = BehaviorSubject.createDefault(displaySettings)

    override fun observeSettings(): Observable<ConnectedDeviceDisplaySettingsStorage.DisplaySettings> {
        return settingsSubject
    }

    /**
     * A missing key reads as -1, which takeIf turns into null and hence NONE; a stored 2, for
     * example, selects values()[2].
     */
    override var groupMode: ConnectedDeviceGroupMode
        get() =
            sharedPreferences.getInt(GROUP_MODE, -1).takeIf { it >= 0 }?.let {
                ConnectedDeviceGroupMode.values()[it]
            } ?: ConnectedDeviceGroupMode.NONE
        set(value) {
            // apply() queues the disk write without blocking, while the cache update and the
            // emission below happen at once.
            sharedPreferences
                .edit()
                .putEnum(GROUP_MODE, value)
                .apply()

            // Update the cache before dispatching, since dispatchSettings emits whatever
            // displaySettings holds at that moment.
            displaySettings = displaySettings.copy(groupMode = value)
            dispatchSettings()
        }

    /**
     * Same lookup as groupMode, with VENDOR as the default.
     */
    override var displayMode: ConnectedDeviceDisplayMode
        get() =
            sharedPreferences.getInt(DISPLAY_MODE, -1).takeIf { it >= 0 }?.let {
                ConnectedDeviceDisplayMode.values()[it]
            } ?: ConnectedDeviceDisplayMode.VENDOR
        set(value) {
            sharedPreferences
                .edit()
                .putEnum(DISPLAY_MODE, value)
                .apply()

            displaySettings = displaySettings.copy(displayMode = value)
            dispatchSettings()
        }

    /**
     * Same lookup again, with NAME as the default.
     */
    override var sortMode: ConnectedDeviceSortMode
        get() =
            sharedPreferences.getInt(SORT_MODE, -1).takeIf { it >= 0 }?.let {
                ConnectedDeviceSortMode.values()[it]
            } ?: ConnectedDeviceSortMode.NAME
        set(value) {
            sharedPreferences
                .edit()
                .putEnum(SORT_MODE, value)
                .apply()

            displaySettings = displaySettings.copy(sortMode = value)
            dispatchSettings()
        }

    private fun dispatchSettings() {
        settingsSubject.onNext(displaySettings)
    }

    companion object {
        /**
         * Preference keys: renaming one makes its previously stored mode unreachable, so it reads
         * back as the default.
         */
        const val GROUP_MODE = "com.keenetic.kn_GROUP_MODE"
        const val DISPLAY_MODE = "com.keenetic.kn_DISPLAY_MODE"
        const val SORT_MODE = "com.keenetic.kn_SORT_MODE"
    }
}
