/*
 * Resolves a Firebase Dynamic Link from an Intent and exposes it as a cold Observable that emits
 * one DeepLinkModel and then completes. The Firebase task's success and failure callbacks are
 * bridged into the emitter, and nothing runs until a subscriber attaches.
 */
package com.beldebex.knext.multipleFlavor

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.models.firebase.DeepLinkModel
import io.reactivex.Observable
import javax.inject.Inject

class AppDeepLinkImpl
@Inject
constructor() : AppDeepLink {


    // Returns null when Google Play Services are not available.
    override fun getDeepLinkModelFromIntent(context: Context, intent: Intent): Observable<DeepLinkModel>? {
        // Checked once when the method is called, not again on each subscription.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            return Observable.create {
                FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                        .addOnSuccessListener { data ->
                            if (data != null && data.link != null) {
                                LogHelper.d("proceedDeepLink dynamic success ${data.link}; ${data.link?.getQueryParameter("action")}; ${data.link?.pathSegments}")
                                // Carries the full link, its "action" query parameter (null if
                                // absent) and its path segments.
                                it.onNext(DeepLinkModel(data.link, data.link?.getQueryParameter("action"), data.link?.pathSegments))
                                it.onComplete()
                            } else {
                                // With no link found, emits a DeepLinkModel built from its default
                                // arguments instead of an error, so a successful lookup always
                                // yields one item.
                                it.onNext(DeepLinkModel())
                                it.onComplete()
                            }
                        }
                        .addOnFailureListener { exception ->
                            it.onError(exception)
                        }

            }
        }
        return null
    }
}
