/*
 * Defines the two log filters the screen offers, gives each a localized label from the
 * application's string resources, and maps a dialog index back to a rule. getSortNames returns the
 * labels in ALL, ERROR order, which matches the ordinals, so the index picked in the dialog equals
 * the chosen rule's ordinal.
 */
package com.beldebex.knext.ui.devices.deviceLogs;

import com.beldebex.knext.KNextApplication;
import com.beldebex.knext.R;

public enum DeviceLogsSortRules {
    ALL, ERROR;

    public String getName() {
        switch (this) {
            case ALL:
                return KNextApplication.getInstance().getString(R.string.activity_device_logs_sort_all);
            case ERROR:
                return KNextApplication.getInstance().getString(R.string.activity_device_logs_sort_error);
        }

        // Reached only for a value that has no case above; both current values return earlier.
        return KNextApplication.getInstance().getString(R.string.activity_device_logs_sort_all);
    }

    public static String[] getSortNames() {
        final DeviceLogsSortRules[] logsSortRules = {
                DeviceLogsSortRules.ALL,
                DeviceLogsSortRules.ERROR
        };

        String[] result = new String[logsSortRules.length];
        for (int i = 0, logsSortRulesLength = logsSortRules.length; i < logsSortRulesLength; i++) {
            DeviceLogsSortRules lsr = logsSortRules[i];
            result[i] = lsr.getName();
        }

        return result;
    }

    public static DeviceLogsSortRules getByOrdinal(int ordinal) {
        switch (ordinal) {
            case 1:
                return ERROR;
            default:
                // Any index other than 1, including negative or out-of-range values, yields ALL.
                return ALL;
        }
    }
}
