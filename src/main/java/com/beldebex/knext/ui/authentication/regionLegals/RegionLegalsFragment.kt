/*
 * Lists the region's legal documents, optionally ending with a legal text entry, and lets the user
 * move on to the networks screen. A Moxy presenter from Dagger drives it: toolbar navigation, back
 * presses and the next button go to the presenter, which calls back showLegals,
 * setMigrationVisibility and navigateToNetworks. The binding lives from onCreateView to
 * onDestroyView, while the adapter outlives each view.
 */
package com.beldebex.knext.ui.authentication.regionLegals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentRegionLegalsBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.regions.RegionLegalOneLocalBaseModel
import com.beldebex.knext.ui.authentication.regionLegals.adapter.RegionLegalsAdapter
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RegionLegalsFragment : NewBaseFragment(), RegionLegalsView {

    @InjectPresenter
    lateinit var presenter: RegionLegalsPresenter

    @ProvidePresenter
    fun providePresenter(): RegionLegalsPresenter = daggerPresenter.get()

    @Inject
    lateinit var daggerPresenter: Lazy<RegionLegalsPresenter>

    private var _binding: FragmentRegionLegalsBinding? = null
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so daggerPresenter is ready if the presenter is
        // requested through providePresenter during the base class's creation.
        KNextApplication.componentManager.getAppDependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegionLegalsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is held by the fragment beyond this view, so it is detached here; _binding
        // is cleared only afterwards, since this line still reads it.
        binding.rvLegalsList.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        val activity = (requireActivity() as AppCompatActivity)
        activity.setSupportActionBar(toolbar)
        activity.title = ""
        // Toolbar navigation and system back both route to presenter.close; the back callback
        // follows this fragment's lifecycle.
        toolbar.setNavigationOnClickListener { presenter.close() }

        requireActivity().onBackPressedDispatcher.addCallback(this) { presenter.close() }

        binding.rvLegalsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvLegalsList.adapter = adapter
        // Passes the fragment arguments, which carry the migration flag; requireArguments throws
        // if none were set.
        binding.btnNext.setOnClickListener { presenter.onNextSelected(requireArguments()) }
    }

    override fun showLegals(
        legalsList: List<RegionLegalOneLocalBaseModel.RegionLegalOneLocaleModel>,
        legalsText: RegionLegalOneLocalBaseModel.RegionLegalTextOneLocaleModel
    ) {
        // Example: three legal items plus a non-empty text give four rows with the text last; an
        // empty text leaves three.
        adapter.submitList(legalsList.toMutableList<RegionLegalOneLocalBaseModel>().apply {
            if (legalsText?.text?.isNotEmpty() == true) { add(legalsText) }
        })
    }

    override fun navigateToNetworks() {
        // Does nothing when the fragment is no longer attached to a context.
        context?.run { startActivity(MainActivity.Companion.StartAction.Networks.genIntent(this)) }
    }

    override fun setMigrationVisibility(visible: Boolean) {
        binding.migration.root.setVisible(visible)
    }


/** region RecyclerView */

    private val adapter: RegionLegalsAdapter by lazy { RegionLegalsAdapter(requireContext()) }

/** endregion */

}
