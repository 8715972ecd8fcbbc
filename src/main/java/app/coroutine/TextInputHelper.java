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
import java.util.WeakHashMap;

/**
 * Manages the error and helper caption views shown under a TextInputLayout. Caption state 0 shows
 * neither view, state 1 the error view and state 2 the helper text view.
 */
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
    public int pendingCaptionState;
    public CharSequence errorContentDescription;
    public int captionState;
    public int helperTextAppearanceId;

    public TextInputHelper(TextInputLayout layout) {
        this.context = layout.getContext();
        this.inputLayout = layout;
        this.captionTranslationYPx = this.context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        // The fallback durations in ms apply when the theme lacks the motion attribute.
        this.captionInDuration = AnimationUtils.loadDuration(this.context, R.attr.motionDurationShort4, 217);
        this.captionOutDuration = AnimationUtils.loadDuration(this.context, R.attr.motionDurationMedium4, 167);
        this.captionOutDurationShort = AnimationUtils.loadDuration(this.context, R.attr.motionDurationShort4, 167);
        this.fastOutSlowInInterpolator = AnimationUtils.loadInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, MotionInterpolators.fastOutSlowInInterpolator);
        LinearInterpolator lInt = MotionInterpolators.linearInterpolator;
        this.linearOutSlowInInterpolator = AnimationUtils.loadInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, lInt);
        this.linearInterpolator = AnimationUtils.loadInterpolator(this.context, R.attr.motionEasingLinearInterpolator, lInt);
    }

    // Caption state 1 shows the error view, state 2 the helper text view.
    public final TextView getCaptionView(int i) {
        return i != 1 ? (i != 2 ? null : this.helperTextView) : this.errorView;
    }

    public final boolean shouldAnimateCaption(AppCompatTextView textView, CharSequence charSequence) {
        TextInputLayout textInputLayout = this.inputLayout;
        WeakHashMap weakHashMap = ViewUtils.tags;
        boolean z = textInputLayout.isLaidOut() && this.inputLayout.isEnabled();
        // Animation is skipped when no state change is pending and the view already shows this
        // text. Otherwise it runs only while the layout is laid out and enabled.
        if (this.pendingCaptionState == this.captionState && textView != null && TextUtils.equals(textView.getText(), charSequence)) {
            return false;
        }
        return z;
    }

    /**
     * i is the current caption state and i2 the target. Equal states return before the layout
     * refresh. The animated path leaves captionState to CaptionAnimatorListener, which is given
     * i2.
     */
    public final void updateCaptionState(final int i, int i2, boolean z) {
        if (i == i2) {
            return;
        }
        if (z) {
            AnimatorSet animatorSet = new AnimatorSet();
            this.captionAnimator = animatorSet;
            ArrayList arrayList = new ArrayList();
            // Each call adds animators only when its view is enabled, non-null and is either the
            // outgoing or the incoming caption.
            addCaptionAnimators(arrayList, this.helperTextEnabled, this.helperTextView, 2, i, i2);
            addCaptionAnimators(arrayList, this.errorEnabled, this.errorView, 1, i, i2);
            AnimatorUtils.playTogether(animatorSet, arrayList);
            final TextView captionView = getCaptionView(i);
            final TextView captionView2 = getCaptionView(i2);
            animatorSet.addListener(new CaptionAnimatorListener(this, i2, captionView, i, captionView2));
            animatorSet.start();
        } else if (i != i2) {
            if (i2 != 0) {
                TextView captionView2 = getCaptionView(i2);
                if (captionView2 != null) {
                    captionView2.setVisibility(0);
                    captionView2.setAlpha(1.0f);
                }
            }
            if (i != 0) {
                TextView captionView3 = getCaptionView(i);
                if (captionView3 != null) {
                    // INVISIBLE keeps the view's layout space, unlike GONE. Error text is cleared
                    // only when the error caption leaves.
                    captionView3.setVisibility(4);
                    if (i == 1) {
                        captionView3.setText((CharSequence) null);
                    }
                }
            }
            this.captionState = i2;
        }
        // The layout is refreshed on both paths, after the change has been started or applied:
        // its drawable state update refreshes the label, the edit text background and the box.
        TextInputLayout textInputLayout = this.inputLayout;
        textInputLayout.refreshDrawableState();
    }

    public final void addIndicator(AppCompatTextView textView, int i) {
        // The indicator row is built once. It is a full-width, wrap-height horizontal row in which
        // errorFrame, with width 0 and weight 1, takes the space left by the other indicators.
        if (this.indicatorArea == null && this.errorFrame == null) {
            LinearLayout linearLayout = new LinearLayout(this.context);
            this.indicatorArea = linearLayout;
            linearLayout.setOrientation(0);
            this.inputLayout.addView(this.indicatorArea, -1, -2);
            this.errorFrame = new FrameLayout(this.context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            this.indicatorArea.addView(this.errorFrame, layoutParams);
            if (this.inputLayout.getEditText() != null) {
                updateIndicatorPadding();
            }
        }
        // Indexes 0 and 1 share errorFrame. Any other index is appended to the row at its wrapped
        // size.
        if (i != 0 && i != 1) {
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            this.indicatorArea.addView(textView, layoutParams2);
        } else {
            this.errorFrame.setVisibility(0);
            this.errorFrame.addView(textView);
        }
        this.indicatorArea.setVisibility(0);
        // removeIndicator hides the row when this count drops to 0, so adds and removes must pair.
        this.indicatorCount++;
    }

    public final void updateIndicatorPadding() {
        // This does nothing until the row exists and an edit text is attached. addIndicator calls
        // it again once both hold.
        if (this.indicatorArea == null || this.inputLayout.getEditText() == null) {
            return;
        }
        View editText = this.inputLayout.getEditText();
        Context context = this.context;
        boolean isLargeFontScale = LocaleUtils.isLargeFontScale(context);
        LinearLayout linearLayout = this.indicatorArea;
        WeakHashMap weakHashMap = ViewUtils.tags;
        int paddingStart = editText.getPaddingStart();
        // At large font scale, fixed dimensions replace the edit text's horizontal padding. Bottom
        // padding is always 0.
        if (isLargeFontScale) {
            paddingStart = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
        }
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
        int i2 = dimensionPixelSize;
        if (isLargeFontScale) {
            i2 = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
        }
        int paddingEnd = editText.getPaddingEnd();
        if (isLargeFontScale) {
            paddingEnd = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
        }
        linearLayout.setPaddingRelative(paddingStart, i2, paddingEnd, 0);
    }

    public final void refreshCaption() {
        // Clearing the error cancels any running caption animation first. Only when the error is
        // showing does it fall back to non-empty enabled helper text, or else to no caption.
        this.errorText = null;
        cancelCaptionAnimator();
        if (this.captionState == 1) {
            if (this.helperTextEnabled && !TextUtils.isEmpty(this.helperTextValue)) {
                this.pendingCaptionState = 2;
            } else {
                this.pendingCaptionState = 0;
            }
        }
        updateCaptionState(this.captionState, this.pendingCaptionState, shouldAnimateCaption(this.errorView, ""));
    }

    public final void removeIndicator(AppCompatTextView textView, int i) {
        ViewGroup viewGroup = this.indicatorArea;
        if (viewGroup == null) {
            return;
        }
        ViewGroup frame;
        // Indexes 0 and 1 were added to errorFrame. If the frame is null, removal falls back to
        // the row.
        if ((i == 0 || i == 1) && (frame = this.errorFrame) != null) {
            frame.removeView(textView);
        } else {
            viewGroup.removeView(textView);
        }
        int i2 = this.indicatorCount - 1;
        this.indicatorCount = i2;
        LinearLayout linearLayout = this.indicatorArea;
        if (i2 == 0) {
            linearLayout.setVisibility(8);
        }
    }

    public final void cancelCaptionAnimator() {
        Animator animator = this.captionAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    public final void addCaptionAnimators(ArrayList arrayList, boolean z, AppCompatTextView textView, int i, int i2, int i3) {
        ObjectAnimator ofFloat;
        if (textView != null && z) {
            if (i == i3 || i == i2) {
                // The incoming view fades in over captionOutDuration with linear-out-slow-in
                // easing. The outgoing view fades out linearly over captionOutDurationShort.
                boolean z2 = i3 == i;
                ofFloat = ObjectAnimator.ofFloat(textView, View.ALPHA, z2 ? 1.0f : 0.0f);
                int i4 = this.captionOutDurationShort;
                long j = z2 ? this.captionOutDuration : i4;
                ofFloat.setDuration(j);
                TimeInterpolator timeInterpolator = this.linearOutSlowInInterpolator;
                if (!z2) {
                    timeInterpolator = this.linearInterpolator;
                }
                ofFloat.setInterpolator(timeInterpolator);
                // An incoming view that replaces a shown caption waits for the outgoing fade and
                // slides from -captionTranslationYPx to 0. With the fallback durations, it starts
                // at 167 ms and slides over 217 ms.
                if (i3 == i && i2 != 0) {
                    ofFloat.setStartDelay(i4);
                }
                arrayList.add(ofFloat);
                if (i3 == i && i2 != 0) {
                    float f = -this.captionTranslationYPx;
                    ofFloat = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, f, 0.0f);
                    ofFloat.setDuration(this.captionInDuration);
                    ofFloat.setInterpolator(this.fastOutSlowInInterpolator);
                    ofFloat.setStartDelay(i4);
                    arrayList.add(ofFloat);
                }
            }
        }
    }
}
