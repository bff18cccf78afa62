import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.stubs.SpirometerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start of the program (the host's part only): starts the server and spirometer stand-ins, sends the
 * launcher intent from the manifest under Robolectric, follows the activities the app opens until it settles,
 * writes a PNG of each screen under target/screens/ and prints which activity is showing.
 * Run it with: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ServerStandIn server = new ServerStandIn();
        server.start();
        SpirometerStandIn spirometer = new SpirometerStandIn("S01A12345");
        SpirometerStandIn.preparePhone(RuntimeEnvironment.getApplication());
        spirometer.powerOn();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            assertNotNull("no launcher activity in the manifest", launch);
            Activity showing = AppHost.start(launch);
            File screens = new File("target/screens");
            for (int i = 0; i < 10 && showing != null; i++) {
                AppHost.idle(500);
                System.out.println("Showing: " + showing.getClass().getName()
                        + " (" + AppHost.screenshot(showing, screens) + ")");
                Activity next = AppHost.follow(5000);
                if (next == null) {
                    break;
                }
                showing = next;
            }
        } finally {
            spirometer.powerOff();
            server.stop();
        }
    }
}
