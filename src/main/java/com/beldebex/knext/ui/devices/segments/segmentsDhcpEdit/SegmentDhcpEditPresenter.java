/*
 * Validates and updates the DhcpInfo that the edit screen works on, reporting problems through the
 * Moxy view state. attachView stores the object, runs the validators for its current status and
 * asks the view to fill the form; onChangeDhcpStatus and saveData then write the user's choices
 * into that same object. Enabled runs six field checks, Relay checks only the relay address, and
 * Disabled checks nothing. On success the edited object itself is sent back through returnData and
 * the screen is closed.
 */
package com.beldebex.knext.ui.devices.segments.segmentsDhcpEdit;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.NetHelper;
import com.beldebex.knext.helpers.ValidationHelper;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;
import com.beldebex.knext.ui.base.BasePresenter;

@InjectViewState
public class SegmentDhcpEditPresenter extends BasePresenter<ISegmentDhcpEditScreen> {
    /**
     * Set by attachView and changed in place afterwards; every other method needs it, so
     * attachView must come first.
     */
    private DhcpInfo dhcpInfo;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    /**
     * Both dhcpInfo and its status must be non-null, since the switch reads the status at once;
     * validating here shows errors for the loaded values as soon as the screen opens.
     */
    public void attachView(SegmentDhcpEditActivity view, DhcpInfo dhcpInfo){
        super.attachView(view);
        this.dhcpInfo = dhcpInfo;
        switch (dhcpInfo.getDhcpStatus()){
            case Disabled:
                break;
            case Enabled:
                validAddress();
                validPoolSize();
                validLeaseTime();
                validGateway();
                validDns1();
                validDns2();
                break;
            case Relay:
                validRelayAddress();
                break;

        }
        view.setDhcpData(dhcpInfo);
    }

    private boolean validAddress(){
        String startAddress = dhcpInfo.getDhcpStartAddress();
        // Checks run in the order required, IP format, lower bound, subnet, and stop at the first
        // failure so one message shows.
        if(startAddress==null || startAddress.isEmpty()){
            getViewState().showStartAddressError(R.string.global_error_requiredField);
            return false;
        }
        if(!ValidationHelper.isIpAddressValid(startAddress)) {
            getViewState().showStartAddressError(R.string.global_error_ipInvalid);
            return false;
        }
        if(NetHelper.ipToLong(startAddress)!=null)
            if(NetHelper.ipToLong(startAddress)<NetHelper.ipToLong("1.0.0.1")) {
                getViewState().showStartAddressError(R.string.global_error_ipZero);
                return false;
            }
        if(!NetHelper.isIpInNet(startAddress, dhcpInfo.getBaseIp(), dhcpInfo.getBaseMask())) {
            getViewState().showStartAddressError(R.string.global_error_inNets);
            return false;
        }
        return true;
    }

    private boolean validPoolSize(){
        Integer poolSize = dhcpInfo.getDhcpPoolSize();
        // The maximum is recomputed from the base mask on every call and stored on dhcpInfo before
        // the null check, so it is set even for an empty field.
        dhcpInfo.setMaxDhcpPoolSize(NetHelper.ipToIntUnsigned(dhcpInfo.getBaseMask())-2);
        if(poolSize == null){
            getViewState().showPoolSizeError(R.string.global_error_requiredField);
            return false;
        }
        // The valid range is 1 to the maximum inclusive; the Integer.MAX_VALUE the activity uses
        // for overlong text falls outside it.
        if(poolSize<=0||poolSize>dhcpInfo.getMaxDhcpPoolSize()){
            getViewState().showPoolSizeRangeError(R.string.global_error_intRange, dhcpInfo.getMaxDhcpPoolSize());
            return false;
        }
        return true;
    }

    private boolean validLeaseTime(){
        Integer leaseTime = dhcpInfo.getDhcpLease();
        if(leaseTime == null) {
            getViewState().showLeaseError(R.string.global_error_requiredField);
            return false;
        }
        // Same inclusive 1-to-maximum rule, with the maximum taken from getMaxDhcpLeaseSize.
        if(leaseTime<=0||leaseTime>dhcpInfo.getMaxDhcpLeaseSize()){
            getViewState().showLeaseRangeError(R.string.global_error_intRange, dhcpInfo.getMaxDhcpLeaseSize());
            return false;
        }
        return true;
    }

    private boolean validGateway(){
        String gateway = dhcpInfo.getDhcpGateway();
        // The gateway is optional: null or empty passes, while a given one must be a valid IP
        // inside the base subnet.
        if(gateway==null || gateway.isEmpty())
            return true;
        if(!ValidationHelper.isIpAddressValid(gateway)) {
            getViewState().showGatewayError(R.string.global_error_ipInvalid);
            return false;
        }
        if(!NetHelper.isIpInNet(gateway, dhcpInfo.getBaseIp(), dhcpInfo.getBaseMask())) {
            getViewState().showGatewayError(R.string.global_error_inNets);
            return false;
        }
        return true;
    }

    private boolean validDns1(){
        String dns1 = dhcpInfo.getDns1();
        // DNS servers are optional, and only their format is checked, not the subnet.
        if(dns1 == null || dns1.isEmpty())
            return true;
        if(!ValidationHelper.isIpAddressValid(dns1)) {
            getViewState().showDns1Error(R.string.global_error_ipInvalid);
            return false;
        }
        return true;
    }

    private boolean validDns2(){
        String dns2 = dhcpInfo.getDns2();
        if(dns2 == null || dns2.isEmpty())
            return true;
        if(!ValidationHelper.isIpAddressValid(dns2)) {
            getViewState().showDns2Error(R.string.global_error_ipInvalid);
            return false;
        }
        return true;
    }

    private boolean validRelayAddress(){
        // Outside Relay status the address is not required.
        if(dhcpInfo.getDhcpStatus()!= OneSegment.DhcpStatus.Relay)
            return true;
        String relay = dhcpInfo.getDhcpRelayServer();
        if(relay==null || relay.isEmpty()){
            getViewState().showRelayAddressError(R.string.global_error_requiredField);
            return false;
        }
        if(!ValidationHelper.isIpAddressValid(relay)) {
            getViewState().showRelayAddressError(R.string.global_error_ipInvalid);
            return false;
        }
        return true;
    }

    public void saveData(String startAddress, Integer poolSize, Integer leaseTime,
                         String gateway, String dns1, String dns2,
                         Integer relayIfIndex, String relayServer){

        // Values are written into dhcpInfo before validation, so the object keeps the user's input
        // even when some field fails.
        dhcpInfo.setDhcpStartAddress(startAddress);
        dhcpInfo.setDhcpPoolSize(poolSize);
        dhcpInfo.setDhcpLease(leaseTime);
        dhcpInfo.setDhcpGateway(gateway);
        dhcpInfo.setDns1(dns1);
        dhcpInfo.setDns2(dns2);
        // relayIfIndex is already shifted past the spinner placeholder by the activity, so it
        // indexes the relay interface list directly; null clears the interface.
        if(dhcpInfo.getDhcpRelayInterfaces()!=null) {
            if(relayIfIndex==null)
                dhcpInfo.setDhcpRelayInterface(null);
            else
                dhcpInfo.setDhcpRelayInterface(((OneInterface) dhcpInfo.getDhcpRelayInterfaces().get(relayIfIndex)).getInterfaceName());
        }
        // A null server keeps the previous one, since the activity sends null for an empty field.
        if(relayServer!=null)
            dhcpInfo.setDhcpRelayServer(relayServer);

        boolean isValid = true;
        switch (dhcpInfo.getDhcpStatus()){
            case Disabled:
                break;
            case Enabled:
                // Every check runs without short-circuit, so each invalid field shows its own
                // error at once.
                if(!validAddress()) isValid = false;
                if(!validPoolSize()) isValid = false;
                if(!validLeaseTime()) isValid = false;
                if(!validGateway()) isValid = false;
                if(!validDns1()) isValid = false;
                if(!validDns2()) isValid = false;
                break;
            case Relay:
                if(!validRelayAddress()) isValid = false;
                break;

        }
        // returnData sets the result before close, so the caller receives the edited object.
        if(isValid) {
            getViewState().returnData(dhcpInfo);
            getViewState().close();
        }
    }

    /**
     * Called from the activity's status spinner; the switch in saveData then follows this choice.
     */
    public void onChangeDhcpStatus(OneSegment.DhcpStatus status){
        dhcpInfo.setDhcpStatus(status);
    }
}
