/*
 * Turns a device list into the flat row list a list view shows: group header rows, device rows,
 * and always a trailing HideUnregDevicesModel row. The grouping, sort rule, hide flag and device
 * list are each set separately, and every setter rebuilds the rows and reports a full change.
 * Collapsing or expanding a group edits rows in place and reports the exact range. Closed groups
 * are kept in a set across rebuilds.
 */
package com.beldebex.knext.ui.connectedDevices.list.viewmodel;

import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.ui.connectedDevices.list.presentationTypes.groupMakers.GroupMaker;
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.sortRules.IPSortRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListModel {

    private List<ConnectedDevice> devices;
    /**
     * Holds mixed row types (Group, ConnectedDevice, HideUnregDevicesModel), so callers check the
     * type of each item from get.
     */
    private List<Object> list = new ArrayList<>();

    private ChangeListener changeListener;

    private boolean isHideUnregDevices = false;

    /**
     * Sorts by visible name by default; no grouping is set until setGroupMaker is called.
     */
    private Comparator<ConnectedDevice> sortRule = (f, s) -> f.getVisibleName().compareTo(s.getVisibleName());
    private GroupMaker groupMaker;

    /**
     * Survives rebuilds, so a group that compares equal to a closed one stays collapsed after new
     * data arrives.
     */
    private Set<Group> closedGroups = new HashSet<>();

    public int size() {
        return list.size();
    }

    public Object get(int position) {
        return list.get(position);
    }

    /**
     * Example: with rows [G1, d1, d2, G2, d3, hide], collapsing G1 gives from = 0 + 1 = 1 and size
     * 2, which removes d1 and d2 and reports onItemsRemoved(1, 2); expanding G1 then inserts them
     * again at 1. This assumes the rows currently match the group's open or closed state.
     */
    public void toggleGroup(Group group) {
        if (closedGroups.contains(group)) {
            closedGroups.remove(group);
            addWithAnimation(list.indexOf(group) + 1, group);
        } else {
            closedGroups.add(group);
            removeWithAnimation(list.indexOf(group) + 1, group.getDevices().size());
        }
    }

    private void removeWithAnimation(int from, int size) {
        list.subList(from, from + size).clear();
        if (changeListener != null) changeListener.onItemsRemoved(from, size);
    }

    private void addWithAnimation(int from, Group group) {
        // Adding to an empty subList at from inserts into the backing list at that index.
        list.subList(from, from).addAll(group.getDevices());
        if (changeListener != null) changeListener.onItemsAdded(from, group.getDevices().size());
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setHideUnregDevices(boolean isHide) {
        this.isHideUnregDevices = isHide;
        rebuildListWithoutAnimation();
    }

    public void setDevices(List<ConnectedDevice> connectedDevices) {
        this.devices = connectedDevices;
        rebuildListWithoutAnimation();
    }

    public void setDevices(List<ConnectedDevice> connectedDevices, boolean isHideUnregDevices) {
        this.devices = connectedDevices;
        this.isHideUnregDevices = isHideUnregDevices;
        rebuildListWithoutAnimation();
    }

    public void setSortRule(Comparator<ConnectedDevice> sortRule) {
        this.sortRule = sortRule;
        rebuildListWithoutAnimation();
    }

    public void setGroupMaker(GroupMaker groupMaker) {
        this.groupMaker = groupMaker;
        rebuildListWithoutAnimation();
    }

    public boolean isIpAddressVisible() {
        // Only an IPSortRule instance turns this on; the default name comparator does not.
        return sortRule instanceof IPSortRule;
    }

    private void rebuildListWithoutAnimation() {
        rebuildList();
        // Listeners are notified even when devices is null and the rows were left unchanged.
        if (changeListener != null) changeListener.onListChanged();
    }

    private void rebuildList() {
        if (groupMaker != null) {
            formListFromGroups();
        } else {
            formLinearList();
        }
    }

    private void formLinearList() {
        if (devices == null) return;

        if (sortRule != null) {
            // Sorts the caller's list in place, not a copy.
            Collections.sort(devices, sortRule);
        }

        list = new ArrayList<>(devices);
        list.add(new HideUnregDevicesModel(isHideUnregDevices));
    }

    private void formListFromGroups() {
        if (devices == null) return;

        // Reuses the same list object, unlike the linear path, which replaces it.
        list.clear();
        for (Group group : groupMaker.group(devices)) {
            group.sort(sortRule);
            // Groups with an empty name get no header row, but their devices are still listed when
            // the group is open.
            if (group.getName().length() > 0)
                list.add(group);
            if (isGroupOpened(group)) {
                list.addAll(group.getDevices());
            }
        }

        // The hide-toggle row is always last, whether or not grouping is used.
        list.add(new HideUnregDevicesModel(isHideUnregDevices));
    }

    private boolean isGroupOpened(Group group) {
        return !closedGroups.contains(group);
    }

    public interface ChangeListener {
        void onItemsAdded(int index, int count);
        void onItemsRemoved(int index, int count);
        void onListChanged();
    }
}
