package com.beldebex.knext.managers

import com.beldebex.knext.models.connectionsInterface.profiles.modem.Band
import javax.inject.Inject

class LteManager @Inject constructor() {

    private fun isLteTddBand(band: Band): Boolean {
        // Bands 33 to 54 inclusive count as TDD, so band 40 is TDD and band 3 is not.
        return band.band in 33..54
    }

    fun getLteTddSublist(lteBands: List<Band>): List<Band> {
        return lteBands.filter { isLteTddBand(it) }
    }

    fun getLteFddSublist(lteBands: List<Band>): List<Band> {
        // Everything outside 33..54 falls here, including unknown band numbers.
        return lteBands.filter { !isLteTddBand(it) }
    }

}
