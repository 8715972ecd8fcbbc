/*
 * Checks that a constraint helper passes its own visibility and elevation on to the views named in
 * its referenced ids, leaving the layout's other children alone. The helper is built from an
 * attribute set naming title and icon, set to invisible, with a 4px elevation. Its
 * applyToReferenced is overridden to do nothing, so only the visibility and elevation handling
 * runs. The expected translationZ values show how the elevation is added on each update.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import bitpit.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferencedViewsHelperTest {
    @Test
    public void visibilityAndElevationReachTheReferencedViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.constraint_referenced_ids, "title,icon")
                .addAttribute(android.R.attr.visibility, "invisible")
                .addAttribute(android.R.attr.elevation, "4px")
                .build();
        ReferencedViewsHelper helper = new ReferencedViewsHelper(activity, attributes) {
            @Override
            public void applyToReferenced(ConstraintSet set, int firstSpec, int secondSpec) {
            }
        };
        ConstraintLayout layout = new ConstraintLayout(activity);
        View title = new View(activity);
        title.setId(R.id.title);
        title.setTranslationZ(1);
        View icon = new View(activity);
        icon.setId(R.id.icon);
        View other = new View(activity);
        layout.addView(title);
        layout.addView(icon);
        layout.addView(other);
        layout.addView(helper);

        // Once the layout is attached as content, the referenced views take on the helper's
        // values.
        activity.setContentView(layout);
        assertEquals(View.INVISIBLE, title.getVisibility());
        assertEquals(View.INVISIBLE, icon.getVisibility());
        assertEquals(View.VISIBLE, other.getVisibility());
        // The elevation is added to each view's own translationZ: title goes 1 + 4 = 5, and icon
        // goes 0 + 4 = 4.
        assertEquals(5, title.getTranslationZ(), 0);
        assertEquals(4, icon.getTranslationZ(), 0);

        // setVisibility(VISIBLE) shows the referenced views and adds the elevation again, so icon
        // goes 4 + 4 = 8.
        helper.setVisibility(View.VISIBLE);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(8, icon.getTranslationZ(), 0);
        // setElevation(2) adds the new value on top, 8 + 2 = 10, while the unreferenced view stays
        // at 0.
        helper.setElevation(2);
        assertEquals(10, icon.getTranslationZ(), 0);
        assertEquals(0, other.getTranslationZ(), 0);
    }
}
