package com.example.jdrodi.base

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import helpers.ActivityHelper
import helpers.ActivityTracker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers

abstract class BaseVBActivity<VB : ViewBinding> : FragmentActivity(), View.OnClickListener, CoroutineScope {
    lateinit var mBinding: VB
    abstract val bindingInflater: (LayoutInflater) -> VB
    private var lastClickTime: Long = 0

    // Default interval (1 second), or 0 for no interval
    private var clickInterval: Int = 1000
    lateinit var helper: ActivityHelper
     abstract val activity:Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // mBinding is lateinit, so it can't be read before this line.
        mBinding = bindingInflater.invoke(layoutInflater)
        setContentView(mBinding.root)
        helper = ActivityHelper(activity)
        // savedInstanceState is null on a first launch. The binding and helper already exist here.
        initArguments(savedInstanceState)
        // The binding's view is set above, so the hooks run here, in the same order.
        initBeforeCreate()
        initViews()
        initData()
        initListeners()
    }

    /**
     * The layout ID overload runs these hooks, in this order.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initBeforeCreate()
        initViews()
        initData()
        initListeners()
    }

    open fun initBeforeCreate() {}
    open fun initArguments(bundle: Bundle?) {  }
    open fun initViews() { }
    abstract fun initData()
    open fun initListeners() { }

    // Scope for this activity's coroutines
    val scope = CoroutineScope(Dispatchers.Main)

    // Coroutines of this activity run in the scope's context
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onResume() {
        super.onResume()

        ActivityTracker.track(this)
    }

    override fun onDestroy() {
        // Cancel all running tasks when the activity is destroyed
        coroutineContext[Job]?.cancel()
        super.onDestroy()
    }

    // Store views
    var views: MutableMap<Int, View> = LinkedHashMap()
    override fun onClick(view: View) {
        // Clicks under clickInterval ms after the last accepted one are dropped. An interval of 0
        // lets every click through.
        if (SystemClock.elapsedRealtime() - lastClickTime < clickInterval) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
