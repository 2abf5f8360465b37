/*
 * Polls profile traffic statistics every five seconds and turns the byte counters into speeds for
 * the view. The previous-sample fields carry state from one poll to the next. Each sample's speeds
 * come from the byte deltas since the last sample divided by the elapsed seconds. A subclass
 * starts polling with startStatLoad. onDestroy disposes the interval so no further polls occur.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base;

import android.support.annotation.CallSuper;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.models.connectionsInterface.ProfileStatInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class InterfaceStatPresenter<T extends InterfaceStatEditorScreen> extends BaseInterfacePresenter<T> {
    /**
     * In milliseconds.
     */
    private static final int UPDATE_INTERVAL = 5 * 1000;
    /**
     * Null until the first sample arrives, which signals that there is no baseline yet and speeds
     * cannot be computed.
     */
    private Long previousRxBytes = null;
    private Long previousTxBytes = null;
    /**
     * In seconds. It holds the device uptime when the device reports one, otherwise the wall-clock
     * epoch seconds.
     */
    private int previousTimestamp = 0;
    private Disposable loadStatisticDisposable;

    public InterfaceStatPresenter(DeviceControlManager deviceControlManager,
                                  DeviceManager deviceManager) {
        super(deviceControlManager, deviceManager);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval, so no new requests are issued after the presenter is
        // destroyed.
        if (loadStatisticDisposable != null && !loadStatisticDisposable.isDisposed()) {
            loadStatisticDisposable.dispose();
        }
    }

    protected void startStatLoad() {
        // Polls once at once, then every 5 s. A failed request is logged and polling continues.
        loadStatisticDisposable = Observable.interval(0, UPDATE_INTERVAL, TimeUnit.MILLISECONDS)
                .flatMap(i -> {
                    // Each request is subscribed on its own with its own error handler, so a
                    // failed request never terminates the interval stream.
                    deviceControlManager.getProfileInfo(routerInfoContainer.getDeviceModel(), getCurrentProfile().id)
                            .subscribe(this::setProfileStat, e -> LogHelper.w("Stat load failed: " + e.getMessage()));
                    // A placeholder emission only keeps flatMap's result valid; nothing downstream
                    // uses it.
                    return Observable.just(0);
                })
                .retry()
                .subscribe();
    }

    private void setProfileStat(ProfileStatInfo profileStat) {
        final long rxBytes = profileStat.getRxBytes();
        final long txBytes = profileStat.getTxBytes();

        Integer uptime = profileStat.getUptime();
        // Example: with uptime 1200, timestamp is 1200. With no uptime, the current epoch seconds
        // are used instead.
        int timestamp = uptime != null ? uptime : (int) (System.currentTimeMillis() / 1000);

        if (previousRxBytes != null) {
            int diffTimestamp = timestamp - previousTimestamp;
            // Two samples with the same timestamp would divide by zero, so null speeds are sent
            // with the raw counters.
            if (diffTimestamp != 0) {
                // The byte delta is divided by the elapsed seconds and clamped at 0, then sent
                // multiplied by 8 as bits. For example, 1,000,000 new bytes over 5 s gives
                // 200,000 B/s, sent as 1,600,000.
                long inBps = Math.max(0, Math.round((double)(rxBytes - previousRxBytes) / (double)diffTimestamp));
                long outBps = Math.max(0, Math.round((double)(txBytes - previousTxBytes) / (double)diffTimestamp));
                getViewState().setProfileStatData(uptime != null ? uptime.longValue() : null, inBps * 8, outBps * 8, rxBytes, txBytes);
            } else {
                getViewState().setProfileStatData(uptime != null ? uptime.longValue() : null, null, null, rxBytes, txBytes);
            }
        } else {
            getViewState().setProfileStatData(uptime != null ? uptime.longValue() : null, null, null, rxBytes, txBytes);
        }

        // The baseline is updated after the view is told, so the next poll measures its deltas
        // from this sample.
        previousRxBytes = rxBytes;
        previousTxBytes = txBytes;
        previousTimestamp = timestamp;
    }
}
