/*
 * Manages the caption line under a TextInputLayout: an error view and a helper text view placed in
 * a lazily built indicator row, and the changes between showing nothing, the error or the helper
 * text. captionState holds what is shown and pendingCaptionState what should be shown.
 * updateCaptionState moves between them either at once or through an AnimatorSet of fades and
 * slides built by addCaptionAnimators, whose listener finishes the change. Durations and
 * interpolators are read once from the theme, with fixed fallbacks, and indicatorCount lets the
 * row be hidden once its last view is removed.
 */
package app.coroutine;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import bitpit.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class TextInputHelper {
    public boolean errorEnabled;
    public CharSequence errorText;
    public int errorTextAppearance;
    public ColorStateList errorColor;
    public AppCompatTextView errorView;

    public CharSequence helperTextValue;
    public boolean helperTextEnabled;
    public int helperTextAppearance;
    public AppCompatTextView helperTextView;
    public ColorStateList helperTextColor;
    public Typeface typeface;

    public final Context context;
    public AnimatorSet captionAnimator;
    public final TextInputLayout inputLayout;
    /**
     * Number of views currently added through addIndicator; removeIndicator hides the row when it
     * drops to zero.
     */
    public int indicatorCount;
    public LinearLayout indicatorArea;

    public FrameLayout errorFrame;

    public final int captionInDuration;
    public final int captionOutDuration;
    public final int captionOutDurationShort;
    public final TimeInterpolator fastOutSlowInInterpolator;

    public final TimeInterpolator linearOutSlowInInterpolator;

    public final TimeInterpolator linearInterpolator;
    public final float captionTranslationYPx;
    /**
     * Target caption state (0 none, 1 error, 2 helper); captionState is the one currently shown.
     */
    public int pendingCaptionState;
    public CharSequence errorContentDescription;
    public int captionState;
    public int helperTextAppearanceId;

    public TextInputHelper(TextInputLayout layout) {
        this.context = layout.getContext();
        this.inputLayout = layout;
        this.captionTranslationYPx = this.context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        // Fallbacks in milliseconds apply when the theme lacks the attribute: 217 for the
        // slide-in, 167 for each fade.
        this.captionInDuration = AnimationUtils.loadDuration(this.context, R.attr.motionDurationShort4, 217);
        this.captionOutDuration = AnimationUtils.loadDuration(this.context, R.attr.motionDurationMedium4, 167);
        this.captionOutDurationShort = AnimationUtils.loadDuration(this.context, R.attr.motionDurationShort4, 167);
        // This and the next interpolator read the same theme attribute and differ only in their
        // fallback.
        this.fastOutSlowInInterpolator = AnimationUtils.loadInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, MotionInterpolators.fastOutSlowInInterpolator);
        LinearInterpolator linear = MotionInterpolators.linearInterpolator;
        this.linearOutSlowInInterpolator = AnimationUtils.loadInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, linear);
        this.linearInterpolator = AnimationUtils.loadInterpolator(this.context, R.attr.motionEasingLinearInterpolator, linear);
    }

    // Caption state 1 shows the error view, state 2 the helper text view.
    public final TextView getCaptionView(int state) {
        return state != 1 ? (state != 2 ? null : this.helperTextView) : this.errorView;
    }

    public final boolean shouldAnimateCaption(AppCompatTextView textView, CharSequence text) {
        boolean laidOutAndEnabled = this.inputLayout.isLaidOut() && this.inputLayout.isEnabled();
        // No animation is needed when the target equals the current state and the view already
        // shows the text; for example refreshCaption passes an empty string, so an already empty
        // error view in an unchanged state yields false.
        if (this.pendingCaptionState == this.captionState && textView != null && TextUtils.equals(textView.getText(), text)) {
            return false;
        }
        // Otherwise the answer depends only on the layout being laid out and enabled.
        return laidOutAndEnabled;
    }

    /**
     * fromState is the current caption state and toState the target. Equal states return before
     * the layout refresh. The animated path leaves captionState to CaptionAnimatorListener, which
     * is given toState.
     */
    public final void updateCaptionState(final int fromState, int toState, boolean animate) {
        if (fromState == toState) {
            return;
        }
        if (animate) {
            AnimatorSet animatorSet = new AnimatorSet();
            this.captionAnimator = animatorSet;
            ArrayList animators = new ArrayList();
            // Only the views whose state is fromState or toState get animators; the helper view is
            // state 2 and the error view state 1.
            addCaptionAnimators(animators, this.helperTextEnabled, this.helperTextView, 2, fromState, toState);
            addCaptionAnimators(animators, this.errorEnabled, this.errorView, 1, fromState, toState);
            AnimatorUtils.playTogether(animatorSet, animators);
            // The outgoing and incoming views are captured now and passed to the listener together
            // with both states.
            final TextView outgoingView = getCaptionView(fromState);
            final TextView incomingView = getCaptionView(toState);
            animatorSet.addListener(new CaptionAnimatorListener(this, toState, outgoingView, fromState, incomingView));
            animatorSet.start();
        } else if (fromState != toState) {
            if (toState != 0) {
                TextView incomingView = getCaptionView(toState);
                if (incomingView != null) {
                    // Made VISIBLE at full alpha, in case an earlier fade left it transparent.
                    incomingView.setVisibility(0);
                    incomingView.setAlpha(1.0f);
                }
            }
            if (fromState != 0) {
                TextView outgoingView = getCaptionView(fromState);
                if (outgoingView != null) {
                    // INVISIBLE rather than GONE, so the caption keeps its space; hiding the error
                    // also clears its text.
                    outgoingView.setVisibility(4);
                    if (fromState == 1) {
                        outgoingView.setText((CharSequence) null);
                    }
                }
            }
            this.captionState = toState;
        }
        // The layout is refreshed on both paths, after the change has been started or applied:
        // its drawable state update refreshes the label, the edit text background and the box.
        this.inputLayout.refreshDrawableState();
    }

    public final void addIndicator(AppCompatTextView textView, int index) {
        // The row is built on first use: a horizontal LinearLayout appended to the input layout at
        // full width and wrapped height, holding a frame with weight 1 that takes the width left
        // by the other indicators.
        if (this.indicatorArea == null && this.errorFrame == null) {
            LinearLayout linearLayout = new LinearLayout(this.context);
            this.indicatorArea = linearLayout;
            linearLayout.setOrientation(0);
            this.inputLayout.addView(this.indicatorArea, -1, -2);
            this.errorFrame = new FrameLayout(this.context);
            this.indicatorArea.addView(this.errorFrame, new LinearLayout.LayoutParams(0, -2, 1.0f));
            // Padding copies the edit text's, so without an edit text it waits for a later
            // updateIndicatorPadding call.
            if (this.inputLayout.getEditText() != null) {
                updateIndicatorPadding();
            }
        }
        // Indices 0 and 1 share the frame and so overlap there; any other index is appended after
        // the frame at its own wrapped width.
        if (index != 0 && index != 1) {
            this.indicatorArea.addView(textView, new LinearLayout.LayoutParams(-2, -2));
        } else {
            this.errorFrame.setVisibility(0);
            this.errorFrame.addView(textView);
        }
        this.indicatorArea.setVisibility(0);
        this.indicatorCount++;
    }

    public final void updateIndicatorPadding() {
        if (this.indicatorArea == null || this.inputLayout.getEditText() == null) {
            return;
        }
        View editText = this.inputLayout.getEditText();
        Context context = this.context;
        // At a large font scale fixed dimensions replace the edit text's start and end padding and
        // the default top padding; the bottom padding is always 0.
        boolean isLargeFontScale = LocaleUtils.isLargeFontScale(context);
        LinearLayout linearLayout = this.indicatorArea;
        int paddingStart = editText.getPaddingStart();
        if (isLargeFontScale) {
            paddingStart = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
        }
        int paddingTop = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
        if (isLargeFontScale) {
            paddingTop = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
        }
        int paddingEnd = editText.getPaddingEnd();
        if (isLargeFontScale) {
            paddingEnd = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
        }
        linearLayout.setPaddingRelative(paddingStart, paddingTop, paddingEnd, 0);
    }

    public final void refreshCaption() {
        this.errorText = null;
        // Any running transition is cancelled first, so the new one starts from the views' current
        // values.
        cancelCaptionAnimator();
        // Only a shown error changes the target: to helper text when it is enabled and non-empty,
        // else to none; with the helper or nothing shown, the pending state stays as it was.
        if (this.captionState == 1) {
            if (this.helperTextEnabled && !TextUtils.isEmpty(this.helperTextValue)) {
                this.pendingCaptionState = 2;
            } else {
                this.pendingCaptionState = 0;
            }
        }
        updateCaptionState(this.captionState, this.pendingCaptionState, shouldAnimateCaption(this.errorView, ""));
    }

    public final void removeIndicator(AppCompatTextView textView, int index) {
        ViewGroup viewGroup = this.indicatorArea;
        if (viewGroup == null) {
            return;
        }
        ViewGroup frame;
        if ((index == 0 || index == 1) && (frame = this.errorFrame) != null) {
            frame.removeView(textView);
        } else {
            viewGroup.removeView(textView);
        }
        // The count is not clamped, so each removal must pair with an earlier addIndicator; at
        // zero the row becomes GONE and frees its space.
        int remaining = this.indicatorCount - 1;
        this.indicatorCount = remaining;
        if (remaining == 0) {
            this.indicatorArea.setVisibility(8);
        }
    }

    public final void cancelCaptionAnimator() {
        Animator animator = this.captionAnimator;
        // Nothing to cancel before the first animated change has built a set.
        if (animator != null) {
            animator.cancel();
        }
    }

    public final void addCaptionAnimators(ArrayList animators, boolean enabled, AppCompatTextView textView, int viewState, int fromState, int toState) {
        ObjectAnimator animator;
        // A view that is missing, disabled, or neither leaving nor entering gets no animator.
        if (textView != null && enabled) {
            if (viewState == toState || viewState == fromState) {
                boolean incoming = toState == viewState;
                // The entering view fades to alpha 1 over captionOutDuration with the
                // linear-out-slow-in interpolator; the leaving view fades to 0 over
                // captionOutDurationShort with the linear one.
                animator = ObjectAnimator.ofFloat(textView, View.ALPHA, incoming ? 1.0f : 0.0f);
                int outDurationShort = this.captionOutDurationShort;
                animator.setDuration(incoming ? this.captionOutDuration : outDurationShort);
                TimeInterpolator timeInterpolator = this.linearOutSlowInInterpolator;
                if (!incoming) {
                    timeInterpolator = this.linearInterpolator;
                }
                animator.setInterpolator(timeInterpolator);
                // When switching from another caption, the entering fade and the slide below wait
                // captionOutDurationShort, so they begin after the outgoing fade; with fallbacks,
                // error to helper fades the error out over 0 to 167 ms, fades the helper in over
                // 167 to 334 ms and slides it from -captionTranslationYPx to 0 over 167 to 384 ms.
                // Coming from state 0 there is no delay and no slide.
                if (toState == viewState && fromState != 0) {
                    animator.setStartDelay(outDurationShort);
                }
                animators.add(animator);
                if (toState == viewState && fromState != 0) {
                    animator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, -this.captionTranslationYPx, 0.0f);
                    animator.setDuration(this.captionInDuration);
                    animator.setInterpolator(this.fastOutSlowInInterpolator);
                    animator.setStartDelay(outDurationShort);
                    animators.add(animator);
                }
            }
        }
    }
}
