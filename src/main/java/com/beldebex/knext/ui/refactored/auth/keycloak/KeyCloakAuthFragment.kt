/*
 * Hosts a sign-in page in a WebView and hands the authorization code from an OAuth redirect to
 * KeyCloakViewModel. The fragment first finds a KeyCloakComponent to inject its view-model
 * factory. It then wires the WebView so that page start, finish and main-frame errors become
 * actions sent to the view model. In return, it renders presentation models that toggle progress
 * and the error panel, and events that load a URL or clear cookies. Cookies and web storage are
 * wiped each time the view is created, so every sign-in begins with no stored browser session.
 */
package com.beldebex.knext.ui.refactored.auth.keycloak

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.core.arch.mvi.MVIUIEvent
import com.beldebex.knext.core.base.BaseFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentAuthKeycloakBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.refactored.auth.keycloak.di.KeyCloakComponent
import com.beldebex.knext.ui.refactored.auth.keycloak.di.KeyCloakComponentProvider
import com.beldebex.knext.ui.refactored.auth.keycloak.domain.KeyCloakInternals
import com.beldebex.knext.ui.refactored.auth.keycloak.presentation.KeyCloakAction
import com.beldebex.knext.ui.refactored.auth.keycloak.presentation.KeyCloakEvent
import com.beldebex.knext.ui.refactored.auth.keycloak.presentation.KeyCloakPresentationModel
import com.beldebex.knext.ui.refactored.auth.keycloak.presentation.KeyCloakViewModel
import com.beldebex.knext.ui.refactored.auth.keycloak.presentation.KeyCloakViewModelFactory

import javax.inject.Inject

class KeyCloakAuthFragment : BaseFragment(), OnBackPressListener {

    companion object {
        fun create(): KeyCloakAuthFragment = KeyCloakAuthFragment()
    }

    private var _binding: FragmentAuthKeycloakBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if it is read outside that
     * window.
     */
    private val binding: FragmentAuthKeycloakBinding
        get() = _binding!!

    @Inject
    lateinit var viewModelFactory: KeyCloakViewModelFactory

    /**
     * Walks up the parent chain and stops at the nearest ancestor that is a
     * KeyCloakComponentProvider. Ancestors that are not providers are collected in visited only so
     * the exception message can list them. If no parent is a provider, the host context must be
     * one, or creation fails with IllegalStateException.
     */
    private val component: KeyCloakComponent by lazy {
        // Look for the provider among the parent fragments first, then fall back to the host context
        val visited = mutableListOf<Fragment>()
        var currentFragment: Fragment = this
        var provider: KeyCloakComponentProvider? = null
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is KeyCloakComponentProvider) {
                provider = currentFragment
                break
            }
            visited.add(currentFragment)
        }
        if (provider == null) {
            if (context !is KeyCloakComponentProvider) {
                throw IllegalStateException(
                    "Host ($visited or $context) must implement ${KeyCloakComponentProvider::class.java}!"
                )
            }
            provider = context as KeyCloakComponentProvider
        }
        provider.provideKeyCloakComponent()
    }

    /**
     * Needs viewModelFactory, so it must not be touched before component.inject has run in
     * onCreate.
     */
    private val viewModel: KeyCloakViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(KeyCloakViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit factory is set before any later
        // lifecycle step can reach the lazy viewModel.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAuthKeycloakBinding.inflate(
            inflater, container, false
        )
        // Runs on every view creation, including recreation after a configuration change.
        clearCookies()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.observableModel.observe(viewLifecycleOwner) { renderModel(it) }
        viewModel.observableEvent.observe(viewLifecycleOwner) { renderEvent(it) }

        setupViews(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * The WebView is destroyed while the binding still exists; the binding is cleared last so
     * nothing holds the destroyed view.
     */
    override fun onDestroyView() {
        binding.webView.destroy()
        super.onDestroyView()
        this._binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
    }

    /**
     * Always returns true, so back is consumed here. It first steps back through the WebView
     * history, and only at the first page does it let the view model decide.
     */
    override fun onBackPress(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            viewModel.dispatch(KeyCloakAction.BackPress)
        }
        return true
    }

    private fun renderModel(model: KeyCloakPresentationModel) {
        showProgress(model.showProgress)

        // The WebView and the error layout get opposite visibility, so exactly one of them is
        // shown.
        binding.webView.setVisible(!model.showWebViewError)
        binding.llErrorContent.setVisible(model.showWebViewError)
    }

    private fun renderEvent(event: MVIUIEvent) {
        when (event) {
            is KeyCloakEvent -> {
                when (event) {
                    is KeyCloakEvent.NavigateUrlEvent -> {
                        binding.webView.loadUrl(event.url)
                    }
                    KeyCloakEvent.ClearCookiesEvent -> {
                        clearCookies()
                    }
                }
            }
            else -> {
                // Any event that is not a KeyCloakEvent is passed on to the base fragment's shared
                // handling.
                processCommonEvent(event)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupViews(savedInstanceState: Bundle?) {
        (requireActivity() as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(binding.toolbar)
            // Clears the title so the toolbar shows no text beside the navigation button.
            activity.title = null
        }

        binding.toolbar.setNavigationOnClickListener {
            viewModel.dispatch(KeyCloakAction.BackPress)
        }

        with(binding.webView.settings) {
            javaScriptEnabled = true

            //hide WebView from Server
            userAgentString = WebSettings.getDefaultUserAgent(requireContext())
                .replace("; wv", "")
        }

        // Restores the WebView's history after recreation; the matching saveState call is in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            binding.webView.restoreState(savedInstanceState)
        }

        binding.btnRetry.setOnClickListener {
            viewModel.dispatch(KeyCloakAction.RetryClick)
        }

        // This assignment happens last, after settings and state restore. webViewClient is a
        // property initializer, so it already exists by the time this runs.
        binding.webView.webViewClient = webViewClient
    }

    /**
     * Turns WebView callbacks into view-model actions. The started action is sent before the super
     * call, and the loaded action after it.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?
        ) {
            viewModel.dispatch(KeyCloakAction.OnPageLoadingStarted)
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(
            view: WebView?,
            url: String?
        ) {
            super.onPageFinished(view, url)
            viewModel.dispatch(KeyCloakAction.OnPageLoaded)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Only failures of the main document count. A failed image or script on an otherwise
            // loaded page does not switch to the error screen.
            if (request?.isForMainFrame == true) {
                viewModel.dispatch(KeyCloakAction.OnPageLoadingError)
            }
        }

        // Older platforms call the String overload and newer ones the request overload; both route
        // to overrideUrlLoading so the behaviour matches.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean = overrideUrlLoading(view, url)

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean = overrideUrlLoading(view, request.url.toString())

        // Returns true only when isOAuthRedirect accepts the URI, which stops the WebView from
        // loading that URL. Every other URL returns false and loads normally.
        private fun overrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            val uri = Uri.parse(url)
            var handled = false

            if (KeyCloakInternals.isOAuthRedirect(uri)) {
                try {
                    // With a query of code=abc, the action carries "abc". When the parameter is
                    // absent, getQueryParameter yields null and !! throws; the catch logs the
                    // failure and dispatches RetryClick instead.
                    viewModel.dispatch(KeyCloakAction.OnCodeReceived(uri.getQueryParameter("code")!!))
                } catch (ex: Exception) {
                    LogHelper.e("Unable to extract CODE query parameter from redirected URL")
                    viewModel.dispatch(KeyCloakAction.RetryClick)
                }
                handled = true
            }

            return handled
        }
    }

    private fun clearCookies() {
        // API 21 and later use the asynchronous removal with no callback, then flush to persist
        // it. Older versions use the deprecated synchronous call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            @Suppress("DEPRECATION")
            CookieManager.getInstance().removeAllCookie()
        }
        // Also deletes web storage data, such as localStorage, so no site state survives alongside
        // the cookies.
        WebStorage.getInstance().deleteAllData()
    }
}
