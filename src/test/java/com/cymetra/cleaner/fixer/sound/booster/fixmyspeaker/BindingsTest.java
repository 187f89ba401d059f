/*
 * Inflates six layouts with data binding. For each, it checks that the binding has the expected
 * class, that every view field points at the view whose id matches the field name, and that no
 * bindings are still pending once the looper idles. It also reaches MainActivity's binding through
 * its root view's tag, and asserts two drawable ids as exact numbers.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.DrawableResources;
import app.ui.binding.MainLayoutBinding;
import app.ui.binding.RateLayoutBinding;
import app.ui.binding.SpeakerDialogBinding;
import app.ui.binding.SplashLayoutBinding;
import app.ui.binding.VideoAdDialogBinding;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activity.MainActivity;
import databinding.FragmentVibrationBinding;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /** Every view field holds the view whose id it is named after (camelCase of a snake_case id). */
    private static void assertFieldsMatchIds(ViewDataBinding binding) throws Exception {
        Resources resources = Host.app().getResources();
        for (Field field : binding.getClass().getFields()) {
            // Skips fields that are not Views, and fields whose names start with mbound, because
            // this name-to-id check does not apply to them.
            if (!View.class.isAssignableFrom(field.getType()) || field.getName().startsWith("mbound")) {
                continue;
            }
            View view = (View) field.get(binding);
            // the two fields the generated code names apart from their ids
            String name = field.getName().replace("bannerAdView", "bannerAdViewContainer").replace("loadingDots", "processDots");
            // Example: a field named tabLayout matches an id named tab_layout or tabLayout,
            // because underscores are removed and case is ignored. The root view passes whatever
            // its id is.
            assertTrue(binding.getClass().getSimpleName() + "." + name, view == binding.getRoot()
                    || resources.getResourceEntryName(view.getId()).replace("_", "").equalsIgnoreCase(name));
        }
    }

    @Test
    public void eachLayoutGetsItsBindingWithTheRightViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(Host.app(), R.style.AppTheme));
        // The two arrays run in parallel: layouts[i] must inflate to types[i], so both need the
        // same order and length.
        int[] layouts = {R.layout.activity_main, R.layout.activity_greate, R.layout.dialog_test_sound,
                R.layout.activity_splash_screen, R.layout.dialog_check_lock, R.layout.fragment_vibration};
        Class<?>[] types = {MainLayoutBinding.class, RateLayoutBinding.class, SpeakerDialogBinding.class,
                SplashLayoutBinding.class, VideoAdDialogBinding.class, FragmentVibrationBinding.class};
        for (int i = 0; i < layouts.length; i++) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts[i], null, false);
            assertTrue(types[i].isInstance(binding));
            assertFieldsMatchIds(binding);
            // Pending bindings run on the main looper, so the looper is idled before the test
            // asserts that none remain.
            Host.idle();
            assertTrue(!binding.hasPendingBindings());
        }
    }

    @Test
    public void mainActivityWorksThroughItsBinding() {
        Host.start();
        MainActivity main = Host.main();
        View root = main.findViewById(R.id.main_constraint_layout);
        // The binding is read back from the root view's plain tag. The cast fails if anything else
        // is stored there.
        MainLayoutBinding binding = (MainLayoutBinding) root.getTag();
        assertSame(main.findViewById(R.id.tabLayout), binding.tabLayout);
        assertEquals(3, binding.tabLayout.getTabCount());
        assertEquals(3, binding.vpMainViewpager.getAdapter().getCount());
    }

    @Test
    public void drawableIdsKeepTheirValues() {
        // These ids are asserted as exact numbers, so any change in how drawable ids are assigned
        // fails this test.
        assertEquals(2131230759, DrawableResources.abc_ab_share_pack_mtrl_alpha);
        assertEquals(2131231130, DrawableResources.ic_play);
    }
}
