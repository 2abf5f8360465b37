/*
 * Runs the Telegram connection screen as a Moxy view. onCreate finds a Dagger component by walking
 * up the parent fragments and then the context, injects it, and only then calls super, so the
 * presenter can be built through providePresenter. Taps on the two step rows and on the
 * connected-client row go to the presenter, which sends text back through showTelegramCode and
 * setTelegramClientData. Back navigation either finishes a TelegramDummyActivity host or hands off
 * to the presenter.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.telegram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentTelegramBinding
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.di.TelegramComponent
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.di.TelegramComponentProvider
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TelegramFragment : NewBaseFragment(), ITelegramScreen, OnBackPressListener {

    /**
     * Set by TelegramFragment$$PresentersBinder.bind, not by Dagger; the instance comes from
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: TelegramPresenter

    /**
     * Wrapped in Lazy so the presenter is built only when providePresenter calls get, not at
     * injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<TelegramPresenter>

    private var _binding: FragmentTelegramBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    // Looks for the component provider among the parent fragments first, then in the context
    val component: TelegramComponent by lazy {
        // Collects each ancestor that did not provide the component, only so the error message can
        // list them.
        val parents = ArrayList<Fragment>()
        var current: Fragment = this
        // Example: for a fragment inside A inside B where only B is a provider, A is checked and
        // added to parents, then B's component is returned.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is TelegramComponentProvider) {
                return@lazy current.provideTelegramComponent()
            }
            parents.add(current)
        }
        // Reached only when no ancestor fragment is a provider; a null context also fails the
        // check and throws.
        val host = context
        if (host !is TelegramComponentProvider) {
            throw IllegalStateException("Host ($parents or $host) must implement ${TelegramComponentProvider::class.java}!")
        }
        host.provideTelegramComponent()
    }

    companion object {
        fun create(): TelegramFragment {
            return TelegramFragment()
        }
    }

    /**
     * Called through the binder's PresenterField.providePresenter, not from this class.
     */
    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): TelegramPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so daggerPresenter is already set if presenter
        // creation is triggered there.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTelegramBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            title = ""
        }
        binding.toolbar.setNavigationOnClickListener { goBack() }
        binding.tvStepOne.setOnClickListener {
            presenter.onTelegramStepOneClick()
        }
        binding.tvStepTwo.setOnClickListener {
            presenter.onTelegramStepTwoClick()
        }
    }

    /**
     * Inside TelegramDummyActivity the activity is finished; elsewhere the presenter routes back
     * through AuthorizedFlowRouter.
     */
    private fun goBack() {
        if (activity is TelegramDummyActivity) {
            activity?.finish()
        } else {
            presenter.onBackPress()
        }
    }

    override fun onBackPress(): Boolean {
        goBack()
        // Returns true in both branches, reporting the press as handled.
        return true
    }

    override fun showTelegramCode(telegramCodeString: String) {
        binding.tvStepOne.setNameText(telegramCodeString)
    }

    override fun setTelegramClientData(telegramClientData: String) {
        // Shown only from here, so the row appears only after the presenter found a client with
        // Telegram.
        binding.kniAlreadyConnected.apply {
            visibility = View.VISIBLE
            binding.kniAlreadyConnected.setNameText(telegramClientData)
            setOnClickListener {
                presenter.alreadyConnectedOnClick()
            }
        }
    }

}
