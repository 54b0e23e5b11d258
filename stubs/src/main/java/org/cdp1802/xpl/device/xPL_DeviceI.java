// Stand-in for the xPL library.
package org.cdp1802.xpl.device;

public interface xPL_DeviceI {
    String getIdent();
    String getConfigValue(String aName, String aDefault);
    xPL_DeviceConfigItemI getConfigurable(String aName);
    void addDeviceChangeListener(xPL_DeviceChangeListenerI aListener);
    void removeDeviceChangeListener(xPL_DeviceChangeListenerI aListener);
}
