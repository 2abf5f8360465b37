/*
 * Declares an empty sealed, Parcelable base type for deep link actions.
 */
package com.beldebex.knext.core.navigation

import android.os.Parcelable

sealed class DeepLinkAction : Parcelable {

}
