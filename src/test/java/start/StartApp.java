package start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): mvn test -Dtest=StartApp [-Dstart.taps=id1,id2] [-Dstart.image=photo.jpg]
 * Starts the app with Robolectric as the phone and saves each screen under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() {
        String image = System.getProperty("start.image", "");
        AppHost host = new AppHost(new File("target/start"), image.isEmpty() || image.startsWith("$") ? null : new File(image).getAbsoluteFile());
        AppHost.log("server: " + host.server.baseUrl());
        host.launch();
        String taps = System.getProperty("start.taps", "");
        for (String id : taps.split(",")) {
            if (!id.isBlank() && !id.startsWith("$")) host.tap(id.trim());
        }
        AppHost.log("now showing: " + host.describe());
        AppHost.log("server was asked for: " + host.server.requests());
        host.close();
    }
}
