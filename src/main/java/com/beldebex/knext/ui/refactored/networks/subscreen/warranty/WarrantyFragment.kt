/*
 * Shows a list of warranty entries and passes every user action to a Moxy presenter, which calls
 * back through the IWarrantyScreen methods to draw the list or open bottom-sheet dialogs. Dagger
 * injection runs in onCreate before super.onCreate, so the Lazy presenter is ready when Moxy calls
 * providePresenter. The view binding exists only between onCreateView and onDestroyView. Both the
 * toolbar arrow and the system back press go to the presenter.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.warranty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.beldebex.knext.R
import com.beldebex.knext.core.extensions.typeCastParent
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentWarrantyBinding
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.designItems.KNActionView
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.di.WarrantyComponent
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.di.WarrantyComponentProvider
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.model.WarrantyModel
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WarrantyFragment : NewBaseFragment(), IWarrantyScreen, OnBackPressListener {

    /**
     * Wrapped in Lazy so the presenter is built only when providePresenter calls get(), not at
     * injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<WarrantyPresenter>

    @InjectPresenter
    lateinit var presenter: WarrantyPresenter

    @ProvidePresenter
    fun providePresenter(): WarrantyPresenter = daggerPresenter.get()

    /**
     * Built once, on first access in onCreate, from the WarrantyComponentProvider that
     * typeCastParent returns.
     */
    val component: WarrantyComponent by lazy {
        typeCastParent<WarrantyComponentProvider>().provideWarrantyComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate so that daggerPresenter is set before any presenter
        // creation that runs during the base onCreate.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    private var _binding: FragmentWarrantyBinding? = null
    /**
     * Throws NullPointerException if it is read before onCreateView or after onDestroyView, so
     * every screen method that draws views depends on the view being alive.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWarrantyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed so the fragment does not keep destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        val baseActivity = requireActivity() as AppCompatActivity
        baseActivity.setSupportActionBar(binding.toolbar)
        // An empty title keeps the toolbar from showing the activity's label.
        baseActivity.title = ""

        binding.toolbar.setNavigationOnClickListener {
            presenter.onBackPress()
        }

        binding.knbAddDevice.setOnClickListener {
            presenter.onAddWarrantyClick()
        }
    }
    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        // Always returns true, so the back press counts as handled here and the presenter decides
        // any navigation.
        return true
    }

    /**
     * The service tags already in use are passed through the dialog's busyIpList parameter
     * together with their error text. Confirmed input goes to presenter.addWarranty.
     */
    override fun showAddWarrantyDialog(title: String, hint: String, posBtnText: String, busyServiceTagList: List<String>, busyServiceTagErrorTextResId: Int, helpText: String) {
        GetTextBottomSheetDialog.show(
            fragmentManager = parentFragmentManager,
            title = title,
            onPositiveButtonClickListener = { text -> presenter.addWarranty(text) },
            posBtnText = posBtnText,
            inputType = 1,
            nextTextInputLayoutFlags = 257,
            busyIpList = busyServiceTagList,
            busyIpListError = busyServiceTagErrorTextResId,
            hint = hint,
            helpText = helpText
        )
    }

    override fun showWarrantyList(list: List<WarrantyModel>) {
        val llWarrantyContainer = binding.llWarrantyContainer
        // Clears the old rows first, so each call replaces the list instead of appending to it. An
        // empty list leaves the container empty.
        llWarrantyContainer.removeAllViews()

        list.forEach { warranty ->
            val warrantyView = KNActionView(requireContext()).apply {
                setNameText(warranty.nameText)
                setBottomInfoText(warranty.bottomInfoText)
                setEndInfoText(warranty.endInfoText)
                setEndIcon(R.drawable.delete)
                // The delete icon and the row click both identify the entry to the presenter by
                // its servicetag.
                setEndIconOnClickListener {
                    presenter.deleteWarranty(warranty.servicetag)
                }
                // Non-clickable rows get no click handler and no end arrow, so the arrow appears
                // only on rows that respond to a tap.
                if (warranty.isClickable) {
                    setOnClickListener {
                        presenter.onWarrantyItemClick(warranty.servicetag)
                    }
                } else {
                    setOnClickListener(null)
                }
                setEndArrowVisibility(warranty.isClickable)
            }

            llWarrantyContainer.addView(warrantyView)
        }
    }

    override fun confirmDeleteWarranty(
        title: String,
        text: String,
        posBtnText: String,
        negBtnText: String,
        onConfirmListener: () -> Unit
    ) {
        // Uses childFragmentManager, while the add dialog uses parentFragmentManager.
        // onConfirmListener runs only when the positive button is pressed.
        ConfirmBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            title = title,
            message = text,
            positiveButtonText = posBtnText,
            onPositiveButtonClickListener =onConfirmListener,
            negativeButtonText = negBtnText
        )
    }

    companion object {
        /**
         * Takes no arguments, so the fragment gets all of its data from the injected presenter.
         */
        fun create() = WarrantyFragment()
    }
}
