/*
 * Holds a display name, a device sort rule and a group maker, all reachable only through getters;
 * two instances count as equal when their names match, whatever rules they carry.
 */
package com.beldebex.knext.ui.connectedDevices.list.presentationTypes;

import com.beldebex.knext.ui.connectedDevices.list.presentationTypes.groupMakers.GroupMaker;
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.sortRules.SortRule;

public class PresentationType {
    private String name;
    private SortRule sortRule;
    /**
     * May be null: the factory passes no group maker for the name and IP types.
     */
    private GroupMaker groupMaker;

    public PresentationType(String name, SortRule sortRule, GroupMaker groupMaker) {
        this.name = name;
        this.sortRule = sortRule;
        this.groupMaker = groupMaker;
    }

    public String getName() {
        return name;
    }

    public SortRule getSortRule() {
        return sortRule;
    }

    public GroupMaker getGroupMaker() {
        return groupMaker;
    }

    /**
     * Equality and hashCode both use only the name, so they stay consistent, and a type rebuilt
     * with the same name finds the same position or map entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PresentationType that = (PresentationType) o;

        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
