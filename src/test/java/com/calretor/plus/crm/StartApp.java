package com.calretor.plus.crm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): starts the backend replacement on loopback, then the app from its launcher under
 * Robolectric, pointed at the backend through the app's own change-server screen (and the JVM's http proxy settings,
 * for the hosts the code names itself); logs in as -Dphone (default the
 * standard line's dealer), prints the screen reached and saves a screenshot to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        String phone = System.getProperty("phone", "13800000001");
        AppDriver app = new AppDriver();
        // hosts the code names itself (the LSG home's) reach the backend through the JVM's proxy settings
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(AppDriver.backend().port()));
        app.logInFromLaunch(phone);
        for (int i = 0; i < 20; i++) {
            AppDriver.idle();
            Thread.sleep(100);
        }
        File shot = new File("target/start/screen.png");
        app.screenshot(shot);
        System.out.println("SCREEN: " + app.current.getClass().getName());
        System.out.println("TEXTS: " + app.visibleTexts());
        System.out.println("SCREENSHOT: " + shot.getAbsolutePath());
    }
}
