/*
 * Shows the end-user license agreement as HTML with clickable links, plus two buttons that send
 * accept or back-press actions to a view model. Dependencies come from an EulaComponent provided
 * by the nearest parent fragment or by the host context, and are injected in onCreate before the
 * view model is first used. The view model's model stream drives the rendered text, while its
 * event stream goes to the base fragment's common event handling.
 */
package com.beldebex.knext.ui.refactored.auth.eula

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseFragment
import com.beldebex.knext.databinding.FragmentEulaBinding
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.ui.refactored.auth.eula.di.EulaComponent
import com.beldebex.knext.ui.refactored.auth.eula.di.EulaComponentProvider
import com.beldebex.knext.ui.refactored.auth.eula.presentation.EulaAction
import com.beldebex.knext.ui.refactored.auth.eula.presentation.EulaPresentationModel
import com.beldebex.knext.ui.refactored.auth.eula.presentation.EulaViewModel
import com.beldebex.knext.ui.refactored.auth.eula.presentation.EulaViewModelFactory

import javax.inject.Inject

class AuthEulaFragment
: BaseFragment() {

    companion object {
        fun create() = AuthEulaFragment()
    }

    // Non-null only between onCreateView and onDestroyView; reading binding outside that window
    // throws on the !!.
    private var _binding: FragmentEulaBinding? = null

    @Inject
    lateinit var eulaViewModelFactory: EulaViewModelFactory

    // Walks up the parent fragments, then falls back to the host context
    private val component: EulaComponent by lazy {
        // Collects the parents checked, closest first, so the error message can name them if none
        // of them provides the component.
        val hosts = mutableListOf<Fragment>()
        var currentFragment: Fragment = this
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is EulaComponentProvider) {
                return@lazy currentFragment.provideEulaComponent()
            }
            hosts.add(currentFragment)
        }

        // If no parent provides the component, the attached context must; otherwise creation fails
        // with a message listing the hosts checked.
        if (context !is EulaComponentProvider) {
            throw IllegalStateException("Host ($hosts or $context) must implement ${EulaComponentProvider::class.java}!")
        }
        (context as EulaComponentProvider).provideEulaComponent()
    }

    // Lazy so it is created only after inject has set the factory; reading it before onCreate
    // would hit an uninitialized lateinit.
    private val viewModel: EulaViewModel by lazy {
        ViewModelProvider(this, eulaViewModelFactory)
                .get(EulaViewModel::class.java)
    }

    private val binding: FragmentEulaBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factory is already set when the rest of the
        // fragment's creation runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEulaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both streams are observed with the view's lifecycle, so updates stop when the view is
        // destroyed and the binding is cleared.
        viewModel.observableModel.observe(viewLifecycleOwner) { model ->
            renderModel(model)
        }
        viewModel.observableEvent.observe(viewLifecycleOwner, this::processCommonEvent)
        setupViews()
    }

    private fun renderModel(eulaPresentationModel: EulaPresentationModel) {
        // The text is parsed as HTML, and its links become clickable through the movement method
        // set in setupViews.
        binding.tvContent.text = Html.fromHtml(eulaPresentationModel.eulaText)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        // The layout's toolbar is hidden, and the exit button's label is replaced with the cancel
        // string.
        binding.toolbar.hide()
        binding.tvContent.run {
            linksClickable = true
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.btnExit.run {
            setText(R.string.cancel)
            setOnClickListener {
                viewModel.dispatch(EulaAction.BackPress)
            }
        }

        binding.btnAccept.setOnClickListener {
            viewModel.dispatch(EulaAction.AcceptEula)
        }
    }

}
