/*
 * Runs the app's main screen: three mode tabs backed by a view pager, a speaker or earpiece
 * toggle, a test-sound dialog, a more-apps button and an ad-removal purchase. Fragments report
 * their work through the listener interfaces the activity implements, and each callback changes
 * which panels are visible and whether the pager and tabs respond. The flow is progress, then
 * done, then the test-sound dialog after a delay, with an ongoing notification while cleaning
 * runs. The ear-mode flag is kept in SpHelper, reread on every resume, and decides audio routing
 * in the dialog. Billing is set up once in onCreate and reports back through the IBillingHandler
 * methods.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.airbnb.lottie.LottieAnimationView
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.drum.appcenter.activity.HomePageActivity
import com.google.android.material.tabs.TabLayout
import com.shared.notification.NotificationChannels
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.R

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.adapter.TabAdapter
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener.CleaningProgressListener
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener.CleaningStopListener
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener.ModeDoneListener
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener.ModeProgressListener
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener.ModeResetListener
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener.ModeSelectedListener
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener.TabsUnlockListener
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils.ExitDialogHelper
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils.PrefsHelper
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils.SpHelper

import androidx.databinding.DataBindingUtil
import app.ui.binding.MainLayoutBinding

import unnamed.launchActivity

/**
 * Fragments and the adapter reach this activity through the listener interfaces it implements, so
 * each callback below runs on their schedule, not on a fixed sequence of its own.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener, BillingProcessor.IBillingHandler
    , CleaningProgressListener, ModeProgressListener, TabsUnlockListener
    , ModeResetListener, ModeDoneListener, ModeSelectedListener,
    CleaningStopListener {
    private lateinit var ft: FragmentTransaction
    private lateinit var mAudioManager: AudioManager
    // Shared by the more-apps and remove-ads buttons, so a tap on one also blocks the other for
    // the next second.
    private var lastClickTime: Long = 0    //for Click Prevention
    private lateinit var mNotificationManager: NotificationManager
    private var logTag: String = "main"
    // Held as a field so the negative button and onProductPurchased can close a dialog that the
    // positive button opened.
    var progressDialog: ProgressDialog? = null
    private var billingProcessor: BillingProcessor? = null
    private var adsProductKey = ""
    private var licenseKey = ""
    // Set from outside this class; when set, it is told of every tab switch and every ear-mode
    // toggle so the visible mode can refresh.
    var modeChangeListener: ModeChangeListener? = null
    private lateinit var spHelper: SpHelper
    private lateinit var tabAdapter: TabAdapter
    // Reassigned on each tab switch and ear toggle by showFragment, which may leave it null when
    // no fragment carries the looked-up tag.
    var currentFragment: Fragment? = null
    // Loaded from SpHelper in onResume and written back on each toggle, so the stored value and
    // this field match after every switchEarMode click.
    private var isEarMode = false
    private lateinit var binding: MainLayoutBinding
    private val tabLayout get() = binding.tabLayout
    private val vp_main_viewpager get() = binding.vpMainViewpager
    private val iv_mode_speaker get() = binding.ivModeSpeaker
    private val iv_mode_ear_speaker get() = binding.ivModeEarSpeaker
    private val tv_mode_progress get() = binding.tvModeProgress
    private val lottie_progress get() = binding.lottieProgress
    private val lottie_done get() = binding.lottieDone
    private val const_mid_tips get() = binding.constMidTips
    private val const_switch_mode get() = binding.constSwitchMode
    private val const_test_sound get() = binding.constTestSound
    private val const_progress get() = binding.constProgress
    private val const_bulb_tips get() = binding.constBulbTips
    private val switchEarMode get() = binding.switchEarMode
    private val btn_test_sound get() = binding.btnTestSound
    private val iv_remove_ads get() = binding.ivRemoveAds
    // Unlike the binding getters above, this runs findViewById on every access.
    private val iv_more_apps get() = findViewById<View>(R.id.iv_more_apps)

    companion object {
        // Lives in the companion, so it is shared by every instance and outlives the activity; it
        // holds the index of the last selected tab.
        var currentPage = 0
    }

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every view getter above reads binding, so none of them may be touched before this
        // assignment.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = getWindow()
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(resources.getColor(R.color.colorPrimary))
        }
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = uiOptions
        // Keeps the display awake for as long as this screen is in front, so a long run is not cut
        // off by the screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initHelpers()
        setClickListeners()
        tabLayout.addTab(tabLayout.newTab().setText(resources.getString(R.string.auto_mode)))
        tabLayout.addTab(tabLayout.newTab().setText(resources.getString(R.string.manual_mode)))
        tabLayout.addTab(tabLayout.newTab().setText(resources.getString(R.string.vibration_mode)))
        val fm = supportFragmentManager
        tabAdapter = TabAdapter(this, fm, tabLayout.tabCount)
        vp_main_viewpager.adapter = tabAdapter
        // With three tabs, a limit of 3 keeps every page's fragment alive, so a mode still running
        // is not torn down by a swipe.
        vp_main_viewpager.offscreenPageLimit = 3
        // Moves the tab indicator when the pager is swiped; the tab listener below handles the
        // other direction, moving the pager when a tab is tapped.
        vp_main_viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // Uses the pager's starting item, normally 0, so the first tab's fragment becomes current
        // before any tab is touched.
        currentFragment = tabAdapter.getItem(vp_main_viewpager.currentItem)
        showFragment(currentFragment!!)
        currentPage = vp_main_viewpager.currentItem

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // currentPage is set before the pager moves, so anything reading it during the
                // page change already sees the new index.
                currentPage = tab!!.position
                vp_main_viewpager.setCurrentItem(tab.position, true)
                currentFragment = tabAdapter.getItem(vp_main_viewpager.currentItem)
                showFragment(currentFragment!!)
                modeChangeListener?.onChanged()
            }
        })

    }

    // Runs after onCreate and again on every return to the screen, resetting the progress views to
    // their idle layout and rereading the stored mode.
    override fun onResume() {
        super.onResume()
        System.gc()
        Runtime.getRuntime().gc()
        Runtime.getRuntime().freeMemory()
        spHelper = SpHelper(this)
        MediaPlayer().release()
        mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // Reading the flag here, not only at creation, means a value stored while the activity was
        // in the background shows up on return.
        isEarMode = spHelper.getBoolean(spHelper.prefKey(), false)
        if (isEarMode) {
            iv_mode_speaker.visibility = View.GONE
            iv_mode_ear_speaker.visibility = View.VISIBLE
        } else {
            iv_mode_speaker.visibility = View.VISIBLE
            iv_mode_ear_speaker.visibility = View.GONE
        }
        // Progress text and animation are hidden while the tips and mode switch are shown, which
        // is the idle layout also restored by onModeReset.
        tv_mode_progress.visibility = View.GONE
        lottie_progress.visibility = View.GONE
        const_mid_tips.visibility = View.VISIBLE
        const_switch_mode.visibility = View.VISIBLE
        updateRemoveAdsIcon()
    }

    // Must run before any notification or billing callback, since mNotificationManager is lateinit
    // and is set only here.
    fun initHelpers() {
        spHelper = SpHelper(this)
        MediaPlayer().release()
        mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        licenseKey = getString(R.string.licenseKey)
        // Passing this as the handler routes purchase results to onProductPurchased and errors to
        // onBillingError below.
        billingProcessor = BillingProcessor(this, licenseKey, this)
        billingProcessor!!.initialize()
        adsProductKey = getString(R.string.ads_product_key)
    }

    fun setClickListeners() {
        switchEarMode.setOnClickListener(this)
        btn_test_sound.setOnClickListener(this)
        iv_remove_ads.setOnClickListener(this)
        iv_more_apps.setOnClickListener(this)
        const_switch_mode.setOnClickListener(this)
    }

    // Called on each resume and after a purchase, so the icon follows whatever
    // ExitDialogHelper.isAdsRemoved reports at that moment.
    fun updateRemoveAdsIcon() {
        if (ExitDialogHelper.isAdsRemoved(this)) {
            iv_remove_ads.visibility = View.GONE
        } else
            iv_remove_ads.visibility = View.VISIBLE
    }

    private fun showTestSoundDialog(mode: String) {
        // The raw resource is found by the name stored in the test_sound string, so renaming the
        // audio file means changing that string as well.
        val mediaPlayer: MediaPlayer = MediaPlayer.create(
            this,
            this.resources.getIdentifier(
                resources.getString(R.string.test_sound), "raw", this.packageName
            )
        )
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_test_sound)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btn_no = dialog.findViewById<TextView>(R.id.btn_no_test)
        val btn_yes = dialog.findViewById<TextView>(R.id.btn_yes_test)
        val txtSound = dialog.findViewById<TextView>(R.id.tv_test_sound)
        val imgSpeaker = dialog.findViewById<ImageView>(R.id.iv_dialog_speaker)
        val animLottie = dialog.findViewById<LottieAnimationView>(R.id.iv_dialog_speaker_lottie)

        // Both branches use the music stream, so the routing depends only on mode and
        // speakerphone. Communication mode with speakerphone off plays through the earpiece, and
        // normal mode with speakerphone on plays through the loudspeaker. Closing the dialog puts
        // the routing back as it was and frees the player.
        val oldMode = mAudioManager.mode
        val oldSpeakerphone = mAudioManager.isSpeakerphoneOn
        dialog.setOnDismissListener {
            mAudioManager.mode = oldMode
            mAudioManager.isSpeakerphoneOn = oldSpeakerphone
            mediaPlayer.release()
        }
        if (isEarMode) {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION)
            mAudioManager.setSpeakerphoneOn(false)
        } else {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mAudioManager.setMode(AudioManager.MODE_NORMAL)
            mAudioManager.setSpeakerphoneOn(true)
        }

        // Only the manual mode string starts playback as soon as the dialog opens; any other mode
        // waits for a tap on the speaker image.
        if (mode == resources.getString(R.string.manual_mode)) {
            imgSpeaker.visibility = View.GONE
            txtSound.visibility = View.GONE
            animLottie.visibility = View.VISIBLE
            mediaPlayer.start()
        }

        // Tapping again after a sound ends replays it, because the completion listener below
        // brings the image back.
        imgSpeaker.setOnClickListener { view ->
            preventTwoClick(view)
            imgSpeaker.visibility = View.GONE
            txtSound.visibility = View.GONE
            animLottie.visibility = View.VISIBLE
            mediaPlayer.start()
        }

        // Restores the idle speaker image and text when playback ends, so the dialog can be used
        // again without reopening it.
        mediaPlayer.setOnCompletionListener {
            imgSpeaker.visibility = View.VISIBLE
            txtSound.visibility = View.VISIBLE
            animLottie.visibility = View.GONE
        }
        // The No path puts the main screen back to idle: tips and mode switch visible, progress
        // and test-sound panels hidden. Dismissing then fires the dismiss listener, which restores
        // routing and releases the player.
        btn_no.setOnClickListener(View.OnClickListener { view ->
            preventTwoClick(view)
            if (mediaPlayer.isPlaying || mediaPlayer != null) {
                mediaPlayer.stop()
            }
            tv_mode_progress.visibility = View.GONE
            lottie_progress.visibility = View.GONE
            lottie_done.visibility = View.GONE
            const_test_sound.visibility = View.GONE
            const_progress.visibility = View.GONE
            const_bulb_tips.visibility = View.VISIBLE
            const_mid_tips.visibility = View.VISIBLE
            const_switch_mode.visibility = View.VISIBLE
            dialog.dismiss()
        })
        // Dismiss runs before the launch, so audio routing is restored and the player is freed
        // before GreateActivity starts.
        btn_yes.setOnClickListener(View.OnClickListener { view ->
            preventTwoClick(view)
            if (mediaPlayer.isPlaying || mediaPlayer != null) {
                mediaPlayer.stop()
            }
            dialog.dismiss()
            launchActivity(GreateActivity::class.java)
        })
        // Guards against showing a dialog that is already on screen.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    // When billing exists, the confirmation comes first; the purchase result comes back through
    // onActivityResult and the handler methods, not from this method.
    private fun showRemoveAdsDialog() {
        if (billingProcessor != null) {
            val builder = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            builder.setTitle(R.string.app_name)
                .setMessage(getString(R.string.remove_ad_msg))
                .setPositiveButton(getString(R.string.yes)) { dialog: DialogInterface, which: Int ->
                    progressDialog = ProgressDialog.show(this, "Please wait", "", true);
                    // The empty string is passed as the developer payload argument of purchase.
                    billingProcessor!!.purchase(this, adsProductKey, "");
                    progressDialog!!.dismiss();
                }.setNegativeButton(getString(R.string.no)) { dialog: DialogInterface, which: Int ->
                    dialog.cancel();
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                }
                .setCancelable(false)
            builder.create().show()
        } else {
            // Without a billing processor, no purchase is possible, so any open progress dialog is
            // closed and an error message is shown instead.
            Log.e(logTag, "onClick: billPr == null")
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            ExitDialogHelper.showInfoDialog(
                this,
                getString(R.string.app_name),
                getString(R.string.something_wrong)
            )
        }
    }

    // Implemented outside this class and stored in modeChangeListener; onChanged carries no data,
    // so listeners must read the current tab or ear flag themselves.
    interface ModeChangeListener {
        fun onChanged()
    }

    private lateinit var fm: FragmentManager

    // Looks up, through the fragment manager, the fragment that has the given fragment's tag and
    // stores it as currentFragment; the transaction it begins and commits has no operations.
    private fun showFragment(fragment: Fragment) {
        fm = supportFragmentManager
        currentFragment = fm.findFragmentByTag(fragment.tag)
        ft = fm.beginTransaction()
        ft.commit()
    }

    // Shows an ongoing notification and disables the tab layout; the progress argument is not
    // read. The notification id 1 is shared with onCleaningStopped, which cancels it.
    @SuppressLint("NewApi", "ClickableViewAccessibility")
    override fun onCleaningStarted(progress: Int) {
        tabLayout.isEnabled = false
        val mBuilder: Notification.Builder = Notification.Builder(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mBuilder.setSmallIcon(R.drawable.ic_notification_speaker)
                .setContentText(resources.getString(R.string.cleaning_progress))
                .setAutoCancel(false)
                .setOngoing(true)
                .setVibrate(null)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setDefaults(Notification.DEFAULT_ALL)

            // The title is set only up to API 23, and the color only above it, so each device gets
            // one of the two.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                mBuilder.setContentTitle(resources.getString(R.string.app_name))
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                mBuilder.setColor(resources.getColor(R.color.silver))
            }
        }
        // From API 26 a notification needs a channel; it is low importance with sound and
        // vibration off, so the alert stays silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                NotificationChannels.REC_CHANEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW
            ).apply {
                setShowBadge(true)
                enableVibration(false)
                setSound(null, null)
            }
            mNotificationManager.createNotificationChannel(notificationChannel)
            mBuilder.setChannelId(NotificationChannels.REC_CHANEL_ID)
        }
        val notification: Notification = mBuilder.build()
        // Reusing id 1 means a second start replaces the earlier notification rather than adding
        // another.
        mNotificationManager.notify(1, notification)

    }

    // Locks the pager and ear switch while a mode runs. Auto and any unmatched mode share one
    // look: animation, small blue text. Manual hides the animation and uses larger dark text, so a
    // vibration run shows the same as auto.
    @SuppressLint("ResourceAsColor")
    override fun onModeProgress(str: String, mode: String) {
        tabLayout.isEnabled = false
        vp_main_viewpager.setPagingLocked(true)
        switchEarMode.isClickable = false
        const_progress.visibility = View.VISIBLE

        if (mode == resources.getString(R.string.auto_mode)) {
            tv_mode_progress.visibility = View.VISIBLE
            lottie_progress.visibility = View.VISIBLE
            lottie_done.visibility = View.GONE
            const_mid_tips.visibility = View.GONE
            const_switch_mode.visibility = View.GONE
            tv_mode_progress.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._8ssp))
            tv_mode_progress.text = str
            tv_mode_progress.setTextColor(resources.getColor(R.color.blue_dark))

        } else if (mode == resources.getString(R.string.manual_mode)) {
            tv_mode_progress.visibility = View.VISIBLE
            lottie_progress.visibility = View.GONE
            lottie_done.visibility = View.GONE
            const_mid_tips.visibility = View.GONE
            const_switch_mode.visibility = View.GONE
            tv_mode_progress.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._22ssp))
            tv_mode_progress.text = str
            tv_mode_progress.setTextColor(resources.getColor(R.color.blur_black))

        } else {
            tv_mode_progress.visibility = View.VISIBLE
            lottie_progress.visibility = View.VISIBLE
            lottie_done.visibility = View.GONE
            const_mid_tips.visibility = View.GONE
            const_switch_mode.visibility = View.GONE
            tv_mode_progress.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._8ssp))
            tv_mode_progress.text = str
            tv_mode_progress.setTextColor(resources.getColor(R.color.blue_dark))
        }
    }

    // Locks paging and makes every tab swallow touches, the opposite of onCleaningStopped, which
    // lets touches through again.
    override fun onTabsUnlocked() {
        vp_main_viewpager.setPagingLocked(true)
        // A TabLayout's first child is the strip that holds one view per tab, which is why the
        // touch listeners are set on its children.
        val tabs = tabLayout.getChildAt(0) as LinearLayout
        tabs.isEnabled = true
        val tabsCount = tabs.childCount
        for (i in 0 until tabsCount) {
            // consume every touch so the tabs cannot be switched
            tabs.getChildAt(i).setOnTouchListener { _, _ -> true }
        }
    }


    // Brings back the idle layout without touching the pager lock or tab state; the mode argument
    // is not read.
    override fun onModeReset(mode: String) {
        const_test_sound.visibility = View.GONE
        tv_mode_progress.visibility = View.GONE
        lottie_progress.visibility = View.GONE
        lottie_done.visibility = View.GONE
        const_mid_tips.visibility = View.VISIBLE
        const_bulb_tips.visibility = View.VISIBLE
        const_switch_mode.visibility = View.VISIBLE

    }

    // The billing processor must see the result so a finished purchase flow reaches the handler
    // methods below.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (billingProcessor != null) {
            if (!(billingProcessor!!.handleActivityResult(requestCode, resultCode, data)))
                super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBillingInitialized() {
    }

    // The IS_ADS_REMOVED flag is written before updateRemoveAdsIcon runs, so the icon check sees
    // the new state.
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        Log.e("onProductPurchased", "Purchased")
        PrefsHelper.putBoolean(this, "IS_ADS_REMOVED", true)
        ExitDialogHelper.showInfoDialog(this, getString(R.string.app_name), getString(R.string.remove_ads_msg))
        updateRemoveAdsIcon()
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
    }

    override fun onPurchaseHistoryRestored() {
    }

    private var handler = Handler()

    // A done animation still pending when the screen goes away must not open its dialog.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    // Unlocks the pager and ear switch, plays the done animation, then after 2000 ms hides it and
    // opens the test-sound dialog for the finished mode. Example: a manual run ends, and two
    // seconds later the dialog starts playing at once.
    override fun onModeDone(mode: String) {
        tabLayout.setClickable(true)
        switchEarMode.setClickable(true)
        vp_main_viewpager.setPagingLocked(false)
        tabLayout.setClickable(true)
        lottie_done.visibility = View.VISIBLE
        lottie_done.setAnimation("done.json")
        lottie_done.playAnimation()
        tv_mode_progress.visibility = View.GONE
        lottie_progress.visibility = View.GONE
        const_mid_tips.visibility = View.GONE
        const_switch_mode.visibility = View.GONE
        // Both delayed tasks go through the shared handler, so onDestroy can drop them if the
        // screen closes within the 2000 ms.
        handler.postDelayed({
            lottie_done.visibility = View.VISIBLE
        }, 150)
        handler.postDelayed({
            lottie_done.visibility = View.GONE
            showTestSoundDialog(mode)
        }, 2000)

    }

    // Disables the view for 500 ms. Example: a tap at 0 ms blocks a repeat until 500 ms, when the
    // posted runnable enables the view again.
    fun preventTwoClick(view: View) {
        view.isEnabled = false
        view.postDelayed(Runnable { view.isEnabled = true }, 500)
    }

    // Per activity instance, so the rate dialog appears at most once while this activity exists.
    private var firstBackPress: Boolean = true

    // Back never closes the screen directly; every path opens a dialog from ExitDialogHelper.
    override fun onBackPressed() {
        if (PrefsHelper.getBoolean(this, PrefsHelper.KEY_FLAG)) {
            // The rate dialog needs the flag set and a stored count of at least 5. Example: count
            // 5 gives rate on the first press and the exit dialog after; count 4 gives exit at
            // once.
            if (PrefsHelper.isKeySaved(this, PrefsHelper.KEY_COUNT) && PrefsHelper.getInt(this, PrefsHelper.KEY_COUNT)
                >= 5
            ) {
                if (firstBackPress) {
                    ExitDialogHelper.showRateDialog(this)
                    firstBackPress = false
                } else {
                    ExitDialogHelper.showExitDialog(this, "")
                }
            } else {
                ExitDialogHelper.showExitDialog(this, "")
            }
        } else {
            ExitDialogHelper.showExitDialog(this, "")
        }
    }


    // view is assumed non-null; each id here matches a listener set in setClickListeners.
    override fun onClick(view: View?) {
        when (view!!.id) {

            R.id.btn_test_sound -> {
                preventTwoClick(view)
                val mode = resources.getString(R.string.manual_mode)
                showTestSoundDialog(mode)
            }
            R.id.iv_more_apps -> {
                // Example: a tap at 5000 ms elapsed is accepted, one at 5600 ms is dropped since
                // 600 is under 1000, and one at 6100 ms is accepted; only accepted taps move
                // lastClickTime.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                Handler().postDelayed({
                    launchActivity(HomePageActivity::class.java)
                }, 150)
            }
            R.id.iv_remove_ads -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                Handler().postDelayed({
                    showRemoveAdsDialog()
                }, 150)
            }
            // Flips the stored flag and the visible icon, then refreshes currentFragment and tells
            // the listener so the shown mode can react.
            R.id.switchEarMode -> {
                if (isEarMode) {
                    iv_mode_speaker.visibility = View.VISIBLE
                    iv_mode_ear_speaker.visibility = View.GONE
                    isEarMode = false
                    spHelper.putBoolean(spHelper.prefKey(), isEarMode)
                } else {
                    isEarMode = true
                    spHelper.putBoolean(spHelper.prefKey(), isEarMode)
                    iv_mode_speaker.visibility = View.GONE
                    iv_mode_ear_speaker.visibility = View.VISIBLE
                }
                currentFragment = tabAdapter.getItem(vp_main_viewpager.currentItem)
                showFragment(currentFragment!!)
                modeChangeListener?.onChanged()
            }
        }
    }

    // Ends a run's lock on pager and switch. Manual shows the test-sound panel and hides the bulb
    // tips; auto and any other mode do the reverse.
    override fun onModeSelected(mode: String) {
        tabLayout.setClickable(true)
        switchEarMode.setClickable(true)
        const_progress.visibility = View.GONE
        tabLayout.setClickable(true)
        vp_main_viewpager.setPagingLocked(false)

        if (mode == resources.getString(R.string.auto_mode)) {
            tv_mode_progress.visibility = View.GONE
            lottie_progress.visibility = View.GONE
            lottie_done.visibility = View.GONE
            const_test_sound.visibility = View.GONE
            const_bulb_tips.visibility = View.VISIBLE
            const_mid_tips.visibility = View.VISIBLE
            const_switch_mode.visibility = View.VISIBLE

        } else if (mode == resources.getString(R.string.manual_mode)) {
            tv_mode_progress.visibility = View.GONE
            lottie_progress.visibility = View.GONE
            lottie_done.visibility = View.GONE
            const_bulb_tips.visibility = View.GONE
            const_mid_tips.visibility = View.VISIBLE
            const_test_sound.visibility = View.VISIBLE
            const_switch_mode.visibility = View.VISIBLE
        } else {
            tv_mode_progress.visibility = View.GONE
            lottie_progress.visibility = View.GONE
            lottie_done.visibility = View.GONE
            const_test_sound.visibility = View.GONE
            const_bulb_tips.visibility = View.VISIBLE
            const_mid_tips.visibility = View.VISIBLE
            const_switch_mode.visibility = View.VISIBLE
        }
    }

    // Reverses onTabsUnlocked by letting tab touches through again, and removes the ongoing
    // notification. The pager lock is lifted elsewhere, by onModeDone or onModeSelected.
    @SuppressLint("ClickableViewAccessibility")
    override fun onCleaningStopped(progress: Int) {
        val tabs = tabLayout.getChildAt(0) as LinearLayout
        tabs.isEnabled = false
        val tabsCount = tabs.childCount
        for (i in 0 until tabsCount) {
            // let touches reach the tabs again
            tabs.getChildAt(i).setOnTouchListener { _, _ -> false }
        }
        // Uses the same id 1 that onCleaningStarted posted with, so the ongoing notification is
        // removed.
        mNotificationManager.cancel(1)
    }

}
