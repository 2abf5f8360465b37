/*
 * Shows a screen that reports whether the sign-in server can be reached and offers the next step.
 * Moxy gets the presenter through providePresenter, and the screen starts with loading shown and
 * text hidden. The presenter then calls showNoInternet or showWithInternet, which fill the title,
 * message and button and reveal them. A button click goes back to the presenter, which answers
 * with one of the two navigate methods.
 */
package com.beldebex.knext.ui.authentication.internetWithoutLoginChecker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentInternetWithoutLoginCheckerBinding
import com.beldebex.knext.ui.base.NewBaseFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class InternetWithoutLoginCheckerFragment : NewBaseFragment(), InternetWithoutLoginCheckerView {
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<InternetWithoutLoginCheckerPresenter>

    @InjectPresenter
    lateinit var presenter: InternetWithoutLoginCheckerPresenter

    private var _binding: FragmentInternetWithoutLoginCheckerBinding? = null
    /**
     * Throws if read before onCreateView has set the binding.
     */
    private val binding get() = _binding!!

    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()

    override val layoutRes: Int
        get() = R.layout.fragment_internet_without_login_checker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that daggerPresenter is already set if
        // super.onCreate leads Moxy to call providePresenter.
        KNextApplication.componentManager.getAppDependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInternetWithoutLoginCheckerBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar from the inflated layout becomes the activity's action bar with an empty
        // title, and its navigation icon asks the presenter to close.
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        val activity: AppCompatActivity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.title = ""
        toolbar.setNavigationOnClickListener{ presenter.close() }
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            presenter.close()
        }
        // Loading stays visible and the text hidden until the presenter reports the first check
        // result, which reaches showContent.
        showLoading()
        hideContent()
    }

    override fun hideContent() {
        binding.tvMessage.isGone = true
        binding.tvTitle.isGone = true
        binding.btnConfigure.isGone = true
    }

    override fun showNoInternet() {
        binding.tvTitle.setText(R.string.fragment_internet_without_login_checker_no_internet_title)
        binding.tvMessage.setText(R.string.fragment_internet_without_login_checker_no_internet_message)
        binding.btnConfigure.setText(R.string.fragment_internet_without_login_checker_no_internet_button_setup)
        // The listener is replaced on each call, so the button runs the action for the most recent
        // check result.
        binding.btnConfigure.setOnClickListener { presenter.onSetupClicked() }
        showContent()
    }

    private fun showContent() {
        binding.tvMessage.isVisible = true
        binding.tvTitle.isVisible = true
        binding.btnConfigure.isVisible = true
        // Revealing content ends the loading state that onViewCreated started.
        hideLoading()
    }

    override fun showWithInternet() {
        binding.tvTitle.setText(R.string.fragment_internet_without_login_checker_with_internet_title)
        binding.tvMessage.setText(R.string.fragment_internet_without_login_checker_with_internet_message)
        binding.btnConfigure.setText(R.string.onboarding_auth_signin)
        binding.btnConfigure.setOnClickListener { presenter.onSignInCLicked() }
        showContent()
    }

    override fun navigateToConnectionSetupWizard() {
        LogHelper.d("navigateToConnectionSetupWizard")
        // Navigates only while this fragment is the current destination, so a repeated click or a
        // late call after leaving does not try the action from another screen, where the action id
        // may not resolve.
        if(findNavController().currentDestination?.id == R.id.internetWithoutLoginCheckerFragment) {
            findNavController().navigate(R.id.action_internetWithoutLoginCheckerFragment_to_oldVersionMyKeeneticActivity)
        }
    }

    override fun navigateToSignIn() {
        LogHelper.d("navigateToSignIn")
        // Same guard as for the setup wizard, keeping a second sign-in click from navigating
        // twice.
        if(findNavController().currentDestination?.id == R.id.internetWithoutLoginCheckerFragment) {
            findNavController().navigate(R.id.action_internetWithoutLoginCheckerFragment_to_authMainFragment)
        }
    }
}
