/*
 * Runs two small activities through Robolectric to check what the base classes do for subclasses.
 * BaseActivity must call its init hooks in a set order and drop quick repeat clicks.
 * BaseVBActivity must use the binding root as content, pass initArguments a null bundle when
 * launched without extras, record the resumed activity in ActivityTracker and cancel its coroutine
 * scope on destroy. The click test reads BaseActivity's private lastClickTime by reflection, so
 * renaming that field breaks the test.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.RateLayoutBinding;
import com.example.jdrodi.base.BaseActivity;
import com.example.jdrodi.base.BaseVBActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import helpers.ActivityTracker;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivitiesTest {
    /**
     * Records each init hook as it runs, so the order can be compared. The item_ad layout is used
     * because it contains tv_ad_name, the view that takes the clicks.
     */
    public static class Screen extends BaseActivity {
        final List<String> hooks = new ArrayList<>();

        @Override
        public Activity getActivity() {
            return this;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.item_ad);
        }

        @Override
        public void initViews() {
            hooks.add("views");
        }

        @Override
        public void initData() {
            hooks.add("data");
        }

        @Override
        public void initListeners() {
            hooks.add("listeners");
        }

        @Override
        public void initEvents() {
            hooks.add("events");
        }
    }

    /**
     * Inflates the rate layout. initData and initArguments run inside setup, so they store flags
     * for the test to check afterwards.
     */
    public static class BoundScreen extends BaseVBActivity<RateLayoutBinding> {
        boolean argumentsRead;
        boolean dataBound;

        @Override
        public Activity getActivity() {
            return this;
        }

        @Override
        public Function1<LayoutInflater, RateLayoutBinding> getBindingInflater() {
            return inflater -> DataBindingUtil.inflate(inflater, R.layout.activity_greate, null, false);
        }

        @Override
        public void initData() {
            dataBound = mBinding.btnRate != null;
        }

        @Override
        public void initArguments(Bundle bundle) {
            argumentsRead = bundle == null;
        }
    }

    /**
     * getDeclaredField has to be called on BaseActivity.class, because it finds only fields
     * declared in that exact class, not inherited ones.
     */
    private static long lastClickTime(BaseActivity activity) throws Exception {
        Field field = BaseActivity.class.getDeclaredField("lastClickTime");
        field.setAccessible(true);
        return field.getLong(activity);
    }

    @Test
    public void hooksRunInOrderAndQuickClicksAreDropped() throws Exception {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertEquals(Arrays.asList("views", "data", "listeners", "events"), screen.hooks);

        Host.idle(5000);
        View view = screen.findViewById(R.id.tv_ad_name);
        screen.onClick(view);
        long accepted = SystemClock.elapsedRealtime();
        assertEquals(accepted, lastClickTime(screen));
        // Timeline: the first click is accepted at t. A click at t+600 falls inside the one-second
        // window and leaves the stamp unchanged. A click at t+1000 is accepted and moves the stamp
        // to t+1000, so a gap of exactly one second is no longer dropped.
        Host.idle(600);
        screen.onClick(view);
        assertEquals(accepted, lastClickTime(screen));
        Host.idle(400);
        screen.onClick(view);
        assertEquals(accepted + 1000, lastClickTime(screen));
    }

    @Test
    public void bindingIsTheContentTrackedOnResumeAndScopeCancelledOnDestroy() {
        ActivityController<BoundScreen> controller = Robolectric.buildActivity(BoundScreen.class).setup();
        BoundScreen screen = controller.get();
        // The binding root must be the first child of android.R.id.content. This shows that the
        // content view is the binding's own root and not a second inflation of the layout.
        assertSame(screen.mBinding.getRoot(), ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(screen.mBinding.btnRate.isShown());
        assertTrue(screen.argumentsRead);
        assertTrue(screen.dataBound);
        assertEquals(BoundScreen.class.getName(), ActivityTracker.INSTANCE.getLastActivityName());

        // Takes the scope's Job before teardown, so the same instance can be checked after
        // destroy.
        Job job = screen.getScope().getCoroutineContext().get(Job.Key);
        assertFalse(job.isCancelled());
        controller.pause().stop().destroy();
        assertTrue(job.isCancelled());
    }
}
