package com.calretor.plus.crm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): starts the backend replacement on loopback, then the app from its launcher under
 * Robolectric, pointed at the backend through the app's own change-server screen; logs in as -Dphone (default the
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
