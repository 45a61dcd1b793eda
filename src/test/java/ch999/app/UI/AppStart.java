package ch999.app.UI;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.scorpio.mylib.Routers.MDRouters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TreeSet;

/**
 * The start command (README): Robolectric creates the app from the manifest, the link in -Dlink
 * (default jiuji://main) is opened as a deep link, and the activity started is printed with its extras.
 * Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Started " + app.getClass().getName());
        TestSupport.awaitSetUp();
        String link = System.getProperty("link", "jiuji://main");
        new MDRouters.Builder().build(link).create(app).go();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            System.out.println("No activity opened for " + link);
            return;
        }
        System.out.println("Opened " + intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : new TreeSet<>(extras.keySet())) {
                System.out.println("  " + key + " = " + extras.get(key));
            }
        }
    }
}
