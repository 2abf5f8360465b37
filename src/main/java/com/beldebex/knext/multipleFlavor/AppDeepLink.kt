/*
 * Declares a contract that turns an incoming Intent into a possibly null Observable of
 * DeepLinkModel.
 */
package com.beldebex.knext.multipleFlavor

import android.content.Context
import android.content.Intent
import com.beldebex.knext.models.firebase.DeepLinkModel
import io.reactivex.Observable

interface AppDeepLink {
    fun getDeepLinkModelFromIntent(context: Context, intent: Intent): Observable<DeepLinkModel>?
}
