/*
 * Robolectric tests for TextInputHelper over a TextInputLayout that holds one EditText, with the
 * error and helper caption views assigned directly. They check that adding indicators builds the
 * indicator row and that removing the last one hides it. They check that the row's padding comes
 * from the EditText or, at a larger font scale, from the large-font dimensions. They also check
 * how updateCaptionState and refreshCaption move between caption states 0, 1 and 2, with and
 * without the animator.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import bitpit.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TextInputHelperTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final TextInputLayout layout = new TextInputLayout(context);
    private final EditText editText = new EditText(context);
    private final AppCompatTextView errorView = new AppCompatTextView(context);
    private final AppCompatTextView helperView = new AppCompatTextView(context);
    private final TextInputHelper helper;

    public TextInputHelperTest() {
        // Start and end padding differ, at 11 and 13, so the tests can see that the indicator row
        // copies each side.
        editText.setPaddingRelative(11, 0, 13, 0);
        layout.addView(editText);
        helper = new TextInputHelper(layout);
        // Both captions are enabled and given views by hand, with the texts "Wrong" and "Help"
        // that later checks look for.
        helper.errorEnabled = true;
        helper.errorView = errorView;
        helper.helperTextEnabled = true;
        helper.helperTextView = helperView;
        errorView.setText("Wrong");
        helperView.setText("Help");
    }

    private int px(int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    @Test
    public void addIndicatorBuildsTheRowAndRemoveIndicatorHidesIt() {
        AppCompatTextView counter = new AppCompatTextView(context);
        // Index 0 places the view inside the error frame, while index 2 places it straight in the
        // indicator row.
        helper.addIndicator(errorView, 0);
        helper.addIndicator(counter, 2);
        assertSame(helper.errorFrame, errorView.getParent());
        assertSame(helper.indicatorArea, counter.getParent());
        assertSame(layout, helper.indicatorArea.getParent());
        assertEquals(View.VISIBLE, helper.indicatorArea.getVisibility());
        assertEquals(11, helper.indicatorArea.getPaddingStart());
        assertEquals(px(R.dimen.material_helper_text_default_padding_top), helper.indicatorArea.getPaddingTop());
        assertEquals(13, helper.indicatorArea.getPaddingEnd());

        // Removing one of two indicators keeps the row visible; removing the last one hides it as
        // GONE.
        helper.removeIndicator(errorView, 0);
        assertEquals(View.VISIBLE, helper.indicatorArea.getVisibility());
        helper.removeIndicator(counter, 2);
        assertEquals(View.GONE, helper.indicatorArea.getVisibility());
    }

    @Test
    @Config(fontScale = 1.3f)
    public void paddingTakesTheLargeFontDimensions() {
        helper.addIndicator(errorView, 0);
        int horizontal = px(R.dimen.material_helper_text_font_1_3_padding_horizontal);
        assertEquals(horizontal, helper.indicatorArea.getPaddingStart());
        assertEquals(px(R.dimen.material_helper_text_font_1_3_padding_top), helper.indicatorArea.getPaddingTop());
        assertEquals(horizontal, helper.indicatorArea.getPaddingEnd());
    }

    @Test
    public void updateCaptionStateShowsTheIncomingCaptionAndHidesTheOutgoingOne() {
        // Going from 0 to 1 shows the error view. Going on from 1 to 2 hides it as INVISIBLE,
        // empties its text and shows the helper view.
        helper.updateCaptionState(0, 1, false);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(1, helper.captionState);

        helper.updateCaptionState(1, 2, false);
        assertEquals(View.INVISIBLE, errorView.getVisibility());
        assertEquals("", errorView.getText().toString());
        assertEquals(View.VISIBLE, helperView.getVisibility());
        assertEquals(2, helper.captionState);
    }

    @Test
    public void animatedCaptionChangeEndsInTheNewState() {
        // Starting in state 1 with the helper hidden gives the animated change something to
        // reveal.
        helper.captionState = 1;
        helperView.setVisibility(View.INVISIBLE);
        helper.updateCaptionState(1, 2, true);
        // The incoming helper is made visible as soon as the animated change starts, before the
        // animator ends.
        assertEquals(View.VISIBLE, helperView.getVisibility());
        // Ending the animator must clear the field, set state 2, hide and empty the error view,
        // and leave the helper at full alpha with no vertical offset.
        helper.captionAnimator.end();
        assertNull(helper.captionAnimator);
        assertEquals(2, helper.captionState);
        assertEquals(View.INVISIBLE, errorView.getVisibility());
        assertEquals("", errorView.getText().toString());
        assertEquals(1.0f, helperView.getAlpha(), 0f);
        assertEquals(0f, helperView.getTranslationY(), 0f);
    }

    @Test
    public void equalCaptionStatesDoNothing() {
        helper.captionState = 2;
        // Equal from and to states create no animator and leave the error text untouched.
        helper.updateCaptionState(2, 2, true);
        assertNull(helper.captionAnimator);
        assertEquals("Wrong", errorView.getText().toString());
    }

    @Test
    public void refreshCaptionFallsBackToHelperTextOrNone() {
        helper.updateCaptionState(0, 1, false);
        // With helper text set, refreshCaption picks state 2 even though state 1 was showing; with
        // helper text null it picks 0 and the error view ends up hidden.
        helper.helperTextValue = "Help";
        helper.refreshCaption();
        assertEquals(2, helper.captionState);
        assertEquals(View.VISIBLE, helperView.getVisibility());

        helper.updateCaptionState(2, 1, false);
        helper.helperTextValue = null;
        helper.refreshCaption();
        assertEquals(0, helper.captionState);
        assertEquals(View.INVISIBLE, errorView.getVisibility());
    }
}
