// Stand-in for the xPL server.
package org.cdp1802.xpl.server;

import org.cdp1802.xpl.device.xPL_DeviceI;

public class xPL_Module {
    boolean moduleStarted=false;

    public void loadModule(xPL_ModuleConfigI aConfigurator, xPL_DeviceI aDevice) {
    }

    public void unloadModule() {
    }

    public void startModule() {
        moduleStarted=true;
    }

    public void stopModule() {
        moduleStarted=false;
    }

    public boolean isModuleStarted() {
        return moduleStarted;
    }
}
