// Stand-in for the xPL library.
package org.cdp1802.xpl.xPLHAL;

public class HALUtils {
    public static ExecOSCommand execProgram(String aCommandLine, boolean startNow) {
        ExecOSCommand cmd=new ExecOSCommand(aCommandLine.split("\\s+"));
        if (startNow) cmd.exec(false);
        return cmd;
    }
}
