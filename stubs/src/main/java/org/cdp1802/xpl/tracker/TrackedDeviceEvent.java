// Stand-in for the xPL library.
package org.cdp1802.xpl.tracker;

import org.cdp1802.xpl.device.xPL_DeviceI;

public class TrackedDeviceEvent {
    public enum EventCode { DEVICE_ADDED, DEVICE_TIMEDOUT, DEVICE_SHUTDOWN }

    xPL_DeviceI device=null;
    EventCode eventCode=null;

    public TrackedDeviceEvent(xPL_DeviceI aDevice, EventCode anEventCode) {
        device=aDevice;
        eventCode=anEventCode;
    }

    public xPL_DeviceI getDevice() {
        return device;
    }

    public EventCode getEventCode() {
        return eventCode;
    }
}
