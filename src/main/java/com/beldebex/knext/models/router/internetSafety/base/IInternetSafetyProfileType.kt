/*
 * A selectable filtering profile; models look up its position by comparing code.
 */
package com.beldebex.knext.models.router.internetSafety.base

import java.io.Serializable

interface IInternetSafetyProfileType : Serializable {
    val code: Any
    val nameResId: Int
    val profileName: String

    fun haveName(): Boolean
}
