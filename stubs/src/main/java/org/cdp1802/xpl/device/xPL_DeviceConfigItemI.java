// Stand-in for the xPL library.
package org.cdp1802.xpl.device;

import java.util.Collection;

public interface xPL_DeviceConfigItemI {
    Collection<String> getValues();

    default int getValueCount() {
        return getValues().size();
    }
}
