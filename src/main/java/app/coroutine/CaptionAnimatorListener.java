package app.coroutine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

/**
 * Ends an animated caption change of TextInputHelper: the incoming caption shows as the animation
 * starts; at its end the helper's state becomes captionToShow, the outgoing view is hidden (error
 * text cleared) and the incoming one rests in place.
 */
public final class CaptionAnimatorListener extends AnimatorListenerAdapter {
    public final TextInputHelper helper;
    public final int captionToShow;
    public final TextView captionViewToHide;
    public final int captionToHide;
    public final TextView captionViewToShow;

    public CaptionAnimatorListener(TextInputHelper helper, int captionToShow, TextView captionViewToHide, int captionToHide, TextView captionViewToShow) {
        this.helper = helper;
        this.captionToShow = captionToShow;
        this.captionViewToHide = captionViewToHide;
        this.captionToHide = captionToHide;
        this.captionViewToShow = captionViewToShow;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Either view may be null; a null view is skipped both at start and at end.
        if (this.captionViewToShow != null) {
            this.captionViewToShow.setVisibility(0);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The state changes only when the animation ends, so it names the old caption until then.
        this.helper.captionState = this.captionToShow;
        // The helper drops its reference to this animation once it has finished.
        this.helper.captionAnimator = null;
        if (this.captionViewToHide != null) {
            // 4 is View.INVISIBLE, so the view keeps its space in the layout; the 0 at start is
            // View.VISIBLE.
            this.captionViewToHide.setVisibility(4);
            // Only caption state 1 loses its text when hidden; other hidden captions keep theirs.
            if (this.captionToHide == 1) {
                this.captionViewToHide.setText(null);
            }
        }
        if (this.captionViewToShow != null) {
            // Resets the offset and fade the animation applied, so the shown caption ends fully
            // opaque at its resting place.
            this.captionViewToShow.setTranslationY(0.0f);
            this.captionViewToShow.setAlpha(1.0f);
        }
    }
}
