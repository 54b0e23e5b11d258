// Stand-in for the xPL library.
package org.cdp1802.xpl.device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class xPL_Device implements xPL_DeviceI {
    String ident=null;
    HashMap<String,List<String>> configValues=new HashMap<>();
    ArrayList<xPL_DeviceChangeListenerI> listeners=new ArrayList<>();

    public xPL_Device(String anIdent) {
        ident=anIdent;
    }

    public String getIdent() {
        return ident;
    }

    public void setConfigValues(String aName, String... theValues) {
        configValues.put(aName,Arrays.asList(theValues));
        for (xPL_DeviceChangeListenerI aListener : listeners)
            aListener.handleXPLDeviceChange(() -> xPL_DeviceChangeEventI.ChangeReason.CONFIGURATION_CHANGED);
    }

    public String getConfigValue(String aName, String aDefault) {
        return configValues.containsKey(aName) ? configValues.get(aName).get(0) : aDefault;
    }

    public xPL_DeviceConfigItemI getConfigurable(String aName) {
        return configValues.containsKey(aName) ? () -> configValues.get(aName) : null;
    }

    public void addDeviceChangeListener(xPL_DeviceChangeListenerI aListener) {
        listeners.add(aListener);
    }

    public void removeDeviceChangeListener(xPL_DeviceChangeListenerI aListener) {
        listeners.remove(aListener);
    }
}
