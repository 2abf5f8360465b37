/*
 * Builds five fixed presentation types once per instance, taking their names from localized string
 * resources, and lets callers list them, look one up by name, or find its index. The array order
 * name, access, segment, router, IP is shared by getPresentationTypes and getPresentationPosition,
 * so an index from one matches the other. The name and IP types carry a null group maker, so
 * callers must handle a missing grouping.
 */
package com.beldebex.knext.ui.connectedDevices.list.presentationTypes;

import android.content.Context;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.connectedDevices.list.presentationTypes.groupMakers.AccessGroupMaker;
import com.beldebex.knext.ui.connectedDevices.list.presentationTypes.groupMakers.RouterGroupMaker;
import com.beldebex.knext.ui.connectedDevices.list.presentationTypes.groupMakers.SegmentGroupMaker;
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.sortRules.IPSortRule;
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.sortRules.OnlineNameSortRule;

import java.util.NoSuchElementException;

public class PresentationTypesFactory {
    private PresentationType byName, byAccess, bySegment, byRouter, byIP;

    public PresentationTypesFactory(Context context) {
        byName = new PresentationType(
                context.getString(R.string.activity_connected_devices_presentation_type_name),
                new OnlineNameSortRule(),
                null
        );
        byAccess = new PresentationType(
                context.getString(R.string.activity_connected_devices_presentation_type_access),
                new OnlineNameSortRule(),
                new AccessGroupMaker(context)
        );
        bySegment = new PresentationType(
                context.getString(R.string.activity_connected_devices_presentation_type_segment),
                new OnlineNameSortRule(),
                new SegmentGroupMaker(context)
        );
        byRouter = new PresentationType(
                context.getString(R.string.activity_connected_devices_presentation_type_router),
                new OnlineNameSortRule(),
                new RouterGroupMaker()
        );
        byIP = new PresentationType(
                context.getString(R.string.activity_connected_devices_presentation_type_ip),
                new IPSortRule(),
                null
        );
    }

    /**
     * A new array is built on each call, so callers may change it without touching the factory's
     * fields; reordering this literal shifts every position index.
     */
    public PresentationType[] getPresentationTypes() {
        return new PresentationType[]{byName, byAccess, bySegment, byRouter, byIP};
    }

    /**
     * Matching is exact and case-sensitive against the localized names, so a name saved under
     * another locale, or a null name, falls back to the name-sorted type. If two resource strings
     * were equal, the earlier entry would win.
     */
    public PresentationType getPresentationTypeByNameOrDefault(String name) {
        for (PresentationType pt : getPresentationTypes()) {
            if (pt.getName().equals(name)) {
                return pt;
            }
        }
        return byName;
    }

    /**
     * Uses equals, which compares names only, so any PresentationType with a known name maps to
     * its slot; for example byRouter yields 3. An unknown name throws NoSuchElementException
     * rather than returning -1.
     */
    public int getPresentationPosition(PresentationType presentationType) {
        PresentationType[] types = getPresentationTypes();
        for (int i = 0; i < types.length; i++)
            if (types[i].equals(presentationType))
                return i;
        throw new NoSuchElementException(
                "PresentationTypesFactory#unregister " +
                        "presentationType:" + presentationType.getName() + ", " +
                        "check it in PresentationTypesFactory"
        );
    }
}
