package com.beldebex.knext.ui.refactored.connectedDevices.card

/**
 * One row of the connected device card's parameter list: its title and the value shown beside it.
 */
data class Parameter(val name: String, val value: String)
