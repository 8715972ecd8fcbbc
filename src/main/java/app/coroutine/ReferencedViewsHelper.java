/*
 * ConstraintLayout helper that can push its own visibility and elevation onto the views it
 * references, which are listed in mIds and counted by mCount. readAttributes turns the two update
 * flags on from XML, and onAttachedToWindow applies them once the helper is in a ConstraintLayout.
 * Each pre-layout pass delegates to applyLayout. Changes to visibility or elevation call
 * refreshViews after updating the helper itself. Subclasses supply applyToReferenced to edit a
 * ConstraintSet for the referenced views.
 */
package app.coroutine;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public abstract class ReferencedViewsHelper extends ConstraintHelper {
    /**
     * Set only from XML in readAttributes; while false, the helper's elevation is never added to
     * referenced views.
     */
    public boolean updateElevation;
    /**
     * Set only from XML in readAttributes; while false, referenced views keep their own
     * visibility.
     */
    public boolean updateVisibility;

    public abstract void applyToReferenced(ConstraintSet set, int firstSpec, int secondSpec);

    public ReferencedViewsHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void updatePreLayout(ConstraintLayout constraintLayout) {
        applyLayout(constraintLayout);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.updateVisibility || this.updateElevation) {
            ViewParent parent = getParent();
            // Ids can be resolved only through a ConstraintLayout parent; with any other parent
            // nothing is propagated.
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // Propagate this helper's visibility and elevation to the referenced views.
                for (int i = 0; i < this.mCount; i++) {
                    int id = this.mIds[i];
                    View view = constraintLayout.getViewById(id);
                    // Ids with no matching child view are skipped.
                    if (view != null) {
                        if (this.updateVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to the view's current translationZ. For example, 2
                        // plus 4 gives 6. An elevation of zero or less is ignored.
                        if (this.updateElevation && elevation > 0.0F) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void readAttributes(AttributeSet attrs) {
        super.readAttributes(attrs);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ConstraintStyleable.attrs);
            int indexCount = typedArray.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = typedArray.getIndex(i);
                // Indices are positions in ConstraintStyleable.attrs; only these two set flags,
                // and all other attributes are left to the superclass.
                if (index == 6) {
                    this.updateVisibility = true;
                } else if (index == 22) {
                    this.updateElevation = true;
                }
            }
            // The TypedArray goes back to the shared pool and must not be read after this.
            typedArray.recycle();
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // The helper's own elevation is updated before refreshViews runs.
        refreshViews();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        refreshViews();
    }
}
