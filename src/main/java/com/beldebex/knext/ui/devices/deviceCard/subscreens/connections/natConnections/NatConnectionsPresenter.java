/*
 * Polls a device for its NAT connections, keeps them sorted by a user-chosen field and direction,
 * and closes the screen when the device goes offline. attachView reads the device model from the
 * intent and starts a five-second poll that zips four device queries into one parsed list, sorts
 * it and pushes it to the view state; it also starts the online-status watch. detachView disposes
 * both subscriptions, so each attach starts them fresh. Sort state lives in sortField and
 * sortDirection and survives detach, so a resumed screen keeps the user's order; onSortClicked and
 * onSortFieldSelected read and change it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.natConnections;

import android.content.Context;
import android.content.Intent;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.helpers.RouterHelper;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.models.connectionsInterface.NatConnection;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

@InjectViewState
public class NatConnectionsPresenter extends BasePresenter<NatConnectionsScreen> {

    public enum SortField {
        SOURCE,
        DESTINATION,
        SERVICE,
        TRANSFERED
    }

    public enum SortDirection {
        INC,
        DEC
    }

    private DeviceControlManager deviceControlManager;
    private DeviceControlManagerParser parser;
    private Context ctx;
    private DeviceManager deviceManager;

    /**
     * Set again on every attach from the intent; all four device queries and the online-status
     * watch use it.
     */
    private DeviceModel deviceModel;
    private Disposable loadDataDisposable;
    private Disposable deviceOnlineStatusIntervalDisposable;

    /**
     * These defaults give ascending order by source until the user picks another field.
     */
    private SortField sortField = SortField.SOURCE;
    private SortDirection sortDirection = SortDirection.INC;

    /**
     * Holds the latest parsed list, which sortConnections reorders in place and which is resent to
     * the view after each poll or sort change.
     */
    private List<NatConnection> connections = new ArrayList<>();

    public NatConnectionsPresenter(DeviceControlManager deviceControlManager,
                                   DeviceControlManagerParser parser, Context ctx,
                                   DeviceManager deviceManager) {
        this.deviceControlManager = deviceControlManager;
        this.parser = parser;
        this.ctx = ctx;
        this.deviceManager = deviceManager;
    }

    public void attachView(NatConnectionsScreen view, Intent intent) {
        super.attachView(view);
        deviceModel = (DeviceModel) intent.getSerializableExtra(NatConnectionsActivity.EXTRA_DEVICE_MODEL);
        getViewState().showLoading();

        // Fires immediately and then every 5 s. zip waits for all four responses and turns each
        // set into one parsed list. concatMap handles ticks one at a time, so results arrive in
        // tick order.
        loadDataDisposable = Observable.interval(0, 5000L, TimeUnit.MILLISECONDS)
                .concatMap(tick ->
                        Observable.zip(
                                deviceControlManager.getSystemDeviceInfo(deviceModel),
                                deviceControlManager.showIpDhcpBindings(deviceModel),
                                deviceControlManager.showInterface(deviceModel),
                                deviceControlManager.showIpNat(deviceModel),
                                parser::parseNatConnections
                        )
                )
                .retryWhen(errors -> errors.flatMap(throwable -> {
                    // An error does not end polling: it is reported, the spinner is hidden, and
                    // after 5 s retryWhen resubscribes, which restarts interval at tick 0 so a
                    // fresh request goes out at once.
                    handleThrowable(throwable);
                    getViewState().hideLoading();
                    return Observable.timer(5000L, TimeUnit.MILLISECONDS);
                }))
                .subscribe(
                        received -> {
                            // Sorting before showing keeps the user's chosen order on every poll
                            // instead of the parser's order.
                            connections = received;
                            sortConnections();
                            getViewState().showConnections(connections);
                            getViewState().hideLoading();
                        },
                        throwable -> {
                            // Errors from the zipped requests are retried above, so this runs only
                            // if the retry handler itself fails.
                            handleThrowable(throwable);
                            getViewState().hideLoading();
                        }
                );
        updateDeviceOnlineStatus();
    }

    @Override
    public void detachView(NatConnectionsScreen view) {
        super.detachView(view);

        // Disposing here stops polling and the status watch while the screen is paused; the next
        // attachView recreates both.
        if (loadDataDisposable != null && !loadDataDisposable.isDisposed())
            loadDataDisposable.dispose();
        if (deviceOnlineStatusIntervalDisposable != null && !deviceOnlineStatusIntervalDisposable.isDisposed())
            deviceOnlineStatusIntervalDisposable.dispose();
    }

    void onSortClicked() {
        // Labels are added in SortField declaration order, because onSortFieldSelected maps the
        // tapped index back through SortField.values().
        List<String> fields = new ArrayList<>();
        fields.add(getSortFieldNameAndArrayIfSelected(SortField.SOURCE));
        fields.add(getSortFieldNameAndArrayIfSelected(SortField.DESTINATION));
        fields.add(getSortFieldNameAndArrayIfSelected(SortField.SERVICE));
        fields.add(getSortFieldNameAndArrayIfSelected(SortField.TRANSFERED));
        getViewState().showSelectSortDialog(fields);
    }

    /**
     * Returns the localized label for a field and appends the direction arrow only for the field
     * currently sorted on; for example, with SERVICE sorted DEC, only the service label gets an
     * arrow, the one used for DEC.
     */
    private String getSortFieldNameAndArrayIfSelected(SortField field) {
        String fieldName = "";

        switch (field) {
            case SOURCE:
                fieldName = ctx.getString(R.string.activity_nat_connections_dialog_source);
                break;
            case DESTINATION:
                fieldName = ctx.getString(R.string.activity_nat_connections_dialog_destination);
                break;
            case SERVICE:
                fieldName = ctx.getString(R.string.activity_nat_connections_dialog_service);
                break;
            case TRANSFERED:
                fieldName = ctx.getString(R.string.activity_nat_connections_dialog_transferred);
                break;
        }

        if (sortField == field) {
            fieldName += " " + getCurrentArrow();
        }

        return fieldName;
    }

    private String getCurrentArrow() {
        // INC and DEC each get a different arrow glyph, shown next to the active field's label.
        return sortDirection == SortDirection.INC ? "\u2193" : "\u2191";
    }

    void onSortFieldSelected(int which) {
        // which indexes SortField.values(), so it relies on the dialog listing fields in enum
        // order; indexes 0 to 3 match the four fields.
        SortField newSortField = SortField.values()[which];
        switch (newSortField){
            case SOURCE:
                getViewState().logEvent(AnalyticsHelper.EVENT.keeneticNat_sort_source);
                break;
            case DESTINATION:
                getViewState().logEvent(AnalyticsHelper.EVENT.keeneticNat_sort_dest);
                break;
            case SERVICE:
                getViewState().logEvent(AnalyticsHelper.EVENT.keeneticNat_sort_service);
                break;
            case TRANSFERED:
                getViewState().logEvent(AnalyticsHelper.EVENT.keeneticNat_sort_sended);
                break;
        }
        // A new field starts ascending, and choosing the active field again flips direction; for
        // example, from SOURCE INC, choosing SERVICE gives SERVICE INC, and choosing SERVICE again
        // gives SERVICE DEC.
        if (sortField != newSortField){
            sortField = newSortField;
            sortDirection = SortDirection.INC;
        } else {
            if (sortDirection == SortDirection.INC) {
                sortDirection = SortDirection.DEC;
            } else {
                sortDirection = SortDirection.INC;
            }
        }
        // Re-sorting the cached list here shows the new order at once, without waiting for the
        // next poll.
        sortConnections();
        getViewState().showConnections(connections);
    }

    private void sortConnections() {
        // A comparator is built for the current field and direction, then connections is sorted in
        // place; DEC swaps the operands instead of negating the result.
        Comparator<NatConnection> comparator;
        switch (sortField) {
            case SOURCE:
                if (sortDirection == SortDirection.INC) {
                    comparator = (o1, o2) -> o1.getSource().compareTo(o2.getSource());
                } else {
                    comparator = (o1, o2) -> o2.getSource().compareTo(o1.getSource());
                }
                break;
            case DESTINATION:
                if (sortDirection == SortDirection.INC) {
                    comparator = (o1, o2) -> o1.getDestination().compareTo(o2.getDestination());
                } else {
                    comparator = (o1, o2) -> o2.getDestination().compareTo(o1.getDestination());
                }
                break;
            case SERVICE:
                if (sortDirection == SortDirection.INC) {
                    comparator = (o1, o2) -> o1.getService().compareTo(o2.getService());
                } else {
                    comparator = (o1, o2) -> o2.getService().compareTo(o1.getService());
                }
                break;
            case TRANSFERED:
                if (sortDirection == SortDirection.INC) {
                    // Transferred amounts are compared as parsed longs rather than strings, so
                    // "900" sorts before "1200" ascending, whereas string order would put "1200"
                    // first.
                    comparator = (o1, o2) -> Long.valueOf(Long.parseLong(o1.getTransfered())).compareTo(Long.valueOf(Long.parseLong(o2.getTransfered())));
                } else {
                    comparator = (o1, o2) -> Long.valueOf(Long.parseLong(o2.getTransfered())).compareTo(Long.valueOf(Long.parseLong(o1.getTransfered())));
                }
                break;
            default:
                // No enum value reaches this branch, but without it comparator would not be
                // definitely assigned before the sort.
                comparator = (o1, o2) -> 0;
                break;
        }
        Collections.sort(connections, comparator);
    }

    private void updateDeviceOnlineStatus() {
        // Any earlier watch is disposed first, so repeated calls leave only one subscription
        // feeding deviceOnlineStatusChange.
        if (deviceOnlineStatusIntervalDisposable != null)
            deviceOnlineStatusIntervalDisposable.dispose();
        deviceOnlineStatusIntervalDisposable = RouterHelper.updateDeviceOnlineStatus(deviceManager, deviceModel)
                .subscribe(this::deviceOnlineStatusChange);
    }

    private void deviceOnlineStatusChange(boolean isOnline) {
        // Only an offline report acts; an online report leaves the screen open.
        if (!isOnline)
            getViewState().close();
    }
}
