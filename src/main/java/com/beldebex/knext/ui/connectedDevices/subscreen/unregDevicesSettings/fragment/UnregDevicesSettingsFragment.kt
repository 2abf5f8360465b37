/*
 * Shows the speed-limit settings screen for unregistered devices and acts as the presenter's view.
 * The fragment sets up toolbar navigation and forwards switch toggles and seek-bar drags to the
 * presenter. Each seek bar maps its position to a speed on a logarithmic scale between a minimum
 * and a maximum speed, which share two fields. setMaxAndMinSpeed must run before showSpeedLimit,
 * and user drags are ignored until it has run.
 */
package com.beldebex.knext.ui.connectedDevices.subscreen.unregDevicesSettings.fragment

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.switchmaterial.SwitchMaterial
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.base.NewBaseFragment
import dagger.Lazy
import javax.inject.Inject

class UnregDevicesSettingsFragment : NewBaseFragment(), IUnregDevicesSettingsView, SeekBar.OnSeekBarChangeListener {

    /**
     * This is filled by inject in onCreate and read only by providePresenter, so Dagger builds the
     * presenter only when Moxy asks for it.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<UnregDevicesSettingsPresenter>

    @InjectPresenter
    lateinit var presenter: UnregDevicesSettingsPresenter

    private lateinit var toolbar: Toolbar
    private lateinit var srlRefresh: SwipeRefreshLayout
    /**
     * Zero means the range has not arrived yet. onProgressChanged and showSpeedLimit both check
     * for it before converting, since the logarithm of zero is undefined.
     */
    private var minSpeedInBitsPerSecond = 0L
    private var maxSpeedInBitsPerSecond = 0L

    @BindView(R.id.ll_speedlimit_block)
    lateinit var llSpeedlimiBlock: View

    @BindView(R.id.ll_asymmetric_speedlimit)
    lateinit var llAsymmetricSpeedlimit: View

    @BindView(R.id.ll_traffic_shape_block)
    lateinit var llTrafficShapeBlock: View

    @BindView(R.id.tv_internet_speed_label)
    lateinit var tvInternetSpeedLabel: TextView

    @BindView(R.id.sw_traffic_shape)
    lateinit var swTrafficShape: SwitchMaterial

    @BindView(R.id.sw_asymmetric_shape)
    lateinit var swAsymmetricShape: SwitchMaterial

    @BindView(R.id.sb_speed_limit)
    lateinit var sbSpeedLimit: SeekBar

    @BindView(R.id.sb_speed_limit_upload)
    lateinit var sbSpeedLimitUpload: SeekBar

    @BindView(R.id.tv_speed_limit_text)
    lateinit var sbSpeedLimitText: TextView

    @BindView(R.id.tv_asymmetric_speedlimit_text)
    lateinit var sbSpeedLimitUploadText: TextView

    override val layoutRes: Int
        get() = R.layout.fragment_unreg_devices_settings

    @ProvidePresenter
    fun providePresenter(): UnregDevicesSettingsPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that daggerPresenter is ready if the presenter
        // is requested during the base class's onCreate.
        KNextApplication.componentManager
                .getUnregDevicesSettingsComponent()
                .inject(this)

        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this,view)

        toolbar = view.findViewById(R.id.toolbar)
        srlRefresh = view.findViewById(R.id.srlRefresh)

        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        val appBarConfiguration = AppBarConfiguration.Builder()
                .setFallbackOnNavigateUpListener {
                    if (!findNavController().popBackStack()) {
                        requireActivity().finish()
                    }
                    true
                }
                .build()
        toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        activity.title = activity.getString(R.string.fragment_unreg_devices_settings_title)

        // The pull gesture is turned off, so the layout can only show its spinner when set in
        // code.
        srlRefresh.isEnabled = false
        srlRefresh.setColorSchemeResources(
                R.color.base_blue,
                R.color.base_green,
                R.color.base_yellow,
                R.color.base_red
        )

        // Both bars share this listener, and onProgressChanged reads both bars whichever one
        // moved.
        sbSpeedLimit.setOnSeekBarChangeListener(this)
        sbSpeedLimitUpload.setOnSeekBarChangeListener(this)

        swTrafficShape.setOnCheckedChangeListener{ buttonView, isChecked ->
            presenter.enableSpeedLimit(isChecked)
        }

        swAsymmetricShape.setOnCheckedChangeListener{_,isChecked ->
            presenter.enableAsymmetricShape(isChecked)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Checking fromUser skips the progress values set in showSpeedLimit, so redrawing does not
        // echo back to the presenter. A zero minimum means no range has been set yet.
        if(minSpeedInBitsPerSecond != 0L && fromUser) {

            val speedUpload = getSpeedFromProgress(sbSpeedLimit.progress).toLong()
            val speedDownload = getSpeedFromProgress(sbSpeedLimitUpload.progress).toLong()
            // Every drag sends both speeds, converted back from their positions.
            presenter.onSpeedLimitChanged(speedUpload,speedDownload)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    override fun setTrafficLimitVisibility(state: Boolean) {
        llTrafficShapeBlock.setVisible(state)
        // Setting isChecked fires the listener from onViewCreated when the state actually changes.
        swTrafficShape.isChecked = state
    }

    override fun setTrafficShapeVisibility(state: Boolean) {
        llAsymmetricSpeedlimit.setVisible(state)
        swAsymmetricShape.isChecked = state
    }

    override fun setMaxAndMinSpeed(minSpeed: Long, maxSpeed: Long) {
        minSpeedInBitsPerSecond = minSpeed
        maxSpeedInBitsPerSecond = maxSpeed
        // Positions run from 0 to maxSpeed, but the logarithmic mapping only covers min to max.
        // Positions below min are clamped in getSpeedFromProgress.
        sbSpeedLimit.max = maxSpeed.toInt()
        sbSpeedLimitUpload.max = maxSpeed.toInt()
    }

    override fun setRxText(rxtext: String) {
        tvInternetSpeedLabel.text = rxtext
    }

    override fun showSpeedLimit(speedUpload: Long, speedDownload: Long) {
        // Both speeds must be known before converting, or the scale divides by a log of zero.
        if(minSpeedInBitsPerSecond == 0L || maxSpeedInBitsPerSecond == 0L) {
            throw IllegalStateException("Min and max speed limits must be set")
        }

        val speedUploadProgress = getProgressFromSpeed(speedUpload)
        val speedDownloadProgress = getProgressFromSpeed(speedDownload)

        sbSpeedLimit.progress =  speedUploadProgress
        sbSpeedLimitUpload.progress = speedDownloadProgress
        // The value passed to the formatter is the speed times 1000.
        sbSpeedLimitText.text = TrafficFormatter.formatSpeedInBitsWithoutDelimeter(speedUpload*1000)
        sbSpeedLimitUploadText.text = TrafficFormatter.formatSpeedInBitsWithoutDelimeter(speedDownload*1000)
    }

    // Seek bar positions map to speeds on a logarithmic scale between the min and max speed
    private fun getProgressFromSpeed(speed: Long): Int {

        // Example with min 1000 and max 100000: getScale gives ln(100)/99000 ≈ 4.652e-5. A speed
        // of 10000 gives ln(10)/4.652e-5 + 1000 ≈ 50500, near the middle of the bar.
        val logspacedValue: Long = Math.round((Math.log(speed.toDouble()) - Math.log(minSpeedInBitsPerSecond.toDouble())) / getScale() + minSpeedInBitsPerSecond).toInt().toLong()

        return logspacedValue.toInt()
    }

    private fun getSpeedFromProgress(progress: Int): Int {

        // This inverts getProgressFromSpeed. Progress 50500 in the same example gives exp(ln 1000
        // + 4.652e-5 × 49500) ≈ 10000.
        val logspacedValue = Math.round(Math.exp(Math.log(minSpeedInBitsPerSecond.toDouble()) + getScale() * (progress.toLong().coerceAtLeast(minSpeedInBitsPerSecond) - minSpeedInBitsPerSecond))).toInt()

        return (logspacedValue)
    }

    private fun getScale(): Double {

        // This is the log-speed change per progress step, spreading ln(max) − ln(min) evenly over
        // the max − min positions.
        return  (Math.log(maxSpeedInBitsPerSecond.toDouble()) - Math.log(minSpeedInBitsPerSecond.toDouble())) / (maxSpeedInBitsPerSecond - minSpeedInBitsPerSecond)
    }
}
