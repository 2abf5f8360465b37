/*
 * Connects to Wi-Fi from scanned QR text: the string is parsed into network name and password,
 * handed to the Wi-Fi manager, and the outcome is shown on the screen. On first attach it asks the
 * screen for the write-settings check and camera permission. Every attach with permission granted
 * starts the scanner. During a connection attempt the scanner is paused and loading is shown, and
 * an error undoes both and shows the message.
 */
package com.beldebex.knext.ui.connectWifi;

import android.content.res.Resources;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.knext.R;
import com.beldebex.knext.managers.WiFiManager;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.Observable;

@InjectViewState
public class ConnectWifiPresenter extends BasePresenter<IConnectWifiScreen> {

    private WiFiManager wifiManager;
    private Resources resources;

    public ConnectWifiPresenter(WiFiManager wifiManager,
                                Resources resources) {
        this.wifiManager = wifiManager;
        this.resources = resources;
    }

    public void attachView(IConnectWifiScreen view, boolean isCameraPermissionGranted) {
        super.attachView(view);
        cameraPermissionGrantedStatus(isCameraPermissionGranted);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().requestWriteToSettingsIfNeeded();
        getViewState().requestCameraPermission();
    }

    void cameraPermissionGrantedStatus(boolean isGranted) {
        if (isGranted) {
            getViewState().startScanner();
        }
    }

    public void onGetBarCodeResult(String barcode) {
        Observable.just(barcode)
                .doOnNext(b -> {
                    getViewState().showLoading();
                    getViewState().pauseScanner();
                })
                .flatMap(this::parseBarcodeToConnectionParameters)
                .flatMap(parameters -> wifiManager.connect(parameters.getSsid(), parameters.getPassword()))
                .doOnError(e -> {
                    getViewState().hideLoading();
                    getViewState().showError(e.getMessage());
                    getViewState().resumeScanner();
                })
                .subscribe(integer -> {
                    getViewState().showOk();
                }, e -> {
                    // already handled in doOnError
                });
    }

    public void onGoToSettingsClick() {
        getViewState().goToWifiSettings();
    }

    private Observable<WifiConnectionParameters> parseBarcodeToConnectionParameters(final String barcode) {
        return Observable.create(emitter -> {
            // Codes take the form WIFI: then key:value pairs separated by semicolons;
            // WIFI:S:Home;T:WPA;P:secret;; yields SSID Home and password secret, since split drops
            // the empty trailing pieces.
            if (!barcode.startsWith("WIFI:")) {
                emitter.onError(new Throwable(
                        resources.getString(R.string.connect_wifi_presenter_incorrect_barcode)));
                return;
            }
            String substr = barcode.substring(5);
            String[] elements = substr.split(";");

            String SSID = null, password = null;
            String T = null;

            for (String element : elements) {
                // Limit 2 keeps colons inside the value, so P:a:b gives password a:b.
                String[] keyVal = element.split(":", 2);
                String key = keyVal[0];
                String value = keyVal[1];
                // Only the key's first letter decides, and any letter other than S, T or P rejects
                // the whole code.
                switch (key.charAt(0)) {
                    case 'S':
                        SSID = value;
                        break;
                    case 'T':
                        T = value;
                        break;
                    case 'P':
                        password = value;
                        break;
                    default:
                        emitter.onError(new Throwable(
                                resources.getString(R.string.connect_wifi_presenter_incorrect_barcode)));
                        return;
                }
            }

            // The security type must be present but is not passed on to the connection.
            if (SSID != null && T != null && password != null) {
                emitter.onNext(new WifiConnectionParameters(SSID, password));
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable(
                        resources.getString(R.string.connect_wifi_presenter_incorrect_barcode)));
            }
        });
    }

    public void onCloseOkDialog() {
        getViewState().hideLoading();
        getViewState().close();
    }
}
