package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric from its launcher, as a user's tap would, and prints each screen it
 * reaches (README: the start command). Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.start();
        Host.online(!"false".equals(System.getProperty("online")));
        Intent intent = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        for (int screens = 0; intent != null && screens < 5; screens++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("screen: " + screen.getSimpleName());
            TabLayout tabs = activity.findViewById(R.id.tabLayout);
            for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
                System.out.println("  tab: " + tabs.getTabAt(i).getText() + (tabs.getSelectedTabPosition() == i ? " (selected)" : ""));
            }
            Host.idle(6000);
            Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            intent = next == null || next.getComponent() == null ? null : next;
        }
    }
}
