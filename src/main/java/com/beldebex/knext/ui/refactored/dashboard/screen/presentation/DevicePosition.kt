/*
 * Names three relative device positions: top, middle and bottom, in order.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.presentation

enum class DevicePosition {
    TOP, MIDDLE, BOTTOM
}
