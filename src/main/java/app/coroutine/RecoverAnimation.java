package app.coroutine;

import android.animation.ValueAnimator;

/**
 * Moves a released item from its offset back to its place; x and y hold the offset drawn now.
 */
public final class RecoverAnimation implements ValueAnimator.AnimatorUpdateListener {
    public final ScrollItem viewHolder;
    public final int actionState;
    public final float startX;
    public final float startY;
    /**
     * Counts from 1 down to 0, the share of the offset still left.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
    public float x;
    public float y;
    /** Set when a new gesture takes the item over, so the end of the animation leaves it alone. */
    public boolean overridden;

    public RecoverAnimation(ScrollItem viewHolder, int actionState, float startX, float startY) {
        this.viewHolder = viewHolder;
        this.actionState = actionState;
        this.startX = startX;
        this.startY = startY;
        // Starts at the full offset, so x and y are right before the first frame.
        this.x = startX;
        this.y = startY;
        this.animator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float remaining = (Float) animation.getAnimatedValue();
        // For example, startX 200 with 0.25 remaining draws at 50.
        this.x = this.startX * remaining;
        this.y = this.startY * remaining;
        this.viewHolder.itemView.setTranslationX(this.x);
        this.viewHolder.itemView.setTranslationY(this.y);
    }
}
