/*
 * Starts whichever activity the manifest marks as the launcher, the way a device would, and prints
 * its title, the URL its viewer last loaded and the text of each bottom item. WebTest reuses
 * open() to check that this launcher is Web.
 */
package com.cynetro.khushimansoori200603.Norway_Online_Shopping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does, with Robolectric as the host: `mvn test -Dtest=Launch`. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    static Activity open() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when the package declares no launcher activity, and the next line would
        // then throw.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so $define and Initialize
        // have run before it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Web web = (Web) open();
        System.out.println("Title: " + web.getTitle());
        System.out.println("Page: " + shadowOf(web.WebViewer1).getLastLoadedUrl());
        for (int i = 0; i < web.Bottom_Navigation1.getChildCount(); i++) {
            System.out.println("Item " + (i + 1) + ": " + ((TextView) web.Bottom_Navigation1.getChildAt(i)).getText());
        }
    }
}
