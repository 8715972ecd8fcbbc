/*
 * Robolectric tests for ShaderRevealTask. The first test pauses the shadow choreographer and
 * advances the main looper in 16 ms frames. It checks that the task adds a full-size RevealView to
 * the target's parent, centred on the target. It then checks that the view is removed and the
 * launched coroutine has completed once the 500 ms animator has run. The second test checks that a
 * target with no parent fails with NullPointerException.
 */
package app.coroutine

import android.graphics.Color
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import bitpit.launcher.R
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class ShaderRevealTaskTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /** Runs the main looper for the time, a 16 ms frame at a time. */
    private fun runLooperFor(millis: Long) {
        // Advances time only in whole frames, so a call may overshoot by up to one frame: 100 ms
        // gives steps at 0, 16, 32, 48, 64, 80 and 96, which is 7 frames or 112 ms.
        for (run in 0 until millis step 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    @Test
    fun revealLiesOverTheParentCentredOnTheTargetUntilItsAnimatorEnds() {
        // Pausing the choreographer keeps frame callbacks tied to the looper time that
        // runLooperFor advances, so the animation moves only when the test says.
        ShadowChoreographer.setPaused(true)
        val parent = FrameLayout(context)
        val target = View(context)
        parent.addView(target)
        // These bounds fix the expected centre: (20 + 120) / 2 = 70 across and (10 + 60) / 2 = 35
        // down.
        target.layout(20, 10, 120, 60)
        val job = MainScope().launch { ShaderRevealTask(target, 80f, 500L, Color.RED).invoke() }
        runLooperFor(100)
        // Index 1 because the reveal is added after the target, which is the parent's only other
        // child.
        val reveal = parent.getChildAt(1) as RevealView
        assertEquals(70f, reveal.centerX, 0f)
        assertEquals(35f, reveal.centerY, 0f)
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, reveal.layoutParams.width)
        assertEquals(500L, reveal.animator.duration)

        // Another 500 ms runs past the animator's duration, after which the job must be finished
        // and the reveal gone from the parent.
        runLooperFor(500)
        assertTrue(job.isCompleted)
        assertEquals(1, parent.childCount)
    }

    @Test
    fun targetWithoutAViewGroupParentThrows() {
        assertThrows(NullPointerException::class.java) {
            // runBlocking lets the suspend call run on the test thread, so the exception from a
            // view with no parent surfaces from assertThrows.
            runBlocking { ShaderRevealTask(View(context), 80f, 500L, Color.RED).invoke() }
        }
    }
}
