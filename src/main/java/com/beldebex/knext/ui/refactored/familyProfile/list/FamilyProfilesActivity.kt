/*
 * Shows the family profile list and lets the user add a profile. The presenter pushes wrapped
 * profiles in through showFamilyProfiles and asks for redraws through updateList. Row taps, pause
 * toggles and store buttons call presenter methods that are bound into the adapter. The add action
 * opens a text sheet that feeds onCreateFamilyProfile, and openFamilyProfile starts the card
 * screen.
 */
package com.beldebex.knext.ui.refactored.familyProfile.list

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityFamilyProfilesBinding
import com.beldebex.knext.helpers.FamilyProfileAvatarHelper
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfileActivity
import com.beldebex.knext.ui.refactored.familyProfile.list.adapter.FamilyProfileWrapper
import com.beldebex.knext.ui.refactored.familyProfile.list.adapter.FamilyProfilesAdapter
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class FamilyProfilesActivity : MvpActivity<ActivityFamilyProfilesBinding>(), FamilyProfilesScreen {

    /**
     * Wrapped in Lazy so the presenter is built only when providePresenter is called, not at
     * injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<FamilyProfilesPresenter>

    @InjectPresenter
    lateinit var presenter: FamilyProfilesPresenter

    @Inject
    lateinit var familyProfileAvatar: FamilyProfileAvatarHelper

    /**
     * Built on first use, which must come after onCreate has injected familyProfileAvatar and
     * presenter has been bound, because the method references capture that presenter instance.
     */
    private val adapter: FamilyProfilesAdapter by lazy {
        FamilyProfilesAdapter(
            presenter::whenFPClicked,
            presenter::onTogglePause,
            familyProfileAvatar,
            presenter::onGooglePlayClickListener,
            presenter::onAppStoreClickListener
        )
    }

    @ProvidePresenter
    fun providePresenter(): FamilyProfilesPresenter = daggerPresenter.get()

    override fun getViewBinding() = ActivityFamilyProfilesBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate, because providePresenter reads
        // daggerPresenter and the lateinit property would throw if it were still unset when the
        // presenter is created.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)

        showTitle(getString(R.string.activity_family_profiles_title))

        binding.familyProfiles.layoutManager = LinearLayoutManager(this)
        binding.familyProfiles.adapter = adapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.activity_family_profiles_actions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.action_add -> {
                showEnterFamilyProfileNameDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun showFamilyProfiles(familyProfiles: List<FamilyProfileWrapper>) {
        adapter.setData(familyProfiles)
    }

    override fun updateList() {
        // Redraws every row from the list the adapter already holds; it does not take new data.
        adapter.notifyDataSetChanged()
    }

    private fun showEnterFamilyProfileNameDialog() {
        GetTextBottomSheetDialog.show(
            fragmentManager = supportFragmentManager,
            title = getString(R.string.activity_family_profiles_createNew_title),
            onPositiveButtonClickListener = presenter::onCreateFamilyProfile,
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
            nextTextInputLayoutFlags = 1,
            hint = getString(R.string.activity_family_profiles_createNew_hint)
        )
    }

    override fun openFamilyProfile(familyProfile: FamilyProfile?) {
        val intent = Intent(this, FamilyProfileActivity::class.java)
        // The cast picks the Serializable overload of putExtra, so a null profile is stored as a
        // null extra under the key familyProfile.
        intent.putExtra("familyProfile", familyProfile as Serializable?)
        startActivity(intent)
    }

    override fun getScreen() = AppAnalytics.SCREEN.familyProfileList

}
