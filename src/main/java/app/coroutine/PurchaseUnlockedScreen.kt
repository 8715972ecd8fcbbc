/*
 * Shows the screen for an unlocked purchase. A card springs onto a cover, a radial pulse spreads
 * behind it, and the member-since date, the buttons and the thank-you text then fade in one by
 * one. The constructor wires touch and click handlers and launches a coroutine that writes
 * memberSinceDate, which animateIn and animateOut both read; until it arrives, the date rows are
 * treated as absent. animateIn and animateOut are suspend sequences that await animators and pause
 * between steps. animateOut ends by removing rootView and cancelling scope, so it must run last.
 * pulseRunning is shared by startPulse, onPause and animateOut: the glow spring is started once
 * and cancelled only while running.
 */
package app.coroutine

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import bitpit.launcher.R
import bitpit.launcher.purchase.ui.PurchaseProActivity
import java.text.DateFormat
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.hypot
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PurchaseUnlockedScreen(
    activity: PurchaseProActivity,
    private val purchaseState: PurchaseState,
    override val repository: ProductRepository,
    private val context: ScreenContext
) : PurchaseScreen(activity, R.layout.purchase_activity_unlocked) {

    /**
     * Set by startPulse and cleared by onPause and animateOut, so glowAnimator is never restarted
     * while active or cancelled twice.
     */
    private var pulseRunning = false
    private var discoverVisible = false
    /**
     * Stays null until the launched load finishes, and stays null when no purchase time is found;
     * animateIn then hides both date views.
     */
    private var memberSinceDate: String? = null

    private val cardView = rootView.findViewById<View>(R.id.card_view)
    private val backgroundPrimaryView = rootView.findViewById<View>(R.id.background_primary_view)
    private val backgroundSecondaryView = rootView.findViewById<View>(R.id.background_secondary_view)
    private val cardCover = rootView.findViewById<View>(R.id.card_cover)
    private val manageButton = rootView.findViewById<TextView>(R.id.manage_purchase_button)
    private val guidelineBottom = rootView.findViewById<android.view.View>(R.id.guideline_bottom)
    private val discoverButton = rootView.findViewById<TextView>(R.id.discover_features_button)
    private val memberSincePrefixView = rootView.findViewById<TextView>(R.id.member_since_prefix_text_view)
    private val memberSinceDateView = rootView.findViewById<TextView>(R.id.member_since_date_text_view)
    private val thankYouView = rootView.findViewById<TextView>(R.id.thank_you_text_view)
    private val cardGradientView = rootView.findViewById<View>(R.id.card_background_gradient_view)

    private val cardTilt = CardTiltController(activity, cardView, context)
    /**
     * Both springs drive the same cardView translationY, so the glow pulse only starts after
     * animateIn has awaited this one.
     */
    private val elevationAnimator = ValueSpringAnimator(cardView, ValueSpringAnimator.TRANSLATION_Y).apply {
        AnimationUtils.configureSpring(this, 50f, 0.85f, 4)
    }
    private val glowAnimator = ValueSpringAnimator(cardView, ValueSpringAnimator.TRANSLATION_Y).apply {
        AnimationUtils.configureSpring(this, 2f, 0f, 4)
    }

    init {
        // The cover starts transparent; animateIn fades it in before the card is moved onto it.
        cardCover.alpha = 0f
        cardCover.elevation = activity.resources.getDimension(R.dimen.elevation_pro_background)

        TouchUtils.attachTouchHandler(guidelineBottom) { handleTouchMotion(it) }
        // Kept invisible until animateIn fades it in near the end of its sequence.
        manageButton.alpha = 0f
        manageButton.setOnClickListener { onManageSubscription() }
        discoverButton.setOnClickListener { activity.finish() }

        // Formats with the default locale's date style; a null time leaves memberSinceDate null.
        scope.launch {
            memberSinceDate = loadEarliestPurchaseTime(this@PurchaseUnlockedScreen)?.let {
                DateFormat.getDateInstance().format(Date(it))
            }
        }
    }

    override fun onStart() {}

    override fun onShow() {
        cardTilt.start()
        startPulse()
    }

    override fun onHide() {}

    override fun onDestroy() {}

    override suspend fun animateOut() {
        if (pulseRunning) {
            pulseRunning = false
            glowAnimator.cancel()
        }
        backgroundSecondaryView.animate().alpha(0f).apply {
            interpolator = MotionCurves.decelerate
            duration = 250L
        }
        backgroundPrimaryView.animate().alpha(1f).apply {
            interpolator = MotionCurves.standard
            duration = 300L
        }
        val startTranslation = cardView.translationY
        // View.y already includes translationY, so this moves the card's top onto the cover's y;
        // e.g. cover.y 900, card.y 320 with translationY 20 gives 600, placing a card whose top is
        // 300 at 900.
        val endTranslation = (cardCover.y - cardView.y) + startTranslation
        context.animationFor(2, AnimationSpec(10)).play(cardView)
        val exitAnimator = cardView.animate().translationY(endTranslation).apply {
            interpolator = MotionCurves.decelerate
        }
        // The card is hidden only after the exit finishes; hiding it earlier would cut the motion
        // short.
        AnimationUtils.awaitAnimator(exitAnimator)
        cardView.visibility = View.GONE

        // The date rows are faded only when animateIn showed them, i.e. when a date was loaded.
        if (memberSinceDate != null) {
            memberSincePrefixView.animate().alpha(0f).apply {
                interpolator = MotionCurves.decelerate
                duration = 250L
            }
            ViewAnimations.pauseIfAnimatorsEnabled(100)
            memberSinceDateView.animate().alpha(0f).apply {
                interpolator = MotionCurves.decelerate
                duration = 250L
            }
            ViewAnimations.pauseIfAnimatorsEnabled(100)
        }
        thankYouView.animate().alpha(0f).apply {
            interpolator = MotionCurves.decelerate
            duration = 250L
        }
        ViewAnimations.pauseIfAnimatorsEnabled(100)
        // A GONE button needs no fade; animateIn leaves it GONE unless discoverVisible is true.
        if (discoverButton.visibility == View.VISIBLE) {
            discoverButton.animate().alpha(0f).apply {
                interpolator = MotionCurves.decelerate
                duration = 250L
            }
        }
        ViewAnimations.pauseIfAnimatorsEnabled(100)
        manageButton.animate().alpha(0f).apply {
            interpolator = MotionCurves.decelerate
            duration = 250L
        }
        // Only this fade is awaited: it starts last with the same 250 ms as the others, so they
        // have finished by the time it ends.
        AnimationUtils.awaitAnimator(cardCover.animate().alpha(0f).apply {
            interpolator = MotionCurves.decelerate
            duration = 250L
        })
        // Cancelling scope also stops the purchase-time load if it is still running.
        container.removeView(rootView)
        scope.cancel(null)
    }

    /**
     * Stops tilt tracking, the glow spring and any vibration when the screen pauses.
     */
    override fun onPause() {
        cardTilt.destroy()
        if (pulseRunning) {
            pulseRunning = false
            glowAnimator.cancel()
        }
        context.vibrator?.cancel()
    }

    override fun onFailure(throwable: Throwable) {
        TODO("not implemented")
    }

    override suspend fun animateIn() {
        AnimationUtils.awaitAnimator(backgroundSecondaryView.animate().apply {
            alpha(1f)
            interpolator = MotionCurves.standard
            duration = 300L
        })
        // The primary background is hidden only once the secondary one is opaque, so no gap shows
        // between them.
        backgroundPrimaryView.alpha = 0f
        AnimationUtils.awaitAnimator(ViewAnimations.fade(cardCover, false))
        // Puts the card over the cover, the same position animateOut ends at; the elevation spring
        // then brings translationY back to 0.
        cardView.translationY = cardCover.y - cardView.y
        // Lifting the cover and text views to the card's elevation keeps them at the same depth as
        // the card.
        cardCover.translationZ = cardView.elevation
        memberSincePrefixView.translationZ = cardView.elevation
        memberSinceDateView.translationZ = cardView.elevation
        thankYouView.translationZ = cardView.elevation
        manageButton.translationZ = cardView.elevation
        discoverButton.translationZ = cardView.elevation
        cardView.visibility = View.VISIBLE
        context.animationFor(2, AnimationSpec(6)).play(cardView)
        elevationAnimator.animateTo(0f)
        AnimationUtils.awaitSpring(elevationAnimator)

        startPulse()

        // The pulse grows from half the card height to half the gradient view's diagonal; e.g.
        // card height 400 and a 600×800 view give 200 to 500 over 800 ms.
        val revealStartRadius = (cardView.height / 2).toFloat()
        val revealEndRadius = hypot(
            cardGradientView.width.toDouble(),
            cardGradientView.height.toDouble()
        ).toFloat() / 2f
        val pulseDrawable = GradientDrawable().apply {
            gradientType = GradientDrawable.RADIAL_GRADIENT
            colors = intArrayOf(
                Color.TRANSPARENT,
                ThemeColors.resolveColor(cardGradientView.context, R.attr.backgroundColorSecondary)
            )
        }
        cardGradientView.background = pulseDrawable
        val pulseAnimator = ValueAnimator.ofFloat(revealStartRadius, revealEndRadius).apply {
            duration = 800L
            interpolator = PulseCurves.interpolator
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Removes the gradient once the pulse finishes, so the view does not keep the
                    // drawable.
                    cardGradientView.background = null
                }
            })
            addUpdateListener { animator ->
                val radius = animator.animatedValue as Float
                pulseDrawable.gradientRadius = radius
            }
        }
        pulseAnimator.start()
        context.animationFor(3, AnimationSpec(7)).play(cardView)
        ViewAnimations.pauseIfAnimatorsEnabled(400)
        cardGradientView.animate().alpha(0f).apply {
            interpolator = MotionCurves.decelerate
            duration = 800L
        }
        ViewAnimations.pauseIfAnimatorsEnabled(200)
        val detailsAnimation = context.animationFor(2, AnimationSpec(8))
        discoverButton.visibility = if (discoverVisible) View.VISIBLE else View.GONE
        // The local copy lets Kotlin smart-cast, which it cannot do on a mutable property.
        val formattedMemberDate = memberSinceDate
        if (formattedMemberDate == null) {
            memberSincePrefixView.visibility = View.GONE
            memberSinceDateView.visibility = View.GONE
        } else {
            memberSinceDateView.text = formattedMemberDate
            ViewAnimations.pauseIfAnimatorsEnabled(200)
            // Each detail fade is paired with a play of the same animation on cardView, spaced by
            // 200 ms pauses.
            detailsAnimation.play(cardView)
            ViewAnimations.fade(memberSincePrefixView, false)
            ViewAnimations.pauseIfAnimatorsEnabled(200)
            detailsAnimation.play(cardView)
            ViewAnimations.fade(memberSinceDateView, false)
        }
        ViewAnimations.pauseIfAnimatorsEnabled(200)
        detailsAnimation.play(cardView)
        if (discoverVisible) {
            ViewAnimations.fade(discoverButton, false)
        }
        ViewAnimations.pauseIfAnimatorsEnabled(200)
        detailsAnimation.play(cardView)
        ViewAnimations.fade(manageButton, false)

        // The thank-you text waits longer than the other details before it appears.
        ViewAnimations.pauseIfAnimatorsEnabled(1200)
        detailsAnimation.play(cardView)
        context.animationFor(2, AnimationSpec(9)).play(cardView)
        ViewAnimations.fade(thankYouView, false)
    }

    override suspend fun onEnterAnimation() {
        cardTilt.start()
        // Camera distance scales with card width; e.g. a 400 px card gets 3200.
        cardView.cameraDistance = cardView.width.toFloat() * 8f
        super.onEnterAnimation()
    }

    /**
     * Does nothing if the pulse is already running or animators are disabled. Otherwise it
     * converts 20 dp to pixels (density 2.0 gives 40 px), sets that as the spring's start value
     * and springs it back to 0.
     */
    fun startPulse() {
        if (pulseRunning) return
        if (ViewAnimations.isAnimatorsDisabled()) return
        pulseRunning = true
        val pulseHeightPixels = 20f * activity.resources.displayMetrics.density
        glowAnimator.target = pulseHeightPixels
        glowAnimator.animateTo(0f)
    }

    companion object {

        private suspend fun loadEarliestPurchaseTime(screen: PurchaseUnlockedScreen): Long? {
            // The oldest purchase by time decides the member-since date. A failed query and an
            // empty list both give null. The step is PurchaseScreen's, which StepContinuation
            // resumes; its value resumes this function.
            return suspendCoroutine { continuation ->
                val completion = object : SuspendContinuation(null) {
                    // Runs when the step suspended and completed later, passing its result on to
                    // the waiting caller.
                    override fun invokeSuspend(result: Any?): Any? = result.also { continuation.resume(it as Long?) }
                }
                val value = PurchaseScreen.loadEarliestPurchaseTime(screen, completion)
                // A non-suspended return is already the result, so it is resumed here; only one of
                // the two paths resumes.
                if (value !== CoroutineIntrinsics.COROUTINE_SUSPENDED) continuation.resume(value as Long?)
            }
        }
    }
}
