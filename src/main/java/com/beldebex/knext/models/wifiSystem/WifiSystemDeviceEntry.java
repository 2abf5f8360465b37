package com.beldebex.knext.models.wifiSystem;

import com.beldebex.knext.managers.MwsManager;

/**
 * One device of a Wi-Fi system: the controller (this router), a member or a candidate to join.
 */
public class WifiSystemDeviceEntry implements MwsManager.CidContainingObject {

    public enum Role {
        CONTROLLER, MEMBER, CANDIDATE
    }

    public String mac;
    public String name;
    public String version;
    public String cid;
    public String ip;
    public String knownHost;
    public Integer numberOfClients;
    public Backhaul backhaul;
    public Role role;

    private boolean statusChecked;

    @Override
    public String getCid() {
        return cid;
    }

    public boolean getStatusChecked() {
        return statusChecked;
    }

    public void setStatusChecked(boolean statusChecked) {
        this.statusChecked = statusChecked;
    }

    /**
     * The name, or the mac when there is no name.
     */
    public String getVisibleName() {
        return name != null && !name.isEmpty() ? name : mac;
    }
}
