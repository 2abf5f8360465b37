/*
 * Shows and edits the traffic speed limit for unregistered devices on a network through two seek
 * bars and two switches. The presenter sets the range, the switch states and the limits, and the
 * fragment maps those limits onto bar positions on a logarithmic scale. When the user drags a bar,
 * the position is turned back into a speed and sent to the presenter. setMaxAndMinSpeed must be
 * called before any limit is shown, and the view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentUnregDevicesSettingsBinding
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.base.NewBaseFragment
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.roundToInt

class UnregDevicesSettingsFragment: NewBaseFragment(), IUnregDevicesSettingsView, SeekBar.OnSeekBarChangeListener {

    /**
     * Cleared in onDestroyView, so reading binding outside the view's lifetime throws a
     * NullPointerException.
     */
    private var _binding: FragmentUnregDevicesSettingsBinding? = null
    private val binding: FragmentUnregDevicesSettingsBinding
        get() = _binding!!

    @Inject
    lateinit var daggerPresenter: Lazy<UnregDevicesSettingsPresenter>

    @InjectPresenter
    lateinit var presenter: UnregDevicesSettingsPresenter

    /**
     * The presenter is built through the Dagger Lazy, which returns the same instance on every get
     * call.
     */
    @ProvidePresenter
    fun providePresenter(): UnregDevicesSettingsPresenter {
        return daggerPresenter.get()
    }

    /**
     * Both stay 0 until setMaxAndMinSpeed runs, and onProgressChanged and showSpeedLimit treat a 0
     * minimum as not set up yet.
     */
    private var minSpeedInBitsPerSecond: Long = 0
    private var maxSpeedInBitsPerSecond: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so daggerPresenter is already set if the presenter
        // is requested during the base class's onCreate.
        KNextApplication.componentManager
                .getUnregDevicesSettingsComponent()
                .inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentUnregDevicesSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireActivity() as AppCompatActivity) {
            this.setSupportActionBar(binding.toolbar)
            // Navigating up pops the back stack and finishes the activity when nothing is left to
            // pop, and returning true marks the event as handled.
            val appBarConfig = AppBarConfiguration.Builder().setFallbackOnNavigateUpListener {
                if (findNavController().popBackStack().not()) {
                    requireActivity().finish()
                }
                true
            }.build()

            binding
                    .toolbar
                    .setupWithNavController(findNavController(), appBarConfig)

            title = getString(R.string.fragment_unreg_devices_settings_title)
        }
        binding
                .srlRefresh
                .apply {
                    // The pull-to-refresh gesture is turned off, so the refresh layout's spinner
                    // shows only when the code sets it.
                    isEnabled = false
                    setColorSchemeResources(R.color.base_blue, R.color.base_green, R.color.base_yellow, R.color.base_red)
                }

        with(binding) {
            sbSpeedLimit.setOnSeekBarChangeListener(this@UnregDevicesSettingsFragment)
            sbSpeedLimitUpload.setOnSeekBarChangeListener(this@UnregDevicesSettingsFragment)

            // These listeners also fire when setTrafficLimitVisibility or
            // setTrafficShapeVisibility set isChecked from code, so the presenter's equal-state
            // guard absorbs those echoes.
            swTrafficShape.setOnCheckedChangeListener { _, isChecked -> presenter.enableSpeedLimit(isChecked) }
            swAsymmetricShape.setOnCheckedChangeListener { _, isChecked -> presenter.enableAsymmetricShape(isChecked) }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // This drops events that arrive before the range is known, because the log mapping would
        // then take ln(0).
        if (minSpeedInBitsPerSecond == 0L)
            return

        // Progress set from code in showSpeedLimit is skipped here, so showing a limit never sends
        // it back to the presenter as a new edit.
        if (fromUser) {
            // Both bars are read on every change whichever one moved, so the presenter always gets
            // a full rx/tx pair.
            val rxBitsPerSecond = getSpeedFromProgress(binding.sbSpeedLimit.progress).toLong()
            val txBitsPerSecond = getSpeedFromProgress(binding.sbSpeedLimitUpload.progress).toLong()
            presenter.onSpeedLimitChanged(rxBitsPerSecond, txBitsPerSecond)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { }

    override fun onStopTrackingTouch(seekBar: SeekBar?) { }

    override fun setTrafficLimitVisibility(visible: Boolean) {
        binding.llTrafficShapeBlock.setVisible(visible)
        binding.swTrafficShape.isChecked = visible
    }

    override fun setTrafficShapeVisibility(visible: Boolean) {
        binding.llAsymmetricSpeedlimit.setVisible(visible)
        binding.swAsymmetricShape.isChecked = visible
    }

    override fun setMaxAndMinSpeed(minInBitsPerSecond: Long, maxInBitsPerSecond: Long) {
        this.minSpeedInBitsPerSecond = minInBitsPerSecond
        this.maxSpeedInBitsPerSecond = maxInBitsPerSecond
        // The bars run from 0 to max, but the mapping only uses min..max, and positions below min
        // are read as min in getSpeedFromProgress.
        binding.sbSpeedLimit.max = maxInBitsPerSecond.toInt()
        binding.sbSpeedLimitUpload.max = maxInBitsPerSecond.toInt()
    }

    override fun setRxText(text: String) {
        binding.tvInternetSpeedLabel.text = text
    }

    override fun showSpeedLimit(rxBps: Long, txBps: Long) {
        // Throws IllegalStateException if the range has not been set.
        check(minSpeedInBitsPerSecond != 0L && maxSpeedInBitsPerSecond != 0L) { "Min and max speed limits must be set" }
        val rxProgress = getProgressFromSpeed(rxBps)
        val txProgress = getProgressFromSpeed(txBps)

        binding.sbSpeedLimit.progress = rxProgress
        binding.sbSpeedLimitUpload.progress = txProgress

        // The stored value is multiplied by 1000 before it is formatted for the label.
        binding.tvSpeedLimitText.text = TrafficFormatter.formatSpeedInBitsWithoutDelimeter(rxBps.times(1000L))
        binding.tvAsymmetricSpeedlimitText.text = TrafficFormatter.formatSpeedInBitsWithoutDelimeter(txBps.times(1000L))
    }

    // Seek bar progress maps to speed on a logarithmic scale between min and max
    private fun getProgressFromSpeed(bitsPerSecond: Long): Int {
        // The mapping is linear in ln(speed) and sends min to progress min and max to progress
        // max. For example, with min 64 and max 100000, the geometric mean of about 2530 lands
        // near the midpoint, 50032.
        val minv = ln(minSpeedInBitsPerSecond.toDouble())
        val maxv = ln(maxSpeedInBitsPerSecond.toDouble())

        val scale = (maxv - minv) / (maxSpeedInBitsPerSecond - minSpeedInBitsPerSecond)

        return (minSpeedInBitsPerSecond + (ln(bitsPerSecond.toDouble()) - minv) / scale).roundToInt()
    }

    private fun getSpeedFromProgress(progress: Int): Int {
        val minv = ln(minSpeedInBitsPerSecond.toDouble())
        val maxv = ln(maxSpeedInBitsPerSecond.toDouble())

        val scale = (maxv - minv) / (maxSpeedInBitsPerSecond - minSpeedInBitsPerSecond)

        // Inverse of getProgressFromSpeed. The bar starts at 0, so progress below min is read as
        // min and never gives a speed below it.
        return exp(minv + scale * (progress.toLong().coerceAtLeast(minSpeedInBitsPerSecond) - minSpeedInBitsPerSecond)).roundToInt()
    }
}
