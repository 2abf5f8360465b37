/*
 * Gson reads the scanning state string, an integer age and a list of OperatorModel entries, each
 * null when absent.
 */
package com.beldebex.knext.models.show.iface

import com.google.gson.annotations.SerializedName

data class ShowIFaceOperatorsModel(
    @SerializedName("scanning")         val scanning:  String?,
    @SerializedName("age")            val age:  Int?,
    @SerializedName("operator")            val operator:  List<OperatorModel>?
)
