package com.beldebex.knext.models.connectionsInterface.profiles;

public class L2TPManagerProfile extends PPPManagerProfile {
    public String serviceAddress;

    /**
     * The no-arg form always marks the profile as existing, not new.
     */
    public L2TPManagerProfile() {
        interfaceType = InternetManagerProfile.InterfaceType.L2TP;
        isNew = false;
    }

    /**
     * Both constructors set interfaceType, so every instance is tagged L2TP regardless of isNew.
     */
    public L2TPManagerProfile(boolean _isNew) {
        interfaceType = InternetManagerProfile.InterfaceType.L2TP;
        isNew = _isNew;
    }

    @Override
    public String toString() {
        // Lists inherited fields explicitly. A field added to a parent profile must be added here
        // by hand, or it won't appear.
        return "L2TPManagerProfile{" +
                "serviceAddress='" + serviceAddress + '\'' +
                ", via=" + via +
                ", autoTcpmss=" + autoTcpmss +
                ", username='" + username + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", password='" + password + '\'' +
                ", ip='" + ip + '\'' +
                ", remoteIp='" + remoteIp + '\'' +
                ", priority=" + priority +
                ", authenticationMethod='" + authenticationMethod + '\'' +
                ", id='" + id + '\'' +
                ", isDefaultGateway=" + isDefaultGateway +
                ", isLinkUp=" + isLinkUp +
                ", isUsedForInternet=" + isUsedForInternet +
                ", isGlobal=" + isGlobal +
                ", index=" + index +
                ", description='" + description + '\'' +
                ", isActive=" + isActive +
                ", currentIp='" + currentIp + '\'' +
                ", currentMask='" + currentMask + '\'' +
                ", currentMac='" + currentMac + '\'' +
                ", interfaceType=" + interfaceType +
                ", isOnline=" + isOnline +
                ", dns1='" + dns1 + '\'' +
                ", dns2='" + dns2 + '\'' +
                ", dns3='" + dns3 + '\'' +
                ", uptime=" + uptime +
                ", securityLevel='" + securityLevel + '\'' +
                ", role='" + role + '\'' +
                '}';
    }
}
