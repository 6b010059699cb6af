package com.pelvitec.soundsofplanetsandspace.ui.spaces.sleeptimer

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import app.ui.sleeptimer.SleepTimerFragmentBase
import app.ui.sleeptimer.ToolbarColorRunnable
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.mediaplayer.MediaPlayerService
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel
import com.pelvitec.soundsofplanetsandspace.widget.CountdownTextView
import com.pelvitec.soundsofplanetsandspace.widget.DurationPicker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.registerIfAbsent
import unnamed.unregisterIfPresent

/**
 * Schedules the stop of the playing sound. The deadline goes out as a sticky
 * MediaPlayerService.ScheduleAutoSleepEvent on the uptime clock, which the service turns into its
 * auto-stop, and comes back here to drive the countdown.
 */
class SleepTimerFragment : SleepTimerFragmentBase(R.layout.fragment_sleep_timer) {

    /**
     * Set by the fragment component when the fragment is injected.
     */
    lateinit var eventBus: EventBus

    /**
     * Kept as the Lazy delegate itself, so callers reach the view model through getValue.
     */
    @JvmField
    val viewModel: Lazy<MainActivityViewModel> = activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted, so the color is applied on a later main-thread pass, not during view creation.
        view.findViewById<Toolbar>(R.id.toolbar).post(ToolbarColorRunnable(this))
        view.findViewById<DurationPicker>(R.id.duration_picker).onDurationSelected = { addToDeadline(it) }
    }

    override fun onStart() {
        super.onStart()
        // Registering delivers the current sticky schedule, if any, to the countdown at once.
        eventBus.registerIfAbsent(this)
    }

    override fun onStop() {
        // Registration spans onStart to onStop, so no countdown update arrives while the screen is
        // stopped.
        eventBus.unregisterIfPresent(this)
        super.onStop()
    }

    /**
     * A duration extends the scheduled deadline, or starts one from now; the reset button's
     * negative duration gives a time already past, which cancels the scheduled stop.
     */
    private fun addToDeadline(duration: Long) {
        // The same clock the event carries. uptimeMillis does not advance during deep sleep.
        val now = SystemClock.uptimeMillis()
        val deadline = if (duration < 0) {
            now + duration
        } else {
            val scheduled = eventBus.getStickyEvent(MediaPlayerService.ScheduleAutoSleepEvent::class.java)
            // Adds to the later of now and the old deadline, so an expired deadline is not
            // extended from the past. Example: now 1,000, scheduled 61,000, plus 30,000 gives
            // 91,000; with scheduled 500 it gives 31,000.
            maxOf(now, scheduled?.atUptimeMillis ?: now) + duration
        }
        // Sticky, so both the service and a countdown registered later get the latest deadline.
        eventBus.postSticky(MediaPlayerService.ScheduleAutoSleepEvent(deadline))
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onScheduleAutoSleep(event: MediaPlayerService.ScheduleAutoSleepEvent) {
        val countdown = view?.findViewById<CountdownTextView>(R.id.countdown_tv) ?: return
        countdown.deadline = event.atUptimeMillis
        // Posting starts the ticking on the countdown's own handler.
        countdown.countdownHandler.post(countdown.tickRunnable)
    }
}
