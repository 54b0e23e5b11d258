// Stand-in for the xPL library.
package org.cdp1802.xpl.tracker;

public interface TrackedDeviceListenerI {
    void handleTrackedDeviceEvent(TrackedDeviceEvent anEvent);
}
