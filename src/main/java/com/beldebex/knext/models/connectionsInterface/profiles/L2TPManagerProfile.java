/*
 * L2TP variant of the PPP profile that adds a serviceAddress field. Both constructors set the
 * inherited interface type to L2TP; they differ only in the new flag they store. toString lists
 * every value for logging.
 */
package com.beldebex.knext.models.connectionsInterface.profiles;

public class L2TPManagerProfile extends PPPManagerProfile {
    public String serviceAddress;

    /**
     * The no-argument form always marks the profile as not new.
     */
    public L2TPManagerProfile() {
        setInterfaceType(InternetManagerProfile.InterfaceType.L2TP);
        setNew(false);
    }

    /**
     * Lets the caller choose whether the profile counts as new.
     */
    public L2TPManagerProfile(boolean _isNew) {
        setInterfaceType(InternetManagerProfile.InterfaceType.L2TP);
        setNew(_isNew);
    }

    @Override
    public String toString() {
        // Prints serviceAddress first, then the inherited values through their getters, so an
        // inherited value appears only if it has its own line here. Null strings print as null
        // inside the quotes.
        return "L2TPManagerProfile{" +
                "serviceAddress='" + serviceAddress + '\'' +
                ", via=" + getVia() +
                ", autoTcpmss=" + getAutoTcpmss() +
                ", username='" + getUsername() + '\'' +
                ", name='" + getName() + '\'' +
                ", type='" + getType() + '\'' +
                ", password='" + getPassword() + '\'' +
                ", ip='" + getIp() + '\'' +
                ", remoteIp='" + getRemoteIp() + '\'' +
                ", priority=" + getPriority() +
                ", authenticationMethod='" + getAuthenticationMethod() + '\'' +
                ", id='" + getId() + '\'' +
                ", isDefaultGateway=" + isDefaultGateway() +
                ", isLinkUp=" + isLinkUp() +
                ", isUsedForInternet=" + isUsedForInternet() +
                ", isGlobal=" + isGlobal() +
                ", index=" + getIndex() +
                ", description='" + getDescription() + '\'' +
                ", isActive=" + isActive() +
                ", currentIp='" + getCurrentIp() + '\'' +
                ", currentMask='" + getCurrentMask() + '\'' +
                ", currentMac='" + getCurrentMac() + '\'' +
                ", interfaceType=" + getInterfaceType() +
                ", isOnline=" + isOnline() +
                ", dns1='" + getDns1() + '\'' +
                ", dns2='" + getDns2() + '\'' +
                ", dns3='" + getDns3() + '\'' +
                ", uptime=" + getUptime() +
                ", securityLevel='" + getSecurityLevel() + '\'' +
                ", role='" + getRole() + '\'' +
                '}';
    }
}
