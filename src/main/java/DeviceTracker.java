/*
 * Watches tracked devices and, when a device whose identifier is in the configured names list
 * times out or shuts down, runs the configured mail command with the configured address as its
 * argument and writes a one-line notice to that process's standard input. The mail address,
 * command and names are read from the module's own device when it starts and are read again
 * whenever that device reports a configuration change. loadModule must run before startModule,
 * because startModule reads its settings from the stored device. stopModule unregisters both
 * listeners, and unloadModule clears the stored state.
 */
import java.io.BufferedOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.cdp1802.xpl.device.xPL_DeviceChangeEventI;
import org.cdp1802.xpl.device.xPL_DeviceChangeListenerI;
import org.cdp1802.xpl.device.xPL_DeviceConfigItemI;
import org.cdp1802.xpl.device.xPL_DeviceI;
import org.cdp1802.xpl.server.xPL_Module;
import org.cdp1802.xpl.server.xPL_ModuleConfigI;
import org.cdp1802.xpl.tracker.TrackedDeviceEvent;
import org.cdp1802.xpl.tracker.TrackedDeviceEvent.EventCode;
import org.cdp1802.xpl.tracker.TrackedDeviceListenerI;
import org.cdp1802.xpl.tracker.TrackedDeviceManager;
import org.cdp1802.xpl.xPLHAL.ExecOSCommand;
import org.cdp1802.xpl.xPLHAL.HALUtils;
import org.cdp1802.xpl.xPL_Manager;

public class DeviceTracker extends xPL_Module implements TrackedDeviceListenerI, xPL_DeviceChangeListenerI {
    xPL_DeviceI trackerDevice=null;
    String emailaddr=null;
    String emailcmd=null;
    /**
     * Holds identifiers that are compared with a device ident's toString() through equals, so a
     * match must be exact and case-sensitive.
     */
    ArrayList<String> nameList=new ArrayList<String>();
    TrackedDeviceManager deviceManager=null;


    public void loadModule(xPL_ModuleConfigI aConfigurator, xPL_DeviceI aTrackerDevice) {
        super.loadModule(aConfigurator,aTrackerDevice);
        trackerDevice=aTrackerDevice;
    }

    public void unloadModule() {
        trackerDevice=null;
        deviceManager=null;
        emailaddr=null;
        emailcmd=null;
        nameList.clear();
        super.unloadModule();
    }

    public void startModule() {
        // Returning early keeps a second start from registering this module as a listener twice.
        if (isModuleStarted()) return;

        // The manager is fetched only once; stopModule keeps the reference and only unloadModule
        // clears it.
        if (deviceManager==null)
            deviceManager=xPL_Manager.getManager().getTrackedDeviceManager();

        deviceManager.addManagerListener(this);
        // Both settings default to null, and alerts stay off until both are set.
        emailaddr=trackerDevice.getConfigValue("mailaddr",null);
        emailcmd=trackerDevice.getConfigValue("mailcmd",null);
        nameList.clear();
        xPL_DeviceConfigItemI conf=trackerDevice.getConfigurable("names");
        if (conf!=null) {
            // A missing or empty names item leaves the list empty, so no device triggers a mail.
            if (conf.getValueCount() >0) {
                Collection col=conf.getValues();
                for (Iterator it=col.iterator(); it.hasNext();)
                    nameList.add((String)it.next());
                nameList.trimToSize();
            }
        }

        trackerDevice.addDeviceChangeListener(this);
        super.startModule();
    }

    public void stopModule() {
        if (deviceManager!=null)
            deviceManager.removeManagerListener(this);
        if (trackerDevice!=null) {
            trackerDevice.removeDeviceChangeListener(this);
        }
        super.stopModule();
    }

    public void handleTrackedDeviceEvent(TrackedDeviceEvent anEvent) {
        String ident = anEvent.getDevice().getIdent().toString();
        EventCode code=anEvent.getEventCode();
        // Events with any other code are ignored.
        if (code==EventCode.DEVICE_TIMEDOUT || code==EventCode.DEVICE_SHUTDOWN) {
            System.out.println("device disappeared "+ident+" because of "+code);
            if (nameList.contains(ident)) {
                if (emailcmd!=null && emailaddr!=null) {
                    ExecOSCommand cmd=null;
                    try {
                        // The command line is the command, a space, then the address; for example,
                        // command "cmd" and address "addr" give "cmd addr".
                        cmd=HALUtils.execProgram(emailcmd+" "+emailaddr,false);
                    } catch (Exception e) {
                        System.out.println("Error execing mail: "+e.getMessage());
                        return;
                    }
                    // A false result is only logged, and the method still goes on to write the
                    // message.
                    if (!cmd.exec(true)) System.out.println("sending email failed");
                    // The message text is fed to the mail command on its standard input
                    BufferedOutputStream out;
                    try {
                        out=new BufferedOutputStream(cmd.getProcess().getOutputStream());
                    } catch (Exception e) {
                        System.out.println("Could not create output stream "+e.getMessage());
                        return;
                    }
                    byte[] b=null;
                    try {
                        // The text is encoded as UTF-8 before it is written to the process.
                        b=("Application "+ident+" has disappeared and is no longer advertising.").getBytes("UTF8");
                    } catch (Exception e) {
                        System.out.println("Couldnot translate message: "+e.getMessage());
                        return;
                    }
                    // Closing the buffered stream also closes the process's standard input, which
                    // marks the end of the message for the mail command.
                    try (BufferedOutputStream o=out) {
                        o.write(b);
                    } catch (Exception e) {
                        System.out.println("Could not output and close stream: "+e.getMessage());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Only CONFIGURATION_CHANGED is handled, and it repeats the settings load from startModule so
     * new values take effect without a restart.
     */
    public void handleXPLDeviceChange(xPL_DeviceChangeEventI anEvent) {
        if (anEvent.getChangeReason()==xPL_DeviceChangeEventI.ChangeReason.CONFIGURATION_CHANGED) {
            emailaddr=trackerDevice.getConfigValue("mailaddr",null);
            emailcmd=trackerDevice.getConfigValue("mailcmd",null);
            // The list is cleared before it is refilled, so names removed from the configuration
            // stop matching.
            nameList.clear();
            xPL_DeviceConfigItemI conf=trackerDevice.getConfigurable("names");
            if (conf!=null) {
                if (conf.getValueCount() >0) {
                    Collection col=conf.getValues();
                    for (Iterator it=col.iterator(); it.hasNext();)
                        nameList.add((String)it.next());
                    nameList.trimToSize();
                }
            }
        }
    }
}
