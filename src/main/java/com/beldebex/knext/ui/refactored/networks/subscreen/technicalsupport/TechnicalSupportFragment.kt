/*
 * Shows the technical support screen and passes each user action to a Moxy presenter. A component
 * found on the nearest providing parent fragment, or else on the host context, injects a lazy
 * Dagger presenter, and Moxy gets its presenter instance from that through providePresenter.
 * onViewCreated makes the toolbar the action bar and routes the back arrow and every button to a
 * matching presenter method. The presenter sends back a TechnicalSupportConfig, and
 * applySupportConfig uses it to show or hide the optional parts. The binding is set only in
 * onCreateView, so reading it earlier throws.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentTechnicalSupportBinding
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.di.TechnicalSupportComponent
import com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.di.TechnicalSupportComponentProvider
import dagger.Lazy
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

class TechnicalSupportFragment : NewBaseFragment(), ITechnicalSupportScreen, OnBackPressListener {

    companion object {
        fun create(): TechnicalSupportFragment = TechnicalSupportFragment()
    }

    // Walks up the parent fragments looking for a component provider, falling back to the host context.
    private val component: TechnicalSupportComponent by lazy {
        // Parents that are not providers are collected only so the error message can list them.
        val parents = mutableListOf<Fragment>()
        var fragment: Fragment = this
        // The loop climbs toward the top fragment and returns the nearest ancestor that is a
        // provider, so a closer provider wins over one further up.
        while (fragment.parentFragment != null) {
            fragment = fragment.requireParentFragment()
            if (fragment is TechnicalSupportComponentProvider) {
                return@lazy fragment.provideTechnicalSupportComponent()
            }
            parents.add(fragment)
        }
        // context is null when the fragment is detached; null fails the check below and throws.
        // The first access happens in onCreate, when the fragment is attached.
        val hostContext = context
        if (hostContext !is TechnicalSupportComponentProvider) {
            throw IllegalStateException(
                "Host ($parents or $hostContext) must implement ${TechnicalSupportComponentProvider::class.java}!"
            )
        }
        hostContext.provideTechnicalSupportComponent()
    }

    private var _binding: FragmentTechnicalSupportBinding? = null
    /**
     * The !! throws if this is read before onCreateView has assigned _binding.
     */
    private val binding: FragmentTechnicalSupportBinding
        get() = _binding!!

    /**
     * The Lazy wrapper means the presenter is built only when providePresenter calls get, not at
     * injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<TechnicalSupportPresenter>

    /**
     * The presenter binder's bind method writes this field.
     */
    @InjectPresenter
    lateinit var presenter: TechnicalSupportPresenter

    @ProvidePresenter
    fun providePresenter(): TechnicalSupportPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so daggerPresenter is already set if presenters are
        // created during the base onCreate. Otherwise providePresenter would read an uninitialized
        // lateinit.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here; the fragment manager adds it later.
        _binding = FragmentTechnicalSupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        // An empty title stops the toolbar from showing the activity label.
        activity.title = ""
        binding.toolbar.setNavigationOnClickListener { presenter.onBackPress() }
        binding.btnKnowledgeBase.setOnClickListener { presenter.onKnowledgeBaseClick() }
        binding.btnForumInKnowledge.setOnClickListener { presenter.onForumInKnowledgeClick() }
        binding.btnCreateSupportRequest.setOnClickListener { presenter.onCreateSupportRequestClick() }
        binding.btnTelegramBot.setOnClickListener { presenter.onTelegramBotClick() }
        binding.btnEmail.setOnClickListener { presenter.onEmailClick() }
        binding.btnForum.setOnClickListener { presenter.onForumClick() }
        binding.btnCommunityTelegram.setOnClickListener { presenter.onCommunityTelegramClick() }
        binding.btnBetaTelegram.setOnClickListener { presenter.onBetaTelegramClick() }
        binding.btnAndroidBeta.setOnClickListener { presenter.onAndroidBetaClick() }
        binding.btnRunDiagnostics.setOnClickListener { presenter.onRunDiagnosticsClick() }
    }

    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        // The back press is always reported as handled, which leaves navigation to the presenter.
        return true
    }

    /**
     * Only these five views react to the flags. A hidden view is set to GONE, so it also gives up
     * its layout space.
     */
    override fun applySupportConfig(config: TechnicalSupportConfig) {
        binding.btnForumInKnowledge.visibility =
            if (config.showForumInKnowledgeGroup) View.VISIBLE else View.GONE
        binding.btnTelegramBot.visibility =
            if (config.showTelegramBot) View.VISIBLE else View.GONE
        binding.phoneBlock.visibility =
            if (config.showPhoneBlock) View.VISIBLE else View.GONE
        binding.groupCommunity.visibility =
            if (config.showCommunitySection) View.VISIBLE else View.GONE
        binding.groupBetaTesting.visibility =
            if (config.showBetaSection) View.VISIBLE else View.GONE
    }
}
