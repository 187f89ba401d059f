/*
 * Base activity that creates an ActivityHelper and a spinning JProgress in onCreate from the
 * subclass's activity, and runs initViews, initData, initListeners and initEvents in that order
 * whenever setContentView gets a layout ID. onClick records the time only when the previous
 * accepted click is at least clickInterval milliseconds old.
 */
package com.example.jdrodi.base

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.example.jdrodi.jprogress.JProgress
import helpers.ActivityHelper

abstract class BaseActivity : FragmentActivity(), View.OnClickListener {
    private var lastClickTime: Long = 0

    // Default interval (1 second), or 0 for no interval
    private var clickInterval: Int = 1000
    lateinit var helper: ActivityHelper
    abstract val activity: Activity
     var progress: JProgress? = null
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        helper = ActivityHelper(activity)
        progress = JProgress.create(activity, JProgress.Style.SPIN_INDETERMINATE)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initViews()
        initData()
        initListeners()
        initEvents()
    }
     open fun initViews() {
    }

    open fun initData() {}
    abstract fun initListeners()
    abstract fun initEvents()

    // Store views
    var views: MutableMap<Int, View> = LinkedHashMap()

    override fun onClick(view: View) {
        // With the 1000 ms default, a click 400 ms after the last accepted one returns here and
        // leaves lastClickTime unchanged.
        if (SystemClock.elapsedRealtime() - lastClickTime < clickInterval) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
