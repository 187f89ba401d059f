/*
 * Runs a timed vibration session, reported to the host activity as a "cleaning" mode with a
 * progress percentage. A click on the start button waits 500 ms, then toggles the session.
 * Starting runs an 80 s `VibrationTimer`, whose ticks push the percentage to the activity and keep
 * the motor running; finishing or stopping cancels the vibrator and resets the activity's display.
 * Free users' runs are counted under the preference key "Vibation", and once the limit is reached
 * an unlock dialog offers a rewarded ad or a subscription. The host must be `MainActivity` and
 * implement every listener interface, because `attachListeners` casts it to each one before any
 * timer or stop call.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activitys.fragment

import ads.AdManager
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.R
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activity.MainActivity
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener.CleaningProgressListener
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener.CleaningStopListener
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener.ModeDoneListener
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener.ModeProgressListener
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener.ModeResetListener
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener.ModeSelectedListener
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.listener.TabsUnlockListener
import com.zipoapps.ads.h_2
import com.zipoapps.ads.i_2
import com.zipoapps.ads.o_2
import com.zipoapps.ads.p_2
import com.zipoapps.ads.q_2
import databinding.FragmentVibrationBinding
import kotlin.jvm.internal.Ref
import prefs.PrefsStore
import utils.ClickHandler
import utils.ConnectivityChecker

class VibrationFragment : Fragment(), View.OnClickListener {

    /**
     * Set in `onCreateView`; every later method reads views through it, so none may run before the
     * view exists.
     */
    lateinit var binding: FragmentVibrationBinding
    /**
     * Replaced with a new 80 s, 300 ms-interval timer on every `attachListeners` call.
     */
    lateinit var countDownTimer: VibrationTimer
    lateinit var startDataChangeListener: ModeProgressListener
    lateinit var stopDataChangeListener: ModeResetListener
    lateinit var onCompleteListener: ModeDoneListener
    lateinit var newFragmentListener: ModeSelectedListener
    lateinit var pushNotification: CleaningProgressListener
    lateinit var popNotification: CleaningStopListener
    lateinit var handleButton: TabsUnlockListener
    lateinit var vib: Vibrator
    val TAG = "VibrationFragment"
    /**
     * Set only after a rewarded ad is watched; it makes the lock reappear when that run ends.
     */
    var isRewardGranted = false
    /**
     * True while a session runs, so the next toggle stops instead of starts.
     */
    var isVibrating = false
    /**
     * Set in `onPause` so `onResume` knows to reset state and the lock view.
     */
    var isPaused = false
    var dialogCheck: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before `attachListeners` and the lock checks below touch views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vibration, container, false)
        attachListeners()
        (activity as MainActivity).modeChangeListener = (object : MainActivity.ModeChangeListener {
            override fun onChanged() {
               onResume()
            }
        })
        // Only this assignment sets `vib`, so `stopVibration` and the timer depend on
        // `onCreateView` having run.
        vib = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        setupStartButton()

        if (AdManager.isPremium()) {
            binding.ivLock.visibility = View.GONE
            binding.tvStart.visibility = View.VISIBLE

        } else if (PrefsStore.readInt(requireContext(), "Vibation", -1) >= 2) {
            binding.ivLock.visibility = View.VISIBLE
            binding.tvStart.visibility = View.GONE
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        Log.e("onPause", "onPause: ---Called---")
        // Leaving the screen always ends the session and the vibration, so nothing runs in the
        // background.
        stopVibration()
        isPaused = true
        isVibrating = false
    }

    // The unlock dialog belongs to this view's window, so it goes with the view.
    override fun onDestroyView() {
        dialogCheck?.dismiss()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Log.e("Vibrate", "onTick:====== onResume ")
        // After a pause, the stored run count is checked again so the lock matches the current
        // limit.
        if (isPaused) {
            stopVibration()
            isPaused = false
            isVibrating = false
            if (AdManager.isPremium()) {
                binding.ivLock.setVisibility(View.GONE)
                binding.tvStart.setVisibility(View.VISIBLE)

            } else if (PrefsStore.readInt(requireContext(), "Vibation", -1) >= 2) {
                binding.ivLock.setVisibility(View.VISIBLE)
                binding.tvStart.setVisibility(View.GONE)

            }
        }
        // Rebuilds the timer and the listener references; `onPause` has already cancelled the old
        // timer.
        attachListeners()
        newFragmentListener.onModeSelected(resources.getString(R.string.vibration_mode))
        binding.tvStart.text =
            resources.getString(R.string.start_cleaning)
        binding.ivFragVibrateStart.setImageResource(R.drawable.ic_start_button_yellow)
        if (AdManager.isPremium()) {
            // Once the user is premium, any open unlock dialog is closed on return to the
            // fragment.
            if (dialogCheck != null) dialogCheck!!.dismiss()
        }
    }

    /**
     * Each `as` cast throws `ClassCastException` if the host activity lacks that interface.
     */
    fun attachListeners() {
        countDownTimer = VibrationTimer(80000, 300)
        startDataChangeListener = activity as ModeProgressListener
        stopDataChangeListener = activity as ModeResetListener
        onCompleteListener = activity as ModeDoneListener
        pushNotification = activity as CleaningProgressListener
        popNotification = activity as CleaningStopListener
        handleButton = activity as TabsUnlockListener
        newFragmentListener = activity as ModeSelectedListener
    }

    fun setupStartButton() {
        binding.ivFragVibrateStart.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Only the start button is handled, even though the fragment is the click listener.
        if (view.id != R.id.iv_frag_vibrate_start) return
        startVibration()
    }

    /**
     * The grey image and black text show a pressed state. The real toggle runs 500 ms later in
     * `restartVibration`, which restores the yellow and white look.
     */
    fun startVibration() {
        binding.ivFragVibrateStart.setImageResource(R.drawable.ic_start_button_grey)
        binding.tvStart.setTextColor(resources.getColor(R.color.black))
        // A `Handler` with no looper argument binds to the calling thread's looper, here the main
        // thread from a click.
        Handler().postDelayed({ restartVibration() }, 500)
    }

    fun handleBackPress() {
        Log.e(TAG, "fromBackPress: onBackPressed: " + isVibrating)
        // A running session is stopped through the same delayed toggle as a button press.
        if (isVibrating) {
            startVibration()
        }
    }

    /**
     * This is a toggle: a running session is stopped, otherwise one is started. Nothing happens
     * unless MainActivity.currentPage is 2.
     */
    private fun restartVibration() {
        if (MainActivity.currentPage == 2) {
            binding.ivFragVibrateStart.setImageResource(R.drawable.ic_start_button_yellow)
            binding.tvStart.setTextColor(resources.getColor(R.color.white))
            if(isVibrating) {
                // A run unlocked by a reward locks again as soon as it is stopped.
                if (isRewardGranted) {
                    binding.ivLock.setVisibility(View.VISIBLE)
                    binding.tvStart.setVisibility(View.GONE)
                } else if (PrefsStore.readCount(requireContext(), "Vibation") >= 2 && !AdManager.isPremium()
                ) {
                    binding.ivLock.setVisibility(View.VISIBLE)
                    binding.tvStart.setVisibility(View.GONE)

                }
                // Stopping also resets the activity's mode display and the button text.
                stopVibration()
                isVibrating = false
            } else {
                if (!AdManager.isPremium()) {
                    // Free users get a limited number of runs before the unlock dialog appears
                    var timeListen2 = PrefsStore.readInt(requireContext(), "Vibation", -1)
                    timeListen2++
                    Log.e(TAG, "processioning: Vibration====>  $timeListen2")
                    // Example from a missing key: stored -1, 0, 1 and 2 become 0, 1, 2 and 3, so
                    // three runs start and the fourth opens the dialog without starting.
                    if (timeListen2 >= 3) {
                        showUnlockDialog()
                        return
                    }
                    // The activity is told a cleaning session started for index 2, matching the
                    // page index checked above.
                    pushNotification.onCleaningStarted(2)
                    countDownTimer.start()
                    // The count is saved only after a run actually starts, so a blocked attempt is
                    // not counted.
                    PrefsStore.writeInt(requireContext(), "Vibation", timeListen2)
                    isVibrating = true
                } else {
                    pushNotification.onCleaningStarted(2)
                    countDownTimer.start()
                    isVibrating = true
                }
            }
        }
    }


    /**
     * An inner class, so it reads the fragment's binding, listeners and vibrator directly.
     */
    inner class VibrationTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(l: Long) {
            binding.tvStart.text =
                resources.getString(R.string.stop)
            // Progress is the elapsed share of 80 000 ms. Example: l = 60 000 gives 75 after
            // truncation, so "25%" is shown; the first tick near 79 700 gives "1%".
            startDataChangeListener.onModeProgress(
                ((100 - (l.toFloat() / 80000 * 100.0f).toInt()).toString() + "%"),
                resources.getString(R.string.vibration_mode)
            )
            // Each tick asks for 1000 ms of vibration while ticks come every 300 ms, so the motor
            // runs without gaps. Before API 26 only the duration overload exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vib.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vib.vibrate(1000)
            }
        }

        override fun onFinish() {
            Log.e("TAG", "onTick:====== onFinish ")
            // Natural completion notifies the activity the same way a manual stop does, with index
            // 2.
            popNotification.onCleaningStopped(2)
            onCompleteListener
                .onModeDone(
                    resources
                        .getString(R.string.auto_mode)
                )
            vib.cancel()
            countDownTimer.cancel()
            // Both posts use the same 1500 ms delay and run in posting order, so disabling is
            // followed at once by `enableStartButton`, which resets the state.
            Handler().postDelayed({ disableStartButton() }, 1500)
            Handler().postDelayed({ enableStartButton() }, 1500)
        }
    }

    /**
     * Called on toggle-off and in `onPause`/`onResume`. It needs `attachListeners` and
     * `onCreateView` to have run first, since it uses lateinit fields.
     */
    fun stopVibration() {
        popNotification.onCleaningStopped(2)

        if (countDownTimer != null) {
            countDownTimer.cancel()
        }
        Log.e("TAG", "onTick:====== countDownTimer.cancel")

        vib.cancel()
        // Clears the progress shown by the activity for this mode.
        stopDataChangeListener.onModeReset(resources.getString(R.string.vibration_mode))
        binding.tvStart.text =
            resources.getString(R.string.start_cleaning)
    }

    fun disableStartButton() {
        binding.ivFragVibrateStart.isClickable = false
    }

    /**
     * Runs after a natural finish. It clears `isVibrating` so the next click starts a session,
     * then applies the same lock rules as a manual stop.
     */
    fun enableStartButton() {
        binding.ivFragVibrateStart.isClickable = true
        isVibrating = false
        if (PrefsStore.readCount(requireContext(), "Vibation") >= 2 && !AdManager.isPremium()) {
            binding.ivLock.setVisibility(View.VISIBLE)
            binding.tvStart.setVisibility(View.GONE)

        }
        if (isRewardGranted) {
            binding.ivLock.setVisibility(View.VISIBLE)
            binding.tvStart.setVisibility(View.GONE)
        }

        binding.tvStart.text =
            resources.getString(R.string.start_cleaning)
    }

    /**
     * Opens a non-cancelable dialog that offers a rewarded ad or a subscription. A granted reward
     * starts one session at once without touching the run count.
     */
    fun showUnlockDialog() {

        // Cleared so a new reward is needed before the next unlocked run.
        isRewardGranted = false
        // Any earlier instance is closed before the field is replaced, so two dialogs are never
        // left on screen.
        if (dialogCheck != null) {

            if (dialogCheck!!.isShowing) {
                dialogCheck!!.dismiss()
            }
        }
        dialogCheck = Dialog(requireContext())
        dialogCheck!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogCheck!!.setContentView(R.layout.dialog_check_lock)
        dialogCheck!!.setCancelable(false)
        dialogCheck!!.setCanceledOnTouchOutside(false)
        dialogCheck!!.window!!
            .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialogCheck!!.window!!.setGravity(Gravity.CENTER)
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        if (dialogCheck != null && dialogCheck!!.window != null) {
            dialogCheck!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // These lookups return null if the layout lacks an id, so every use below is null-safe.
        val btnWatchVideo = dialogCheck!!.findViewById<TextView>(R.id.btn_watch_video)
        val bSubscribe = dialogCheck!!.findViewById<TextView>(R.id.btn_subscribe)
        val ivclose = dialogCheck!!.findViewById<ImageView>(R.id.iv_close_dialog)
        val vidLoad: ProgressBar? = dialogCheck?.findViewById(R.id.vid_load)
        vidLoad?.visibility = View.VISIBLE
        btnWatchVideo?.isEnabled = false
        btnWatchVideo?.alpha = 0.5f
        // The watch button stays disabled until the rewarded ad has loaded or failed
        dialogCheck?.setOnShowListener {
            // Ad loading starts only when the dialog shows. Both overrides below run the same UI
            // update, so whichever callback arrives hides the spinner and enables the button.
            AdManager.loadRewardedAd(requireActivity(), object : i_2() {
                override fun c(error: p_2) {
                    super.c(error)
                    AdManager.post {
                        vidLoad?.visibility = View.GONE
                        btnWatchVideo?.isEnabled = true
                        btnWatchVideo?.alpha = 1f
                    }
                }

                override fun e() {
                    super.e()
                    AdManager.post {
                        vidLoad?.visibility = View.GONE
                        btnWatchVideo?.isEnabled = true
                        btnWatchVideo?.alpha = 1f
                    }
                }
            })
        }

        // A mutable holder shared by the reward callback and the second callback object, so one
        // can see what the other recorded.
        val rewardEarned = Ref.BooleanRef()

        btnWatchVideo?.setOnClickListener {
            // Being offline only shows a toast; the show call below still runs.
            if (!ConnectivityChecker.isOnline(requireContext())) {
                Toast.makeText(requireContext(), "No Internet Connected", Toast.LENGTH_SHORT)
                    .show()
            }
            AdManager.showRewardedAd(requireActivity(),
                object : q_2 {
                    override fun a(reward: Int) {
                        // Records that a reward arrived; nothing else happens until the other
                        // callback checks it.
                        rewardEarned.element = true
                    }
            }, object : o_2() {
                override fun a() {
                    super.a()
                    Log.d("TEST2", "onAdClicked() called")
                }

                override fun b() {
                    super.b()
                    // It acts only if the reward callback fired first, and it clears the flag so a
                    // repeated call cannot grant a second run.
                    if (!rewardEarned.element) return
                    rewardEarned.element = false
                    isRewardGranted = true
                    // The activity is told its tabs are unlocked.
                    handleButton.onTabsUnlocked()
                    binding.ivFragVibrateStart.setImageResource(R.drawable.ic_start_button_grey)
                    binding.tvStart.setTextColor(resources.getColor(R.color.black))
                    // After 500 ms the session starts directly, skipping `restartVibration` and
                    // its counter, but only if the user is still on page 2.
                    Handler().postDelayed({
                        if (MainActivity.currentPage == 2) {
                            pushNotification.onCleaningStarted(2)
                            binding.ivFragVibrateStart.setImageResource(R.drawable.ic_start_button_yellow)
                            binding.tvStart.setTextColor(
                                resources.getColor(
                                    R.color.white
                                )
                            )
                            binding.ivLock.setVisibility(View.GONE)
                            binding.tvStart.setVisibility(View.VISIBLE)
                            countDownTimer.start()
                            isVibrating = true
                        }
                    }, 500)

                    // The dialog closes at once, before the delayed start runs.
                    dialogCheck?.dismiss()
                }

                override fun c(error: h_2?) {
                    super.c(error)
                    Log.d("TEST2", " error $error")
                }

                override fun d() {
                    super.d()
                    Log.d("TEST2", "onAdImpression() called")
                }

                override fun e() {
                    super.e()
                    Log.d("TEST2", "onAdShowedFullScreenContent() called")
                }
            })
        }
        // The source tag "vibration_fragment" is passed along with the subscription request.
        bSubscribe?.setOnClickListener(object : ClickHandler() {
            override fun handleClick(v: View) {
                AdManager.openSubscription(requireActivity(),"vibration_fragment")
            }
        })
        // Closing only dismisses the dialog; no session starts and the run count stays as it was.
        ivclose?.setOnClickListener {
            if (dialogCheck != null) {
                dialogCheck!!.dismiss()
            }
        }
        // Shows the new dialog once; the show listener then starts loading the ad.
        if (dialogCheck != null && !dialogCheck!!.isShowing) {
            dialogCheck!!.show()
        }
    }
}
