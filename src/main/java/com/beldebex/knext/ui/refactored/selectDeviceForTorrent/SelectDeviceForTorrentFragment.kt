/*
 * Screen that lists devices a torrent can be sent to and passes the choice to its presenter. The
 * torrent Uri travels in the arguments set by create. In onCreate, the lazily built Dagger
 * component injects that Uri and a lazy presenter handle; the component comes from the nearest
 * ancestor fragment or context that implements SelectDeviceForTorrentProvider. onViewCreated wires
 * the toolbar and a vertical list whose row clicks go to presenter.deviceSelected, and the
 * presenter pushes rows back through setData.
 */
package com.beldebex.knext.ui.refactored.selectDeviceForTorrent

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.adapter.SelectDeviceForTorrentAdapter
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.di.SelectDeviceForTorrentComponent
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.di.SelectDeviceForTorrentProvider
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.models.SelectDeviceForTorrentItem

import dagger.Lazy

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SelectDeviceForTorrentFragment : NewBaseFragment(), ISelectDeviceForTorrentView, OnBackPressListener {

    override val layoutRes = R.layout.fragment_select_device_for_torrent

    /**
     * Lazy defers building the presenter until providePresenter calls get.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SelectDeviceForTorrentPresenter>
    @InjectPresenter
    lateinit var presenter: SelectDeviceForTorrentPresenter

    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: SelectDeviceForTorrentAdapter

    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()

    @Inject
    lateinit var torrentData: Uri

    // Looks for the provider among the parent fragments first, then falls back to the hosting context
    private val component: SelectDeviceForTorrentComponent by lazy {
        val parents = mutableListOf<Fragment>()
        var fragment: Fragment = this
        var parentHost: SelectDeviceForTorrentProvider? = null
        while (fragment.parentFragment != null) {
            fragment = fragment.requireParentFragment()
            if (fragment is SelectDeviceForTorrentProvider) {
                parentHost = fragment
                break
            }
            parents.add(fragment)
        }
        // Example: if no ancestor and not the context implements the provider, parents holds every
        // ancestor checked, and the exception names them along with the context.
        val host: SelectDeviceForTorrentProvider = parentHost
            ?: context as? SelectDeviceForTorrentProvider
            ?: throw IllegalStateException("Host ($parents or $context) must implement ${SelectDeviceForTorrentProvider::class.java}!")
        // A fragment built without create has no ARG_TORRENT_DATA and fails here on first access
        // to the component.
        val torrentData = requireArguments().getParcelable<Uri>(ARG_TORRENT_DATA)!!
        host.provideSelectDeviceForTorrentComponent(torrentData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because providePresenter reads daggerPresenter, so
        // it must be set before any presenter is requested.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        recyclerView = view.findViewById(R.id.recyclerView)

        // The cast requires the host activity to be an AppCompatActivity; the toolbar becomes its
        // action bar.
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.title = activity.getString(R.string.fragment_select_device_for_torrent)

        toolbar.setNavigationOnClickListener { presenter.onBackPress() }

        // Row clicks reach the presenter through a method reference. setData depends on this
        // field, so a call before onViewCreated would hit the uninitialised lateinit adapter.
        adapter = SelectDeviceForTorrentAdapter(presenter::deviceSelected)
        recyclerView.apply {
            layoutManager =
                    LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            // Inside apply, a plain adapter would mean the RecyclerView property, so the labelled
            // this selects the fragment's field.
            adapter = this@SelectDeviceForTorrentFragment.adapter
        }
    }

    override fun setData(data: List<SelectDeviceForTorrentItem>) {
        adapter.setData(data)
    }

    /**
     * Returning true marks the back press as handled, and the presenter's router does the
     * navigation.
     */
    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        return true
    }

    companion object {
        private const val ARG_TORRENT_DATA = "ARG_TORRENT_DATA"

        /**
         * This is the only shown path that puts ARG_TORRENT_DATA, which the component lookup reads
         * back.
         */
        fun create(torrentData: Uri): SelectDeviceForTorrentFragment =
            SelectDeviceForTorrentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TORRENT_DATA, torrentData)
                }
            }
    }
}
