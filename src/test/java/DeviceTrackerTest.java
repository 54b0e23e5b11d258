/*
 * Runs TrackerHost.main on typed lines fed through standard input, with tee appending mail to a
 * temporary file, and checks that file holds just the expected message.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class DeviceTrackerTest {
    String mailed(String names, String typed) throws Exception {
        File mailbox=File.createTempFile("mailbox",".txt");
        mailbox.deleteOnExit();
        System.setIn(new ByteArrayInputStream(typed.getBytes()));
        TrackerHost.main(new String[] {"mailcmd=tee -a","mailaddr="+mailbox,"names="+names});
        // tee runs as a separate process, so this polls up to 100 times every 100 ms, about ten
        // seconds, for text.
        for (int i=0; i<100 && mailbox.length()==0; i++)
            Thread.sleep(100);
        // Lets tee finish writing before the read.
        Thread.sleep(300);
        return new String(Files.readAllBytes(mailbox.toPath()));
    }

    static final String DOOR_GONE="Application acme-door.front has disappeared and is no longer advertising.";

    @Test
    public void mailsOnlyANamedDeviceThatDisappears() throws Exception {
        assertEquals(DOOR_GONE,mailed("acme-lamp.hall,acme-door.front",
            "DEVICE_TIMEDOUT acme-fan.attic\nDEVICE_ADDED acme-lamp.hall\nDEVICE_SHUTDOWN acme-door.front\n"));
    }

    @Test
    public void followsChangedSettings() throws Exception {
        // The typed names line replaces the list, so the lamp's timeout is not mailed.
        assertEquals(DOOR_GONE,mailed("acme-lamp.hall",
            "names=acme-door.front\nDEVICE_TIMEDOUT acme-lamp.hall\nDEVICE_TIMEDOUT acme-door.front\n"));
    }

    @Test
    public void listensAgainAfterStopAndStart() throws Exception {
        // A timeout while stopped is not mailed.
        assertEquals(DOOR_GONE,mailed("acme-lamp.hall,acme-door.front",
            "stop\nDEVICE_TIMEDOUT acme-lamp.hall\nstart\nDEVICE_TIMEDOUT acme-door.front\n"));
    }
}
