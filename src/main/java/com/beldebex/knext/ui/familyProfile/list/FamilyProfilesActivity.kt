/*
 * Shows the list of family profiles and forwards user actions to FamilyProfilesPresenter, which
 * sends data back through the FamilyProfilesScreen methods. The presenter is attached in onResume
 * and detached in onPause, and each attach starts a fresh load, so the list reloads every time the
 * screen returns. Row clicks and pause toggles reach the presenter by profile uid. The add menu
 * item opens AddFamilyProfileDialog, whose entered name goes to onCreateFamilyProfile.
 */
package com.beldebex.knext.ui.familyProfile.list

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.FamilyProfileAvatarHelper
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.familyProfile.card.FamilyProfileActivity
import com.beldebex.knext.ui.familyProfile.list.adapter.FamilyProfileWrapper
import com.beldebex.knext.ui.familyProfile.list.adapter.FamilyProfilesAdapter

import java.io.Serializable

import javax.inject.Inject

class FamilyProfilesActivity : MvpActivity(), FamilyProfilesScreen {

    @Inject
    lateinit var presenter: FamilyProfilesPresenter

    @Inject
    lateinit var familyProfileAvatar: FamilyProfileAvatarHelper

    override fun getScreen(): AnalyticsHelper.SCREEN = AnalyticsHelper.SCREEN.familyProfileList

    @BindView(R.id.familyProfiles)
    lateinit var familyProfiles: RecyclerView

    private lateinit var adapter: FamilyProfilesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_profiles)
        showTitle(getString(R.string.activity_family_profiles_title))

        // Injection must run before the adapter is built, because both lambdas and the avatar
        // helper read lateinit fields that would otherwise throw.
        dependencyGraph().inject(this)

        // Each lambda receives a profile uid: the first opens that profile, the second flips its
        // blocked state.
        adapter = FamilyProfilesAdapter(
                {presenter.whenFPClicked(it)}, {presenter.onTogglePause(it)}, familyProfileAvatar)

        familyProfiles.layoutManager = LinearLayoutManager(this)
        familyProfiles.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_family_profiles_actions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId){
        R.id.action_add -> {
            showEnterFamilyProfileNameDialog()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun showFamilyProfiles(familyProfiles: List<FamilyProfileWrapper>) {
        // This only replaces the adapter's data; the presenter follows it with updateList to
        // redraw the rows.
        adapter.setData(familyProfiles)
    }

    override fun updateList() {
        adapter.notifyDataSetChanged()
    }

    fun showEnterFamilyProfileNameDialog() {
        AddFamilyProfileDialog.newInstance(object: AddFamilyProfileDialog.AddListener {
            override fun onAdd(familyProfileName: String) {
                presenter.onCreateFamilyProfile(familyProfileName)
            }
        }).show(fragmentManager, null)
    }

    override fun openFamilyProfile(familyProfile: FamilyProfile?) {
        val intent = Intent(this, FamilyProfileActivity::class.java)
        // The profile is cast to Serializable and sent under the "familyProfile" key; a null
        // profile travels as a null extra.
        intent.putExtra("familyProfile", familyProfile as Serializable?)
        startActivity(intent)
    }
}
