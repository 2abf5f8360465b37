/*
 * Shows a license text, chosen from app assets by the device language, in a TextView whose HTML
 * links can be tapped, and reports a tap on the confirm button to a listener. onCreateView binds
 * the views, fills the text through loadEula and hides the toolbar. enableToolbar later makes the
 * toolbar visible and shows the fragment. When the host is an MvpActivity, it also installs the
 * toolbar as the action bar, with an up arrow that hides the fragment again. The listener must be
 * set through setOnEulaConfirmListener before the button is tapped, or the tap does nothing.
 */
package com.beldebex.knext.ui.eula

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.beldebex.knext.R
import com.beldebex.knext.ui.base.BaseFragment
import com.beldebex.knext.ui.base.MvpActivity

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Locale

class EulaFragment : BaseFragment() {

    /**
     * Notified by acceptEulaClick; null means a confirm tap is ignored.
     */
    private var onEulaConfirmListener : OnEulaConfirmListener? = null
    /**
     * Hidden in onCreateView and only made visible by enableToolbar.
     */
    @JvmField
    @BindView(R.id.my_toolbar)
    var toolbar: Toolbar? = null
    @JvmField
    @BindView(R.id.tvContent)
    var tvContent: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_eula, container, false) as ViewGroup

        ButterKnife.bind(this, view)
        // The loaded string is parsed as HTML, so the asset files hold markup rather than plain
        // text.
        tvContent!!.text = Html.fromHtml(loadEula())
        tvContent!!.linksClickable = true
        tvContent!!.movementMethod = LinkMovementMethod.getInstance()
        toolbar!!.visibility = View.GONE

        return view
    }

    fun setOnEulaConfirmListener(onEulaConfirmListener: OnEulaConfirmListener?) {
        this.onEulaConfirmListener = onEulaConfirmListener
    }

    /**
     * Returns the license file's full text, or an empty string if no context is attached or
     * reading fails.
     */
    private fun loadEula(): String {
        if (context == null) {
            return ""
        }

        val builder = StringBuilder()
        try {
            // Fallback asset name, used whenever no file matches the current language.
            var eulaFileName = "en.html"

            //get current locale
            val currentLocale = String.format("%s.html", Locale.getDefault().language)

            //get all available eula assets
            val asset = requireContext().assets
            // A null listing skips the search below, so the English file is opened.
            val eulas = asset.list("eula")

            var langIsAvailable = false
            var i = 0

            // Stops at the first file equal to the language name. For example, language "de" gives
            // "de.html": if eula contains it, "eula/de.html" is opened, otherwise "eula/en.html".
            while (eulas != null && i < eulas.size && !langIsAvailable) {
                //check if any asset is in current locale
                langIsAvailable = eulas[i] == currentLocale
                i++
            }

            //if there is current locale, set it's name to open - otherwise use default eula (english)
            eulaFileName = String.format("eula/%s", if (langIsAvailable) currentLocale else eulaFileName)

            val inputStream = asset.open(eulaFileName)
            val reader = BufferedReader(InputStreamReader(inputStream, Charset.forName("UTF-8")))

            // Reads in 512-char chunks until read returns -1 at end of stream.
            val buf = CharArray(512)
            var readNum: Int
            while (reader.read(buf).also { readNum = it } > 0) {
                builder.append(String(buf, 0, readNum))
            }
            reader.close()
            inputStream.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return builder.toString()
    }

    @OnClick(R.id.fragment_eula_tv_confirm)
    fun acceptEulaClick() {
        if (onEulaConfirmListener != null) {
            onEulaConfirmListener!!.onEulaConfirmed()
        }
    }

    /**
     * Can be called on a fragment that was hidden or never shown, to reveal it with its toolbar.
     */
    fun enableToolbar() {
        // Action-bar setup and up navigation happen only for an MvpActivity host; with any other
        // host the toolbar is still made visible below.
        if (activity != null && activity is MvpActivity<*>) {
            (activity as MvpActivity<*>).setSupportActionBar(toolbar)

            if ((activity as MvpActivity<*>).supportActionBar != null) {
                val actionBar = (activity as MvpActivity<*>).supportActionBar!!
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setDisplayShowTitleEnabled(true)
                actionBar.setDisplayUseLogoEnabled(false)
                actionBar.setIcon(R.drawable.transparent_icon)
            }

            toolbar!!.title = ""

            // Up navigation hides this fragment rather than removing it, so a later enableToolbar
            // can show it again.
            toolbar!!.setNavigationOnClickListener { requireFragmentManager().beginTransaction().hide(this).commit() }

            setHasOptionsMenu(false)
        }

        toolbar!!.visibility = View.VISIBLE
        // requireFragmentManager throws if the fragment is not attached.
        requireFragmentManager().beginTransaction().show(this).commit()
    }
}
