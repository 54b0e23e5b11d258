// Stand-in for the xPL library.
package org.cdp1802.xpl.device;

public interface xPL_DeviceChangeEventI {
    enum ChangeReason { CONFIGURATION_CHANGED }

    ChangeReason getChangeReason();
}
