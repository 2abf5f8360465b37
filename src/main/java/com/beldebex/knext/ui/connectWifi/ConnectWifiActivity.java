/*
 * Shows a QR scanner for Wi-Fi codes and hands each accepted text to the presenter, which connects
 * and reports back through the screen interface. One flag tracks whether the activity is resumed
 * and one whether the scanner was started. Together they let the presenter's start, pause and
 * resume calls arrive at any point in the lifecycle without driving a camera that is not running.
 * The view attaches to the presenter in onResume with the current camera permission and detaches
 * in onPause. Permission results and the Android 6.0 write-settings prompt also flow through the
 * presenter.
 */
package com.beldebex.knext.ui.connectWifi;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.ui.base.MvpActivity;
import com.beldebex.knext.ui.widgets.OkDialog;

import java.util.List;

public class ConnectWifiActivity extends MvpActivity implements IConnectWifiScreen {

    /**
     * Request code matched in onRequestPermissionsResult to route the camera answer to the
     * presenter.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 34;

    @BindView(R.id.barcodeScanner)
    protected DecoratedBarcodeView barcodeScanner;
    @BindView(R.id.goToSettings)
    protected View goToSettings;

    private BeepManager beepManager;

    private ConnectWifiPresenter presenter;

    private boolean isScannerStarted = false;
    private boolean isResumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_wifi);
        beepManager = new BeepManager(this);
        // Hides the scanner's built-in status text.
        barcodeScanner.getStatusView().setVisibility(View.GONE);
        presenter = dependencyGraph().getConnectWifiPresenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        if (isScannerStarted) {
            // Only a scanner the presenter has started is paused.
            barcodeScanner.pause();
        }
        presenter.detachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        if (isScannerStarted) {
            barcodeScanner.resume();
        }
        // With permission granted, attaching makes the presenter call startScanner, so each resume
        // installs a fresh scan callback.
        presenter.attachView(this, isCameraPermissionGranted());
    }

    private boolean isCameraPermissionGranted() {
        // Below Android 6.0 permissions are granted at install, so this returns true there without
        // a runtime check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestWriteToSettingsIfNeeded() {
        // Only on Android release "6.0": ask for write-settings access if it is not granted yet
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            if (Build.VERSION.RELEASE != null && Build.VERSION.RELEASE.equals("6.0")) {
                if (!Settings.System.canWrite(this)) {
                    showRequestWriteToSettings();
                }
            }
        }
    }

    private void showRequestWriteToSettings() {
        new AlertDialog.Builder(this)
            .setTitle(R.string.activity_connect_wifi_android_6_0_hack_title)
            .setMessage(R.string.activity_connect_wifi_android_6_0_hack_message)
            .setNegativeButton(R.string.cancel, (dialog, which) -> finish())
            .setPositiveButton(R.string.activity_connect_wifi_android_6_0_hack_go_to_settings, (dialog, which) -> {
                showManageWifiSettings();
            })
            .create().show();
    }

    private void showManageWifiSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Opens this app's own page for modifying system settings; any exception, such as
                // no handler for that action, falls back to the general settings screen.
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                startActivity(intent);
            } catch (Exception pokemon) {
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.goToSettings)
    protected void goToSettings() {
        presenter.onGoToSettingsClick();
    }

    @Override
    public void startScanner() {
        // Each call installs a new callback, so its scan throttle starts over with no previous
        // scan time.
        barcodeScanner.decodeContinuous(new ScannerCallback());
        // If the activity is not resumed yet, onResume resumes the scanner later because the
        // started flag is set below.
        if (isResumed) {
            barcodeScanner.resume();
        }
        isScannerStarted = true;
    }

    @Override
    public void pauseScanner() {
        if (isResumed && isScannerStarted) {
            barcodeScanner.pause();
        }
    }

    @Override
    public void resumeScanner() {
        if (isResumed && isScannerStarted) {
            barcodeScanner.resume();
        }
    }

    @Override
    public void goToWifiSettings() {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Override
    public void showOk() {
        // Closing the dialog lets the presenter hide loading and close the screen.
        OkDialog.newInstance(() -> presenter.onCloseOkDialog(), getString(R.string.activity_connect_wifi_success), true).show(getFragmentManager(), null);
    }

    @Override
    public void requestCameraPermission() {
        // Below Android 6.0 nothing is requested, as the camera is already granted there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST:
                presenter.cameraPermissionGrantedStatus(cameraPermissionGranted(grantResults));
        }
    }

    private boolean cameraPermissionGranted(int[] grantResults) {
        // An empty result array, as when the request is interrupted, counts as denied.
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        return AnalyticsHelper.SCREEN.qrCodeScreen;
    }

    /**
     * Throttles continuous decoding so a code held in view triggers at most one connection attempt
     * per five seconds.
     */
    private class ScannerCallback implements BarcodeCallback {

        private static final long MINIMUM_INTERVAL_BETWEEN_SCANS = 5000;

        private long lastScanTime;

        @Override
        public void barcodeResult(BarcodeResult barcodeResult) {
            // lastScanTime starts at zero, so the first result always passes. Example: a result at
            // 10000 ms is dispatched, one at 13000 ms is dropped because 3000 is not over 5000,
            // and one at 15001 ms is dispatched.
            if (wasLastScanLongTimeAgo()) {
                dispatchResults(barcodeResult);
                // The time is taken after dispatch, so the window counts from when the presenter
                // received the result.
                lastScanTime = System.currentTimeMillis();
            }
        }

        private void dispatchResults(BarcodeResult barcodeResult) {
            beepManager.playBeepSoundAndVibrate();
            presenter.onGetBarCodeResult(barcodeResult.getText());
        }

        private boolean wasLastScanLongTimeAgo() {
            return System.currentTimeMillis() - lastScanTime > MINIMUM_INTERVAL_BETWEEN_SCANS;
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> list) {
            // no-op
        }
    }
}
