package start;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): mvn test -Dtest=StartApp [-Dstart.taps=id1,back,id2]
 * [-Dstart.image=photo.jpg] [-Dstart.permissions=deny]
 * Starts the app with Robolectric as the phone and saves each screen under target/start/.
 * "back" presses the back key; the system's permission dialogs are answered "allow" unless
 * start.permissions is "deny".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() {
        String image = System.getProperty("start.image", "");
        AppHost host = new AppHost(new File("target/start"), image.isEmpty() || image.startsWith("$") ? null : new File(image).getAbsoluteFile());
        AppHost.log("server: " + host.server.baseUrl());
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        if ("deny".equals(System.getProperty("start.permissions"))) host.deny(permissions); else host.grant(permissions);
        host.launch();
        String taps = System.getProperty("start.taps", "");
        for (String id : taps.split(",")) {
            if ("back".equals(id.trim())) host.back();
            else if (!id.isBlank() && !id.startsWith("$")) host.tap(id.trim());
        }
        AppHost.log("now showing: " + host.describe());
        AppHost.log("server was asked for: " + host.server.requests());
        host.close();
    }
}
