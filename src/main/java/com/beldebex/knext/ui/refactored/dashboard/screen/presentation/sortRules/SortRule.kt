/*
 * Names the ConnectedDevice comparator type that IPSortRule implements.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.presentation.sortRules

import com.beldebex.knext.models.connectedDevice.ConnectedDevice

import java.util.Comparator

interface SortRule: Comparator<ConnectedDevice>
