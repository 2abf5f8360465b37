/*
 * Shows the DNS configuration screen, with a system profile row and a rebuilt list of custom
 * profiles, and forwards every user action to a Moxy presenter. The presenter comes from Dagger
 * through a Lazy wrapper, so component injection in onCreate has to come before anything asks
 * providePresenter for an instance. The presenter drives the screen back through the
 * IDnsConfigurationScreen methods. These toggle loading, fill the rows, open ProfileEditorFragment
 * dialogs for creating or editing a profile, or start the servers screen. Back presses and the
 * toolbar navigation both go through presenter.close, which ends in close finishing the host
 * activity.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentDnsConfigurationBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.designItems.KNActionView
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.di.DnsConfigurationComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.di.DnsConfigurationComponentProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.model.ProfileModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.profileEditor.ProfileEditorFragment
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class DnsConfigurationFragment: NewBaseFragment(), IDnsConfigurationScreen {
	companion object {
		fun create() = DnsConfigurationFragment()
	}

	/**
	 * Dagger's Lazy defers building the presenter until providePresenter calls get(), which
	 * happens after component.inject has filled this field.
	 */
	@Inject
	lateinit var daggerPresenter: Lazy<DnsConfigurationPresenter>

	@InjectPresenter
	lateinit var presenter: DnsConfigurationPresenter

	/**
	 * Moxy calls this when it needs a presenter instance. Repeated get() calls on the same Lazy
	 * return one instance.
	 */
	@ProvidePresenter
	fun providePresenter(): DnsConfigurationPresenter {
		return daggerPresenter.get()
	}

	// The component comes from the nearest parent fragment implementing the provider, otherwise from the host context
	private val component: DnsConfigurationComponent by lazy {
		val hosts = mutableListOf<Fragment>()
		var fragment: Fragment = this
		// Walks up the parent chain, and the first fragment implementing the provider wins.
		// Fragments passed on the way are kept only to name them in the error message.
		while (fragment.parentFragment != null) {
			fragment = fragment.requireParentFragment()
			if (fragment is DnsConfigurationComponentProvider) {
				return@lazy fragment.provide()
			}
			hosts.add(fragment)
		}
		// With no providing parent, the host context is used; when hosted by
		// DnsConfigurationActivity this is that activity, which implements the provider.
		val hostContext = context
		if (hostContext !is DnsConfigurationComponentProvider) {
			throw IllegalStateException("Host ($hosts or $hostContext) must implement ${DnsConfigurationComponentProvider::class.java}!")
		}
		hostContext.provide()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection must precede super.onCreate so daggerPresenter is initialized before any
		// presenter creation that starts there.
		component.inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun close() {
		requireActivity().finish()
	}

	private var _binding: FragmentDnsConfigurationBinding? = null
	/**
	 * Throws if used before onCreateView has set _binding.
	 */
	private val binding get() = _binding!!

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentDnsConfigurationBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Passing this fragment as lifecycle owner removes the callback with the fragment. Back
		// presses then go to the presenter instead of the default back handling.
		requireActivity().onBackPressedDispatcher.addCallback(this) {
			presenter.close()
		}

		with(binding) {
			with(toolbar) {
				(requireActivity() as AppCompatActivity).apply {
					// The toolbar becomes the activity's action bar, and the title is set on the
					// activity rather than on the toolbar directly.
					setSupportActionBar(this@with)
					title = getString(R.string.fragment_dnsConfiguration_title)
				}
				setNavigationOnClickListener { presenter.close() }
			}

			knaDescription.setEndIconOnClickListener {
				presenter.showDescriptionInfo()
			}

			knbAddProfile.setOnClickListener { presenter.onAddProfileClicked() }

			knaSystemProfile.apply {
				setOnClickListener { presenter.onSystemProfileClicked() }
				setEndIconOnClickListener { presenter.onEditSystemProfileClick() }
			}
		}
	}

	override fun setLoadingVisibility(visible: Boolean) {
		binding.knpbLoading.setVisible(visible)
	}

	override fun setSystemProfile(profile: ProfileModel) {
		binding.knaSystemProfile.apply {
			setNameText(profile.name)
			// transitRequest false shows the blocked text and true shows the unblocked text; the
			// row stays hidden until the first call.
			setBottomInfoText(if (!profile.transitRequest) R.string.fragment_dnsConfiguration_transitReqBlocked else R.string.fragment_dnsConfiguration_transitReqUnblocked)
			setVisible(true)
		}
	}

	override fun setCustomProfiles(profiles: List<ProfileModel>) = with(binding.llCustomProfiles) {
		// Clearing first makes each call replace the rows instead of appending. An empty list
		// leaves the container empty.
		removeAllViews()
		profiles.forEach { profile ->
			addView(KNActionView(context).apply {
				setNameText(profile.name)
				setBottomInfoText(if (!profile.transitRequest) R.string.fragment_dnsConfiguration_transitReqBlocked else R.string.fragment_dnsConfiguration_transitReqUnblocked)
				setEndIcon(R.drawable.edit)
				// Each row's listeners capture that row's profile.id, so clicks refer to the
				// profile the row was built for.
				setOnClickListener { presenter.onCustomProfileClicked(profile.id) }
				setEndIconOnClickListener { presenter.onEditCustomProfileClick(profile.id) }
			})
		}
	}

	override fun startCreateProfileScreen(title: String, name: String, transitReq: Boolean, busyNameList: List<String>) {
		// The default empty id and no remove action mark this as creating a new profile. The name is
		// always editable here.
		ProfileEditorFragment.create(
			title = title,
			name = name,
			transitReq = transitReq,
			nameIsEditable = true,
			busyNameList = busyNameList,
			editListener = { _, profileName, transitReqEnable -> presenter.createProfile(profileName, transitReqEnable) }
		).show(childFragmentManager, null)
	}

	/**
	 * Unlike creation, this passes the id and a delete action. The edit callback ignores its first
	 * argument and uses the captured id.
	 */
	override fun editProfileScreen(id: String, title: String, name: String, transitReq: Boolean, nameIsEditable: Boolean, busyNameList: List<String>) {
		ProfileEditorFragment.create(
			id = id,
			title = title,
			name = name,
			transitReq = transitReq,
			nameIsEditable = nameIsEditable,
			busyNameList = busyNameList,
			editListener = { _, profileName, transitReqEnable -> presenter.editProfile(id, profileName, transitReqEnable) },
			deleteListener = { presenter.deleteProfile(id) }
		).show(childFragmentManager, null)
	}

	override fun startEditProfileServers(deviceModel: DeviceModel, id: String) {
		// Opens a new instance of the same activity in servers mode for the chosen profile.
		startActivity(DnsConfigurationActivity.startDnsServersIntent(requireContext(), deviceModel, id))
	}
}
