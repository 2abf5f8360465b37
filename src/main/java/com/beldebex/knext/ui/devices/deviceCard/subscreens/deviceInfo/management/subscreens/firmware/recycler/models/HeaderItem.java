/*
 * Header row model for the firmware list. It copies the device's current firmware info and adds
 * display state: the auto-update flag, schedule name, sandbox visibility and release-link flags.
 * The constructor builds the list of sandbox types offered for selection and a parallel list of
 * display names. getSelectedSandboxPosition maps the current sandbox to an index into both lists,
 * and HeaderHolder uses that index to pick the label.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models;

import com.beldebex.knext.helpers.DeviceVersionHelper;
import com.beldebex.knext.helpers.SandboxNameHelper;
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo;
import com.beldebex.knext.models.firmware.SandboxType;

import java.util.ArrayList;

public class HeaderItem extends FirmwareCurrentInfo implements FirmwareRecyclerItem {
    /**
     * Sandbox types in display order; index i matches index i of sandboxNameList. The list always
     * holds at least three entries, so index 0 is valid.
     */
    private ArrayList<String> sandboxTypeList;
    private ArrayList<String> sandboxNameList;
    private boolean hideSandbox;
    private boolean hasCurrentVersionReleaseLink = false;
    private boolean hasUpdateVersionReleaseLink = false;
    private boolean isAutoUpdateEnabled;
    private String localSandbox;
    private String sandbox;
    private String scheduleName;

    public HeaderItem(FirmwareCurrentInfo info, SandboxNameHelper sandboxNameHelper,
                      boolean isAutoUpdateEnabled, String localSandbox, String sandbox,
                      boolean hideSandbox, String scheduleName) {
        super(info);
        this.isAutoUpdateEnabled = isAutoUpdateEnabled;
        this.localSandbox = localSandbox;
        this.sandbox = sandbox;
        this.hideSandbox = hideSandbox;
        this.scheduleName = scheduleName;

        // Starting with 3.05.B.0.0-1 the beta channel is offered as preview
        boolean isVersion3 = DeviceVersionHelper.parseVersionFromString(info.getCurrentVersion())
                .compareTo(DeviceVersionHelper.parseVersionFromString("3.05.B.0.0-1")) >= 0;

        // A device already in PREVIEW keeps PREVIEW offered even below the version threshold.
        boolean isPreview = SandboxType.PREVIEW.getType().equals(info.getSandbox());

        sandboxTypeList = new ArrayList<>();
        sandboxTypeList.add(SandboxType.STABLE.getType());

        // The second slot is PREVIEW at or above 3.05.B.0.0-1 or when the device is in PREVIEW,
        // and BETA otherwise. For example, an older device in STABLE gets STABLE, BETA, DRAFT.
        sandboxTypeList.add(isVersion3 || isPreview ? SandboxType.PREVIEW.getType() : SandboxType.BETA.getType());

        sandboxTypeList.add(SandboxType.DRAFT.getType());

        // A device sandbox outside these three is appended so it can be selected; null or empty
        // adds nothing. At or above 3.05.B.0.0-1, a BETA device sandbox is listed as PREVIEW.
        if (info.getSandbox() != null && !info.getSandbox().isEmpty() && !sandboxTypeList.contains(info.getSandbox())) {
            if (isVersion3 && SandboxType.BETA.getType().equals(info.getSandbox())) {
                if (!sandboxTypeList.contains(SandboxType.PREVIEW.getType()))
                    sandboxTypeList.add(SandboxType.PREVIEW.getType());
            } else
                sandboxTypeList.add(info.getSandbox());
        }

        // Names are resolved once, here. Later changes to the type list through
        // getSandboxTypesList, which returns the live list, do not reach the names.
        sandboxNameList = new ArrayList<>();
        for (String type : sandboxTypeList) {
            sandboxNameList.add(sandboxNameHelper.getSandboxName(type));
        }
    }

    public boolean isHasCurrentVersionReleaseLink() {
        return hasCurrentVersionReleaseLink;
    }

    public void setHasCurrentVersionReleaseLink(boolean hasCurrentVersionReleaseLink) {
        this.hasCurrentVersionReleaseLink = hasCurrentVersionReleaseLink;
    }

    public boolean isHasUpdateVersionReleaseLink() {
        return hasUpdateVersionReleaseLink;
    }

    public void setHasUpdateVersionReleaseLink(boolean hasUpdateVersionReleaseLink) {
        this.hasUpdateVersionReleaseLink = hasUpdateVersionReleaseLink;
    }

    public boolean isHideSandbox() {
        return hideSandbox;
    }

    public boolean isAutoUpdateEnabled() {
        return isAutoUpdateEnabled;
    }

    /**
     * Always true, so HeaderHolder always shows the switch, its description and the schedule.
     */
    public boolean isAutoUpdateVisible() {
        return true;
    }

    public ArrayList<String> getSandboxTypesList() {
        return sandboxTypeList;
    }

    public ArrayList<String> getSandboxNamesList() {
        return sandboxNameList;
    }

    /**
     * Returns the first matching index (a BETA sandbox matches PREVIEW when BETA is not listed),
     * or 0 (STABLE) when the sandbox is null or not listed.
     */
    public int getSelectedSandboxPosition() {
        for (int i = 0; i < sandboxTypeList.size(); i++) {
            if (sandboxTypeList.get(i).equals(getSandbox())) {
                return i;
            }
        }
        // Example: when getSandbox() is BETA and the list was built as STABLE, PREVIEW, DRAFT, the
        // loop finds no match and this returns 1.
        if (SandboxType.BETA.getType().equals(getSandbox()) && sandboxTypeList.contains(SandboxType.PREVIEW.getType())) {
            return sandboxTypeList.indexOf(SandboxType.PREVIEW.getType());
        }
        return 0;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    @Override
    public int getItemType() {
        return FirmwareRecyclerItem.ITEM_HEADER;
    }
}
