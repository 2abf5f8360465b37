/*
 * Drives the EULA screen. The HTML text is read from assets once, while the view model is being
 * built, and becomes the fixed state. With no change stream, that state is never replaced
 * afterward. handleAction either exits through the router or stores acceptance in shared
 * preferences and then opens the main auth screen.
 */
package com.beldebex.knext.ui.refactored.auth.eula.presentation

import android.content.Context

import com.beldebex.knext.core.arch.mvi.MVIViewModel
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowRouter

import io.reactivex.Observable

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Locale

class EulaViewModel(
    private val sharedPrefManager: SharedPrefManager,
    private val router: AuthFlowRouter,
    private val context: Context,
    schedulers: RxSchedulers,
    reducer: EulaReducer,
    modelMapper: EulaStateToModelMapper
) : MVIViewModel<EulaAction, EulaChange, EulaState, EulaPresentationModel>(
    schedulers = schedulers,
    reducer = reducer,
    stateToModelMapper = modelMapper
) {

    /**
     * Emits nothing and never completes, so the reducer never runs and the state keeps its first
     * value.
     */
    override fun provideChangesObservable(): Observable<EulaChange> = Observable.never()

    override var state: EulaState = EulaState(
        eulaText = loadEula()
    )

    override fun handleAction(action: EulaAction) {
        when (action) {
            EulaAction.BackPress -> router.exit()

            EulaAction.AcceptEula -> {
                sharedPrefManager.setIsEulaAccepted()
                router.openMainAuthScreen()
            }
        }
    }

    // Reads the EULA HTML from assets, using the English file when no file for the current language exists.
    private fun loadEula(): String {
        val answer = StringBuilder()

        try {
            val defaultFileName = "en.html"
            // For example, a device language of "de" gives "de.html"; only the language code is
            // used, and the country is ignored.
            val localizedFileName = String.format("%s.html", Locale.getDefault().language)

            var assetFileName: String

            var isLocalizedEulaFound = false

            // The listing may be null; in that case the English file is used without any search.
            context.assets.list("eula").let {
                if (it != null) {
                    for (i in 0 until it.size) {
                        // Once a match is found the flag stays true, and later entries cannot
                        // reset it.
                        if (!isLocalizedEulaFound) {
                            isLocalizedEulaFound = it[i] == localizedFileName
                        }
                    }

                    // With the listing ["en.html", "fr.html"] and the language "de", nothing
                    // matches, so the path becomes "eula/en.html".
                    assetFileName = String.format(
                        "eula/%s",
                        if (isLocalizedEulaFound)
                            localizedFileName
                        else
                            defaultFileName

                    )
                } else {
                    assetFileName = String.format("eula/%s", defaultFileName)
                }
            }


            val inputStream: InputStream = context.assets.open(assetFileName)
            val br = BufferedReader(InputStreamReader(inputStream, Charset.forName("UTF-8")))

            val buffer = CharArray(512)
            var readLength: Int

            // read returns -1 at end of stream, which ends the loop; each pass appends only the
            // readLength characters that were actually filled.
            while ((br.read(buffer).also { readLength = it }) > 0) {
                answer.append(String(buffer, 0, readLength))
            }

            br.close()
            inputStream.close()

        } catch (exception: IOException) {
            // The error goes to the base-class handler, and whatever text was read before the
            // failure, possibly none, is still returned.
            onError(exception)
        }

        return answer.toString()
    }
}
