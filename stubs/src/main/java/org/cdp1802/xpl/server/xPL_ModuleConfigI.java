// Stand-in for the xPL server.
package org.cdp1802.xpl.server;

public interface xPL_ModuleConfigI {
}
