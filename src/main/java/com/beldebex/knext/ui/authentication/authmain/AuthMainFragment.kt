/*
 * Shows the sign-in start screen and forwards its clicks to a Moxy presenter, which calls back
 * through the AuthMainView methods to show a dialog, toggle a banner or navigate. Dagger supplies
 * the presenter lazily, and Moxy obtains it through providePresenter and stores it in presenter,
 * so injection must happen first. The view binding exists only between onCreateView and
 * onDestroyView. Each navigation method first checks that the current destination is still this
 * screen.
 */
package com.beldebex.knext.ui.authentication.authmain

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentAuthMainBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

import dagger.Lazy

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AuthMainFragment : NewBaseFragment(), AuthMainView {

    /**
     * The Lazy wrapper means the presenter is only built when Moxy first asks for it through
     * providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<AuthMainPresenter>

    @InjectPresenter
    lateinit var presenter: AuthMainPresenter


    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()

    private var _binding: FragmentAuthMainBinding? = null

    /**
     * Throws if read outside the view's lifetime, that is before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate sets daggerPresenter before anything may call
        // providePresenter; otherwise reading the lateinit field throws.
        KNextApplication.componentManager.getAppDependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        LogHelper.d("authentication.authmain.AuthMainFragment onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAuthMainBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the destroyed view hierarchy from being kept alive while the
        // fragment instance remains on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.d("authmain AuthMainFragment created")

        // A second click on the title shortly after the first opens the test page
        binding.tvTitleOne.setOnClickListener(object : View.OnClickListener {
            private var handler: Handler? = null
            private var clickCount = 0
            override fun onClick(v: View) {
                // The count reaches 2 only when the next click arrives before the reset, scheduled
                // 250 ms after a click, sets it back to zero.
                clickCount++
                if (clickCount == 2) {
                    presenter.onTestPageClicked()
                }
                if (handler == null) {
                    Handler().postDelayed({
                        clickCount = 0
                        handler = null
                    }, 250)
                }
            }
        })

        binding.btnSignIn.setOnClickListener {
            presenter.onSigninClick()
        }

        binding.incBanner.btnMore.setOnClickListener {
            presenter.onBannerMoreInfoClick()
        }
    }

    override fun showServiceUpdateDialog(title: String, msg: String, btnText: String) {
        // The presenter's onAccountMigrationReviewClick is passed to the dialog as its callback.
        ConfirmBottomSheetDialog.show(childFragmentManager, null, title, msg, btnText, presenter::onAccountMigrationReviewClick)
    }

    override fun setNCBannerVisibility(visible: Boolean) {
        binding.incBanner.root.setVisible(visible)
    }

    override fun navigateToTestPage() {
        LogHelper.d("navigateToTestPage")
        // Navigating with an action that the current destination does not define throws, so the
        // call is skipped if a quick second trigger has already left this screen.
        if (findNavController().currentDestination?.id == R.id.authMainFragment) {
            findNavController().navigate(R.id.action_authMainFragment_to_testPageActivity)
        }
    }

    override fun navigateToInternetWithoutLoginChecker() {
        LogHelper.d("navigateToInternetWithoutLoginChecker")
        if (findNavController().currentDestination?.id == R.id.authMainFragment) {
            findNavController().navigate(R.id.action_authMainFragment_to_internetWithoutLoginCheckerFragment)
        }
    }

    override fun onBackPress() {
        LogHelper.d("onBackPress")
        // The back stack is popped only while this screen is on top.
        if (findNavController().currentDestination?.id == R.id.authMainFragment) {
            findNavController().popBackStack()
        }
    }

    override fun navigateToRegionLegals(data: Bundle) {
        LogHelper.d("navigateToRegionLegals")
        if (findNavController().currentDestination?.id == R.id.authMainFragment) {
            findNavController().navigate(R.id.action_authMainFragment_to_regionLegalsFragment, data)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go through the default handling first and are then forwarded to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

}
