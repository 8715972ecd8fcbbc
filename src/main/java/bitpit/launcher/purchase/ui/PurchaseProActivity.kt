package bitpit.launcher.purchase.ui

import android.app.Activity
import android.os.Bundle
import app.coroutine.ProductRepository
import app.coroutine.PurchaseScreen
import app.coroutine.PurchaseState
import app.coroutine.PurchaseUnlockedScreen
import app.coroutine.ScreenContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The pro screen. It shows PurchaseUnlockedScreen when the store says pro is bought; while pro is
 * locked it shows nothing of its own. Its lifecycle drives the screen's steps: the enter animation
 * on the first resume, and the exit animation before it finishes on back.
 */
class PurchaseProActivity : Activity() {
    /**
     * Stays null while pro is locked, so every lifecycle step below does nothing.
     */
    var screen: PurchaseScreen? = null
        private set
    /**
     * Lives only in this instance and is not saved, so a re-created activity plays the enter
     * animation again.
     */
    private var entered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val purchaseState = PurchaseState(this)
        if (purchaseState.enabled) {
            screen = PurchaseUnlockedScreen(this, purchaseState, ProductRepository(), ScreenContext(this))
        }
    }

    override fun onStart() {
        super.onStart()
        screen?.onStart()
    }

    override fun onResume() {
        super.onResume()
        val shown = screen ?: return
        shown.onShow()
        // The enter animation runs on the first resume only, not when the screen returns from the
        // background.
        if (!entered) {
            entered = true
            shown.scope.launch { shown.onEnterAnimation() }
        }
    }

    override fun onPause() {
        screen?.onPause()
        super.onPause()
    }

    override fun onStop() {
        screen?.onHide()
        super.onStop()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With no screen, back behaves as the default and finishes at once.
        val shown = screen ?: return super.onBackPressed()
        // The activity finishes only after the exit animation completes.
        shown.scope.launch {
            shown.animateOut()
            finish()
        }
    }

    override fun onDestroy() {
        // The screen is told first, then its scope is cancelled, which stops any enter or exit
        // animation still running.
        screen?.run {
            onDestroy()
            scope.cancel()
        }
        super.onDestroy()
    }
}
