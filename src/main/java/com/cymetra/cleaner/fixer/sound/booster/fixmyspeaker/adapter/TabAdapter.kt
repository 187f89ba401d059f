package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activitys.fragment.AutoFragment
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activitys.fragment.ManualFragment
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activitys.fragment.VibrationFragment

/**
 * The mode pages: auto, manual and vibration, one instance each. Only the page that shows is
 * resumed, so a page hears of being shown or left through its own onResume and onPause.
 */
class TabAdapter(context: Context, fm: FragmentManager, private val count: Int) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = listOf(AutoFragment(), ManualFragment(), VibrationFragment())

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = count
}
