/*
 * Hosts a login page in a WebView and leaves navigation decisions to KeyCloakAuthPresenter, which
 * answers through loadUrl, showWebViewError and navigateToNetworkList. On a fresh start the
 * fragment asks the presenter for configuration and wipes cookies; after recreation it restores
 * the WebView from the saved bundle instead. Every URL the page opens is offered to the presenter
 * first, while page start, finish and error events switch the loading indicator and swap the
 * WebView with the retry panel.
 */
package com.beldebex.knext.ui.authentication.keycloakauth

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity

import javax.inject.Inject

class KeyCloakAuthFragment: NewBaseFragment(), KeyCloakAuthView {
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<KeyCloakAuthPresenter>

    @InjectPresenter
    lateinit var presenter: KeyCloakAuthPresenter

    @ProvidePresenter
    fun providePresenter(): KeyCloakAuthPresenter =
        daggerPresenter.get()

    override val layoutRes: Int
        get() = R.layout.fragment_auth_keycloak

    private lateinit var toolbar: Toolbar
    private lateinit var webView: WebView
    private lateinit var llErrorContent: LinearLayout
    private lateinit var btnRetry: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so daggerPresenter is already set if the base
        // class requests the presenter through providePresenter during its own onCreate.
        KNextApplication.componentManager.getAppDependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.toolbar = view.findViewById(R.id.toolbar)
        this.webView = view.findViewById(R.id.webView)
        this.llErrorContent = view.findViewById(R.id.ll_error_content)
        this.btnRetry = view.findViewById(R.id.btn_retry)

        val activity = requireActivity() as AppCompatActivity
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        activity.setSupportActionBar(toolbar)
        activity.title = null
        toolbar.setNavigationOnClickListener { handleBackPress() }
        // Toolbar up and system back both go through handleBackPress; the callback is bound to
        // this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) { handleBackPress() }

        val settings = webView.settings
        settings.javaScriptEnabled = true
        // Strip the WebView marker from the user agent so the login page treats it as a regular browser
        val ua = WebSettings.getDefaultUserAgent(requireContext())
        settings.userAgentString = ua.replace("; wv", "")

        // Only a first creation fetches configuration and clears cookies; on recreation the page
        // history comes from the bundle written in onSaveInstanceState.
        if (savedInstanceState == null) {
            presenter.loadConfiguration()
            clearCookies()
        } else {
            webView.restoreState(savedInstanceState)
        }

        btnRetry.setOnClickListener { presenter.loadConfiguration() }

        webView.webViewClient = webViewClient
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the hierarchy goes away; it must not be used again until
        // onViewCreated binds a new one.
        webView.destroy()
        super.onDestroyView()
    }

    /**
     * With forceClear true, cookies are wiped first, so the page opens without any earlier
     * session.
     */
    override fun loadUrl(url: String, forceClear: Boolean) {
        if (forceClear) {
            clearCookies()
        }

        webView.loadUrl(url)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    /**
     * Walks back through the WebView's own history first and only leaves the screen when there is
     * no earlier page.
     */
    private fun handleBackPress() {
        if(webView.canGoBack()){
            webView.goBack()
        } else{
            findNavController().navigateUp()
        }
    }

    private val webViewClient = object : WebViewClient() {
        // Each new page hides the error panel and shows the WebView again, undoing
        // showWebViewError after a retry.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            showLoading()
            llErrorContent.hide()
            webView.show()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideLoading()
        }

        // Both overloads go to the presenter, the String one on older platforms and the request
        // one from API 24; returning true stops the WebView from loading the URL itself.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
            overrideUrlLoading(view, url)

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            overrideUrlLoading(view, request.url.toString())

        private fun overrideUrlLoading(view: WebView, url: String): Boolean =
            presenter.onRedirect(url)

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Arguments are forwarded as received and may be null.
            presenter.onReceivedError(view, request, error)
        }
    }

    override fun navigateToNetworkList() {
        // With no attached context, nothing is started.
        context?.let { startActivity(MainActivity.Companion.StartAction.Networks.genIntent(it)) }
    }

    override fun showWebViewError() {
        llErrorContent.show()
        webView.hide()
    }

    @Suppress("DEPRECATION")
    private fun clearCookies() {
        // removeAllCookies exists from API 21; older versions need the deprecated removeAllCookie.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            CookieManager.getInstance().removeAllCookies(null)
        else
            CookieManager.getInstance().removeAllCookie()
    }
}
