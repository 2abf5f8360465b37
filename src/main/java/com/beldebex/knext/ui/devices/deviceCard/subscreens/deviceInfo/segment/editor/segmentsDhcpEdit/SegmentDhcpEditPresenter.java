/*
 * Holds the DhcpInfo being edited and validates it for the DHCP edit screen. attachView stores the
 * object and checks the fields that its status uses, so problems in the loaded data show at once,
 * then fills the form. The spinner updates the status through onChangeDhcpStatus. saveData writes
 * the form into the same object and runs every validator for that status; only if none fails does
 * it pass the object back with returnData and close the screen. Errors travel through
 * getViewState(), while the form is filled by calling the activity directly.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsDhcpEdit;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.NetHelper;
import com.beldebex.knext.helpers.ValidationHelper;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;
import com.beldebex.knext.ui.base.BasePresenter;

@InjectViewState
public class SegmentDhcpEditPresenter extends BasePresenter<ISegmentDhcpEditScreen> {
    /**
     * Set by attachView and changed in place by saveData and onChangeDhcpStatus. Every validator
     * reads its field from here, so attachView must run first.
     */
    private DhcpInfo dhcpInfo;

    public SegmentDhcpEditPresenter() {
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    /**
     * Takes the concrete activity so it can call setDhcpData on it directly. Disabled has no case
     * in the switch, so nothing is checked for that status.
     */
    public void attachView(SegmentDhcpEditActivity view, DhcpInfo dhcpInfo){
        super.attachView(view);
        this.dhcpInfo = dhcpInfo;
        switch (dhcpInfo.getDhcpStatus()){
            case Enabled: {
                validAddress();
                validPoolSize();
                validLeaseTime();
                validGateway();
                validDns1();
                validDns2();
                break;
            }
            case Relay: {
                validRelayAddress();
                break;
            }
        }
        view.setDhcpData(dhcpInfo);
    }

    private boolean validAddress(){
        String dhcpStartAddress = dhcpInfo.getDhcpStartAddress();
        if(dhcpStartAddress == null || dhcpStartAddress.isEmpty()) {
            getViewState().showStartAddressError(R.string.global_error_requiredField);
            return false;
        }else {
            if(!ValidationHelper.isIpAddressValid(dhcpStartAddress)) {
                getViewState().showStartAddressError(R.string.global_error_ipInvalid);
                return false;
            }else {
                // When ipToLong returns null this lower bound is skipped and only the subnet check
                // follows.
                if(NetHelper.ipToLong(dhcpStartAddress) != null && (NetHelper.ipToLong(dhcpStartAddress) < NetHelper.ipToLong("1.0.0.1"))) {
                    getViewState().showStartAddressError(R.string.global_error_ipZero);
                    return false;
                }else{
                    if(!NetHelper.isIpInNet(dhcpStartAddress, dhcpInfo.getBaseIp(), dhcpInfo.getBaseMask())) {
                        getViewState().showStartAddressError(R.string.global_error_inNets);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private boolean validPoolSize(){
        Integer dhcpPoolSize = dhcpInfo.getDhcpPoolSize();
        // The maximum is recomputed from the base mask on every call and stored on dhcpInfo, even
        // when the size is missing. Example: if ipToIntUnsigned gives 256, sizes 1 to 254 pass,
        // and 255 shows the range message with 254.
        dhcpInfo.setMaxDhcpPoolSize(NetHelper.ipToIntUnsigned(dhcpInfo.getBaseMask()) - 2);

        if(dhcpPoolSize == null) {
            getViewState().showPoolSizeError(R.string.global_error_requiredField);
            return false;
        }else {
            if((dhcpPoolSize <= 0) || (dhcpPoolSize > dhcpInfo.getMaxDhcpPoolSize())) {
                getViewState().showPoolSizeRangeError(R.string.global_error_intRange,
                        dhcpInfo.getMaxDhcpPoolSize());
                return false;
            }
        }
        return true;
    }

    private boolean validLeaseTime(){
        Integer dhcpLease = dhcpInfo.getDhcpLease();
        if(dhcpLease == null) {
            getViewState().showLeaseError(R.string.global_error_requiredField);
            return false;
        }else {
            // Accepts 1 to DhcpInfo.getMaxDhcpLeaseSize() inclusive; zero and negative values fail
            // as well.
            if((dhcpLease <= 0) || (dhcpLease > DhcpInfo.getMaxDhcpLeaseSize())) {
                getViewState().showLeaseRangeError(R.string.global_error_intRange,
                        DhcpInfo.getMaxDhcpLeaseSize());
                return false;
            }
        }
        return true;
    }

    private boolean validGateway(){
        String dhcpGateway = dhcpInfo.getDhcpGateway();
        // The gateway is optional: null or empty passes. Otherwise it must be valid IP syntax
        // inside the segment's subnet.
        if(dhcpGateway != null && !dhcpGateway.isEmpty()) {
            if(!ValidationHelper.isIpAddressValid(dhcpGateway)) {
                getViewState().showGatewayError(R.string.global_error_ipInvalid);
                return false;
            }else{
                if(!NetHelper.isIpInNet(dhcpGateway, dhcpInfo.getBaseIp(), dhcpInfo.getBaseMask())) {
                    getViewState().showGatewayError(R.string.global_error_inNets);
                    return false;
                }
            }
        }
        return true;
    }

    private boolean validDns1(){
        String dns1 = dhcpInfo.getDns1();
        // Both DNS fields are optional and checked for IP syntax only, not for membership in the
        // subnet.
        if(dns1 != null && !dns1.isEmpty()) {
            if(!ValidationHelper.isIpAddressValid(dns1)) {
                getViewState().showDns1Error(R.string.global_error_ipInvalid);
                return false;
            }
        }
        return true;
    }

    private boolean validDns2(){
        String dns2 = dhcpInfo.getDns2();
        if(dns2 != null && !dns2.isEmpty()) {
            if(!ValidationHelper.isIpAddressValid(dns2)) {
                getViewState().showDns2Error(R.string.global_error_ipInvalid);
                return false;
            }
        }
        return true;
    }

    private boolean validRelayAddress(){
        // Re-checks the status here, so it passes for any status other than Relay; under Relay the
        // server is required and must be valid IP syntax.
        if(dhcpInfo.getDhcpStatus() == OneSegment.DhcpStatus.Relay){
            String relayAddress = dhcpInfo.getDhcpRelayServer();
            if(relayAddress == null || relayAddress.isEmpty()) {
                getViewState().showRelayAddressError(R.string.global_error_requiredField);
                return false;
            }else {
                if(!ValidationHelper.isIpAddressValid(relayAddress)) {
                    getViewState().showRelayAddressError(R.string.global_error_ipInvalid);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * interfaceIndex is the activity's relay spinner position minus one and indexes
     * getDhcpRelayInterfaces.
     */
    public void saveData(String startAddress,
                         Integer poolSize,
                         Integer leaseTime,
                         String gateway,
                         String dns1,
                         String dns2,
                         Integer interfaceIndex,
                         String relayAddress){

        // Values are written before validation because every validator reads from dhcpInfo. If
        // validation fails, the object keeps these values and the screen stays open.
        dhcpInfo.setDhcpStartAddress(startAddress);
        dhcpInfo.setDhcpPoolSize(poolSize);
        dhcpInfo.setDhcpLease(leaseTime);
        dhcpInfo.setDhcpGateway(gateway);
        dhcpInfo.setDns1(dns1);
        dhcpInfo.setDns2(dns2);
        if(dhcpInfo.getDhcpRelayInterfaces() != null){
//            задаю сохраняемому dhcpRelayInterface name того интерфейса, который пользователь выбрал
            if(interfaceIndex == null){
                dhcpInfo.setDhcpRelayInterface(null);
            }else {
                dhcpInfo.setDhcpRelayInterface(dhcpInfo.getDhcpRelayInterfaces().get(interfaceIndex).getInterfaceName());
            }
        }
        // A null relay address keeps the stored server, so validRelayAddress then checks that
        // earlier value.
        if(relayAddress != null)
            dhcpInfo.setDhcpRelayServer(relayAddress);
        boolean error = false;
        // Every validator for the status runs even after one fails, so each invalid field shows
        // its error in the same pass.
        switch (dhcpInfo.getDhcpStatus()){
            case Enabled: {
                if(!validAddress()) error = true;
                if(!validPoolSize()) error = true;
                if(!validLeaseTime()) error = true;
                if(!validGateway()) error = true;
                if(!validDns1()) error = true;
                if(!validDns2()) error = true;
                break;
            }
            case Relay: {
                if(!validRelayAddress()) error = true;
                break;
            }
        }

        if(!error){
            // returnData comes before close so the result intent is set before the screen closes.
            getViewState().returnData(dhcpInfo);
            getViewState().close();
        }
    }

    /**
     * The status set here decides which validators attachView and saveData run.
     */
    public void onChangeDhcpStatus(OneSegment.DhcpStatus dhcpStatus){
        dhcpInfo.setDhcpStatus(dhcpStatus);
    }
}
