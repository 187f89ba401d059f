/*
 * A ViewPager whose swiping can be switched off: while the lock flag is set, both touch handlers
 * return false before the pager sees the event.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be locked while a cleaning run is going on.
 */
public class CustomViewPager extends ViewPager {
    private boolean pagingLocked;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingLocked(boolean locked) {
        pagingLocked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuit: when locked, super is never called, so the pager neither intercepts nor
        // drags, and child views keep their touches.
        return !pagingLocked && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !pagingLocked && super.onTouchEvent(event);
    }
}
