// Stand-in for the xPL library.
package org.cdp1802.xpl.tracker;

import java.util.ArrayList;

public class TrackedDeviceManager {
    ArrayList<TrackedDeviceListenerI> listeners=new ArrayList<>();

    public void addManagerListener(TrackedDeviceListenerI aListener) {
        listeners.add(aListener);
    }

    public void removeManagerListener(TrackedDeviceListenerI aListener) {
        listeners.remove(aListener);
    }

    public void reportEvent(TrackedDeviceEvent anEvent) {
        for (TrackedDeviceListenerI aListener : listeners)
            aListener.handleTrackedDeviceEvent(anEvent);
    }
}
