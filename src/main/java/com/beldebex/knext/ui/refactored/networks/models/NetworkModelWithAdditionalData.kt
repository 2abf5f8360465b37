/*
 * Extends NetworkModel by copying an existing instance through its copy constructor and attaching
 * an optional orderOfMwsByCid list, which is null by default.
 */
package com.beldebex.knext.ui.refactored.networks.models

import com.beldebex.knext.models.userAccount.NetworkModel

class NetworkModelWithAdditionalData(
    networkModel: NetworkModel,
    val orderOfMwsByCid: List<String>? = null
): NetworkModel(networkModel)
