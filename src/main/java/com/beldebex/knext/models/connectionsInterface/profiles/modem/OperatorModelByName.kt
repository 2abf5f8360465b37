/*
 * Orders OperatorModel values by name, ignoring case by lowercasing both names under the default
 * locale.
 */
package com.beldebex.knext.models.connectionsInterface.profiles.modem

import java.util.Comparator
import java.util.Locale

class OperatorModelByName : Comparator<OperatorModel> {

    override fun compare(o1: OperatorModel, o2: OperatorModel): Int =
        o1.name.lowercase(Locale.getDefault()).compareTo(o2.name.lowercase(Locale.getDefault()))
}
