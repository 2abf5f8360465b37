/*
 * Hosts the auth flow as a container fragment whose child screens are swapped into R.id.container
 * by a Cicerone SupportAppNavigator. Dependencies come from an AuthFlowComponent that a parent
 * supplies through typeCastParent: openScope injects the navigator holder and view-model factory,
 * and closeScope releases the component. The navigator is set on the injected holder in onResume
 * and removed in onPause, so the holder has a navigator only while the fragment is resumed. A back
 * press goes first to the topmost child that listens for it, and otherwise reaches the view model
 * as BackPress.
 */
package com.beldebex.knext.ui.refactored.auth.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseFragment
import com.beldebex.knext.core.di.Navigation
import com.beldebex.knext.core.extensions.typeCastParent
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.ui.refactored.auth.flow.di.AuthFlowComponent
import com.beldebex.knext.ui.refactored.auth.flow.di.AuthFlowComponentProvider
import com.beldebex.knext.ui.refactored.auth.flow.presentation.AuthFlowAction
import com.beldebex.knext.ui.refactored.auth.flow.presentation.AuthFlowViewModel
import com.beldebex.knext.ui.refactored.auth.flow.presentation.AuthFlowViewModelFactory
import com.beldebex.knext.ui.refactored.auth.keycloak.di.KeyCloakComponent
import com.beldebex.knext.ui.refactored.auth.keycloak.di.KeyCloakComponentProvider
import com.beldebex.knext.ui.refactored.auth.main.di.AuthMainComponent
import com.beldebex.knext.ui.refactored.auth.main.di.AuthMainComponentProvider
import javax.inject.Inject
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.support.SupportAppNavigator

class AuthFlowFragment : BaseFragment(),
        OnBackPressListener,
        AuthMainComponentProvider, KeyCloakComponentProvider {

    companion object {

        fun create() = AuthFlowFragment()
    }

    @Inject
    @Navigation.RootFlow
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var viewModelFactory: AuthFlowViewModelFactory

    /**
     * Resolved on first use, so the parent lookup happens only once the fragment is attached and
     * asks for it.
     */
    private val componentProvider by lazy {
        typeCastParent<AuthFlowComponentProvider>()
    }

    /**
     * Fetched from the provider separately from openScope's call, and used only to build the two
     * child subcomponents below.
     */
    private val component by lazy {
        componentProvider.provideAuthFlowComponent()
    }

    private val navigator: SupportAppNavigator by lazy {
        SupportAppNavigator(requireActivity(), childFragmentManager, R.id.container)
    }

    /**
     * Reads viewModelFactory, so openScope must have injected it before the first access in
     * onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory.create(this)).get(AuthFlowViewModel::class.java)
    }

    override fun openScope() {
        componentProvider.provideAuthFlowComponent().inject(this)
    }

    override fun closeScope() {
        componentProvider.releaseAuthFlowComponent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observableModel.observe(
                viewLifecycleOwner, Observer { model ->
        })
        // Events are handled by BaseFragment's processCommonEvent and are observed only while the
        // view exists.
        viewModel.observableEvent.observe(viewLifecycleOwner, this::processCommonEvent)
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onBackPress(): Boolean {
        var backPressHandled = false
        // Fragments are reversed so that the most recently added listener is asked; if that one is
        // not visible, no child is asked and the press goes to the view model.
        childFragmentManager.fragments.reversed().firstOrNull { it is OnBackPressListener }?.let { lastBackListenerFragment ->
            if (lastBackListenerFragment.isVisible) {
                // If the cast yields null, the flag keeps its previous false value.
                backPressHandled = (lastBackListenerFragment as? OnBackPressListener)?.onBackPress() ?: backPressHandled
            }
        }

        if (!backPressHandled) {
            viewModel.dispatch(AuthFlowAction.BackPress)
        }

        // Returns true in every case, so the caller treats the press as consumed even when only
        // the view model received it.
        return true
    }

    /**
     * Each call builds a new subcomponent from the factory; nothing is cached here.
     */
    override fun provideAuthMainComponent(): AuthMainComponent {
        return component.plusAuthMain().create()
    }

    override fun provideKeyCloakComponent(): KeyCloakComponent {
        return component.plusKeyCloak().create()
    }
}
