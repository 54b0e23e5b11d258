// Example host: the xPL server's part, driven by typed lines.
import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.cdp1802.xpl.device.xPL_Device;
import org.cdp1802.xpl.tracker.TrackedDeviceEvent;
import org.cdp1802.xpl.tracker.TrackedDeviceEvent.EventCode;
import org.cdp1802.xpl.xPL_Manager;

public class TrackerHost {
    public static void main(String[] args) throws Exception {
        xPL_Device trackerDevice=new xPL_Device("host-tracker.module");
        for (String arg : args)
            setConfig(trackerDevice,arg);
        DeviceTracker tracker=new DeviceTracker();
        tracker.loadModule(null,trackerDevice);
        tracker.startModule();
        BufferedReader in=new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line=in.readLine())!=null;) {
            String[] words=line.split("\\s+");
            if (line.contains("=")) setConfig(trackerDevice,line);
            else if (line.equals("stop")) tracker.stopModule();
            else if (line.equals("start")) tracker.startModule();
            else xPL_Manager.getManager().getTrackedDeviceManager().reportEvent(
                new TrackedDeviceEvent(new xPL_Device(words[1]),EventCode.valueOf(words[0])));
        }
        tracker.stopModule();
        tracker.unloadModule();
    }

    static void setConfig(xPL_Device aDevice, String aSetting) {
        String[] nameValues=aSetting.split("=",2);
        aDevice.setConfigValues(nameValues[0],nameValues[1].split(","));
    }
}
