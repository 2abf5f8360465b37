/*
 * Shows the licence text as clickable HTML and records acceptance before navigating on.
 * Dependencies are injected in onCreate, so sharedPrefManager is set before the view is built.
 * onViewCreated binds the views, fills the text from loadEula and hides the toolbar. Accept stores
 * the flag and follows the eulaFragment-to-keyCloakAuthFragment action, while exit finishes the
 * hosting activity. loadEula chooses the asset file matching the device language and falls back to
 * en.html.
 */
package com.beldebex.knext.ui.authentication.eula

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.base.NewBaseFragment
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Locale
import javax.inject.Inject

class EulaFragment : NewBaseFragment() {

    override val layoutRes = R.layout.fragment_eula

    lateinit var toolbar: Toolbar
    lateinit var tvContent: TextView
    lateinit var btnAccept: Button

    @Inject
    protected lateinit var sharedPrefManager: SharedPrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        KNextApplication.componentManager.getAppDependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.my_toolbar)
        tvContent = view.findViewById(R.id.tvContent)
        btnAccept = view.findViewById(R.id.btnAccept)
        (tvContent as TextView).text = Html.fromHtml(loadEula())
        (tvContent as TextView).linksClickable = true
        (tvContent as TextView).movementMethod = LinkMovementMethod.getInstance()
        toolbar.visibility = View.GONE
        btnAccept.setOnClickListener {
            // The acceptance flag is written before navigating, so it is stored even if the
            // fragment leaves the screen right after.
            sharedPrefManager.setIsEulaAccepted()
            findNavController().navigate(R.id.action_eulaFragment_to_keyCloakAuthFragment)
        }

        view.findViewById<Button>(R.id.btnExit).setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Returns an empty string when the fragment is not attached; on an IOException the trace is
     * printed and whatever text was read so far is returned, possibly empty.
     */
    private fun loadEula(): String {
        if (context == null) {
            return ""
        }
        var aBuf = StringBuilder()
        try {
            val default = "en.html"
            // For a device language of "de" this gives "de.html"; if the eula asset folder has no
            // such file, en.html is used instead.
            var filename = "${Locale.getDefault().language}.html"
            var isExistsLanguage = false
            var i = 0
            val assetManager = requireContext().assets

            val assets: Array<String>? = assetManager.list("eula")
            // Linear scan that stops at the first exact match; a null listing leaves
            // isExistsLanguage false and so forces the fallback.
            while ((assets != null && i < assets.size) && !isExistsLanguage) {
                isExistsLanguage = assets[i++] == filename
            }
            if (!isExistsLanguage) {
                filename = default
            }
            val stream = assetManager.open("eula/$filename")
            val isr = InputStreamReader(stream, Charset.forName("UTF-8"))
            val reader = BufferedReader(isr)
            val buffer = CharArray(512)
            var read: Int
            while (true) {
                read = reader.read(buffer)
                // Reader.read returns -1 at end of stream; a zero count is treated as the end too.
                if (read <= 0) {
                    break
                }
                aBuf.append(String(buffer, 0, read))
            }
            reader.close()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return aBuf.toString()
    }
}
