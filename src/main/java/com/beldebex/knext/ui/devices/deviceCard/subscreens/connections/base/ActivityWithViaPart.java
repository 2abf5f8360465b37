/*
 * Adds two spinners to a connection settings screen: spVia chooses a public interface for the
 * connection to go through, and spSchedule chooses a schedule. initViaPart filters
 * routerInfoContainer's interfaces into forShownInVia and fills spVia with one label per entry in
 * the same order. Because spinner positions index straight into that list, setViaProfile and
 * getVia work only after initViaPart has run. setSchedules puts a default entry first, so every
 * caller index moves up by one.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile;
import com.beldebex.knext.models.deviceControl.OneInterface;

import java.util.ArrayList;

public abstract class ActivityWithViaPart extends BaseWithEthernetSettingsActivity {
    @BindView(R.id.spVia)
    Spinner spVia;
    @BindView(R.id.spSchedule)
    protected Spinner spSchedule;

    /**
     * Runs parallel to spVia's adapter, entry i matching spinner position i; stays null until
     * initViaPart runs.
     */
    private ArrayList<OneInterface> forShownInVia;

    public void initViaPart(InternetManagerProfile.InterfaceType interfaceType, String currentInterfaceName) {
        forShownInVia = new ArrayList<>();

        // Only interfaces of these types can carry a PPPoE connection.
        ArrayList<InternetManagerProfile.InterfaceType> typesForPPPOEInet = new ArrayList<>();
        typesForPPPOEInet.add(InternetManagerProfile.InterfaceType.ETHERNET);
        typesForPPPOEInet.add(InternetManagerProfile.InterfaceType.VDSL);
        typesForPPPOEInet.add(InternetManagerProfile.InterfaceType.PVC_ADSL);

        // Names of interfaces with the "inet" role; an interface already used by any of them is
        // kept out of the PPPoE choices.
        ArrayList<String> roleInetInterfaceNames = new ArrayList<>();
        for (OneInterface oneInterface : routerInfoContainer.getInterfaces()) {
            if (oneInterface.getRoles().contains("inet"))
                roleInetInterfaceNames.add(oneInterface.getName());
        }

        for (OneInterface oneInterface : routerInfoContainer.getInterfaces()) {
            // Для PPPoE нельзя использовать Interface, который
            // используют другие Interface'ы с ролью inet
            if (oneInterface.isSecurityLevelPublic()
                    && oneInterface.getGlobal() != null
                    && !currentInterfaceName.equals(oneInterface.getName())) {
                // Non-PPPoE types accept every public, global interface other than the current
                // one. PPPoE also needs an eligible type and no inet user, unless the current
                // interface already uses the candidate. So a link the connection already sits on
                // stays in the list, such as ETHERNET used by this PPPoE.
                if (interfaceType != InternetManagerProfile.InterfaceType.PPPOE
                        || (
                        typesForPPPOEInet.contains(oneInterface.getInterfaceType())
                                && !checkInetContains(oneInterface.getUsedby(), roleInetInterfaceNames)
                )
                        || oneInterface.getUsedby().contains(currentInterfaceName)) {
                    forShownInVia.add(oneInterface);
                }
            }
        }

        ArrayList<String> viaDataList = new ArrayList<>();
        for (OneInterface interfaceElement : forShownInVia)
            viaDataList.add(String.format("%s (%s)", interfaceElement.getDisplayedName(), interfaceElement.getName()));
        ArrayAdapter<String> viaAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                viaDataList
        );
        spVia.setAdapter(viaAdapter);
    }

    /**
     * Returns true when any name in usedby belongs to an inet-role interface; an empty usedby
     * gives false.
     */
    private boolean checkInetContains(ArrayList<String> usedby, ArrayList<String> roleInetInterfaceNames) {

        for (String usedbyElement : usedby) {
            if (roleInetInterfaceNames.contains(usedbyElement)) return true;
        }

        return false;
    }

    @Override
    public void addOnChangeListeners() {
        super.addOnChangeListeners();

        DataChangedListenerHelper.addListenerToChange(this, spVia);
    }

    /**
     * Selects the entry whose name equals the given interface's name; with no list, an empty list
     * or a null argument it does nothing, and when no name matches it only logs.
     */
    public void setViaProfile(OneInterface interfaceElement) {
        if (forShownInVia == null || forShownInVia.size() <= 0 || interfaceElement == null) {
            return;
        }

        for (int i = 0; i < forShownInVia.size(); i++) {
            if (forShownInVia.get(i).getName().equals(interfaceElement.getName())) {
                if (spVia != null && spVia.getCount() >= i) {
                    spVia.setSelection(i);
                    return;
                } else {
                    LogHelper.w("Can't set to position " + i);
                }
            }
        }
        LogHelper.w("Can't find element in list");
    }

    /**
     * Maps the spinner's selected position straight back to the interface, so it relies on
     * initViaPart having filled both in the same order.
     */
    public OneInterface getVia() {
        return forShownInVia.get(spVia.getSelectedItemPosition());
    }

    public Boolean isViaCorrect() {
        return true;
    }

    /**
     * Inserts the default label into the caller's own list at index 0, so selectDelayedItem is an
     * index into the original grants: with ["a","b"] and 1, the list becomes [default,"a","b"] and
     * position 2 ("b") is selected; -1 selects the default.
     */
    public void setSchedules(ArrayList<String> grants, int selectDelayedItem) {
        grants.add(0, getString(R.string.activity_manual_settings_schedule_default));

        ArrayAdapter<String> scheduleAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, grants);
        scheduleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSchedule.setAdapter(scheduleAdapter);
        spSchedule.setSelection(selectDelayedItem+1);
    }
}
