/*
 * Shows a searchable list of countries and passes every user action to a SelectCountryPresenter
 * that Moxy binds. The presenter sends lists back through showCountryList and, after a selection,
 * calls navigateToRegionLegals. Injection in onCreate runs before super.onCreate, so
 * daggerPresenter is already set whenever providePresenter is asked for an instance. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.beldebex.knext.ui.authentication.selectCountry

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentSelectCountryBinding
import com.beldebex.knext.ui.authentication.selectCountry.adapter.SelectCountryAdapter
import com.beldebex.knext.ui.authentication.selectCountry.model.CountryModelForShown
import com.beldebex.knext.ui.base.NewBaseFragment
import javax.inject.Inject

class SelectCountryFragment :
    NewBaseFragment(),
    SelectCountryView {

    override val layoutRes = R.layout.fragment_select_country

    private var _binding: FragmentSelectCountryBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding: FragmentSelectCountryBinding
        get() = _binding!!

    /**
     * Wrapped in Lazy, so the presenter is built only when providePresenter calls get, not when
     * injection runs.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<SelectCountryPresenter>

    @InjectPresenter
    lateinit var presenter: SelectCountryPresenter

    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()

    /**
     * Created on first use and kept for the fragment's lifetime, so it outlives view recreation;
     * requireContext means it must not be touched before the fragment is attached.
     */
    private val adapter by lazy {
        SelectCountryAdapter(requireContext()) { country ->
            presenter.onCountrySelect(country)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        KNextApplication.componentManager.getAppDependencyGraph().inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSelectCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment is the lifecycle owner, so the callback is removed with the fragment; a
        // back press calls presenter.close instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close()
        }

        LinearLayoutManager(requireContext(), VERTICAL, false).apply {
            binding.rvCountryList.layoutManager = this
        }
        binding.rvCountryList.adapter = adapter
        binding.tietSearchContry.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each text change sends the raw text; the presenter does the trimming and filtering.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onSearchTextChanged(s)
            }

        }
        )
    }

    override fun onDestroyView() {
        // Clears the adapter reference from the RecyclerView before the binding is dropped,
        // because the adapter lives longer than the view.
        binding.rvCountryList.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun showCountryList(countryList: List<CountryModelForShown>) = adapter.setData(countryList)

    override fun navigateToRegionLegals() {
        // Navigates only while still on the graph's start destination, so a second selection made
        // after navigating does not try the same action again from a destination that lacks it.
        if (findNavController().currentDestination?.id == findNavController().graph.startDestination) {
            findNavController().navigate(R.id.action_selectCountryFragment_to_regionLegalsFragment)
        }
    }
}
