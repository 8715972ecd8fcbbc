package app.coroutine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout helper that passes its own visibility and elevation on to the views that it
 * references. The referenced ids come from its constraint_referenced_ids attribute, read by the
 * served helper.
 */
public abstract class ConstraintHelper extends androidx.constraintlayout.widget.ConstraintHelper {
    public ConstraintHelper(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    protected void init(AttributeSet set) {
        // Init goes through readAttributes, so a subclass that overrides it changes what init
        // reads.
        readAttributes(set);
    }

    public void readAttributes(AttributeSet set) {
        // Calls the library's init, not this class's, so this never loops back into init.
        super.init(set);
    }

    /**
     * Gives the referenced views of constraintLayout this helper's visibility, and adds its
     * elevation, when positive, to their translationZ.
     */
    public void applyLayout(ConstraintLayout constraintLayout) {
        int visibility = getVisibility();
        float elevation = getElevation();
        // mCount bounds the read of mIds; slots past it are ignored.
        for (int i = 0; i < this.mCount; i++) {
            View view = constraintLayout.getViewById(this.mIds[i]);
            // An id with no view in this layout is skipped.
            if (view != null) {
                view.setVisibility(visibility);
                // Added on every call, so applying twice raises translationZ twice. Example:
                // elevation 4 on translationZ 2 gives 6, then 10.
                if (elevation > 0.0F) {
                    view.setTranslationZ(view.getTranslationZ() + elevation);
                }
            }
        }
    }

    /**
     * Applies this helper's visibility and elevation again, when it is in a ConstraintLayout.
     */
    public void refreshViews() {
        ViewParent parent = getParent();
        // Outside a ConstraintLayout, nothing happens.
        if (parent instanceof ConstraintLayout) {
            applyLayout((ConstraintLayout) parent);
        }
    }
}
