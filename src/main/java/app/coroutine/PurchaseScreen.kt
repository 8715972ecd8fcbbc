package app.coroutine

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import bitpit.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * One screen of PurchaseProActivity: its layout inflated into the activity's content view, a
 * coroutine scope on the main thread, and the steps that the activity's lifecycle calls.
 */
abstract class PurchaseScreen(val activity: PurchaseProActivity, layoutId: Int) {
    abstract val repository: ProductRepository

    val container: ViewGroup = activity.findViewById(android.R.id.content)
    /**
     * attachToRoot is false, then one addView: params come from container and the view is added
     * once.
     */
    val rootView: View = activity.layoutInflater.inflate(layoutId, container, false).also { container.addView(it) }
    /**
     * SupervisorJob: one failed child doesn't cancel the others; uncaught failures reach
     * onFailure.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, e -> onFailure(e) })

    abstract fun onStart()
    abstract fun onShow()
    abstract fun onHide()
    abstract fun onPause()
    abstract fun onDestroy()
    abstract fun onFailure(throwable: Throwable)
    abstract suspend fun animateIn()
    abstract suspend fun animateOut()

    open suspend fun onEnterAnimation() = animateIn()

    /** A touch on one of the screen's views is the activity's, as one outside its window would be. */
    fun handleTouchMotion(event: MotionEvent): Boolean = activity.onTouchEvent(event)

    /** Opens the store's subscription management for this app. */
    fun onManageSubscription() {
        // ACTION_VIEW lets the system pick the handler; startActivity throws if none exists.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
            "https://play.google.com/store/account/subscriptions?package=" + activity.packageName)))
    }

    companion object {
        /**
         * The time of the screen's oldest purchase; null when the query fails or finds none. The step
         * waits for the store's answer with a StepContinuation, which re-enters it with that answer;
         * the value then resumes [continuation]. Returns COROUTINE_SUSPENDED while it waits.
         */
        @JvmStatic
        fun loadEarliestPurchaseTime(screen: PurchaseScreen, continuation: SuspendContinuation): Any? {
            // High bit set: this StepContinuation is being resumed, so clear the bit and reuse it.
            val step = if (continuation is StepContinuation && (continuation.labelBits and Int.MIN_VALUE) != 0) {
                continuation.apply { labelBits -= Int.MIN_VALUE }
            } else {
                StepContinuation(screen, continuation)
            }
            // Label 0 is the first entry; the callback re-enters with the store's answer.
            if (step.labelBits == 0) {
                step.labelBits = 1
                screen.repository.queryPurchases { answer ->
                    val value = step.invokeSuspend(answer)
                    // A suspended re-entry isn't passed on; only a value resumes the caller.
                    if (value !== CoroutineIntrinsics.COROUTINE_SUSPENDED) step.completion.invokeSuspend(value)
                }
                return CoroutineIntrinsics.COROUTINE_SUSPENDED
            }
            // A non-list answer or an empty list of purchases gives null.
            return (step.result as? List<*>)?.filterIsInstance<StoreBillingClient.StorePurchase>()
                ?.minByOrNull { it.time }?.time
        }
    }
}
