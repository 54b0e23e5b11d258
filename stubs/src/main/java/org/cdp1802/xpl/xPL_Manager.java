// Stand-in for the xPL library.
package org.cdp1802.xpl;

import org.cdp1802.xpl.tracker.TrackedDeviceManager;

public class xPL_Manager {
    static xPL_Manager theManager=new xPL_Manager();
    TrackedDeviceManager trackedDeviceManager=new TrackedDeviceManager();

    public static xPL_Manager getManager() {
        return theManager;
    }

    public TrackedDeviceManager getTrackedDeviceManager() {
        return trackedDeviceManager;
    }
}
