// Stand-in for the xPL library.
package org.cdp1802.xpl.xPLHAL;

public class ExecOSCommand {
    ProcessBuilder builder=null;
    Process process=null;

    public ExecOSCommand(String... theWords) {
        builder=new ProcessBuilder(theWords);
    }

    public boolean exec(boolean pipeToCaller) {
        if (!pipeToCaller) builder.inheritIO();
        try {
            process=builder.start();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public Process getProcess() {
        return process;
    }
}
