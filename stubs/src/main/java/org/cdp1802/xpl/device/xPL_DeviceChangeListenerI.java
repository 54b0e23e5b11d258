// Stand-in for the xPL library.
package org.cdp1802.xpl.device;

public interface xPL_DeviceChangeListenerI {
    void handleXPLDeviceChange(xPL_DeviceChangeEventI anEvent);
}
