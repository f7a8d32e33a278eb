package com.ixravo.ixravo;

import com.ixravo.ixravo.activity.SplashActivity;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the backend stand-in up, the launcher started from the manifest,
 * the start-up calls run; prints the texts on screen and writes target/start.png. With
 * -Dixravo.start.user=&lt;user UUID&gt; the device already holds that user's session.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    static {
        AppRun.startBackend();
    }

    @Test
    public void start() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        String user = System.getProperty("ixravo.start.user");
        if (user != null && !user.isEmpty()) AppRun.signedIn(user);
        AppRun run = AppRun.launch();
        run.until(() -> !(run.current instanceof SplashActivity), 30000).settle(3000);
        System.out.println("On screen: " + run.current.getClass().getSimpleName());
        for (String text : run.texts()) System.out.println("  " + text);
        System.out.println("Screenshot: " + run.screenshot("start.png"));
    }
}
