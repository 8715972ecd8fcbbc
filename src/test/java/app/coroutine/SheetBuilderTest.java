/*
 * Robolectric tests for SheetBuilder, which collects sheet entries in its items list. They check
 * that each add method appends entries numbered by position, with the expected text, role and
 * layout. They check the learn-more text's icon and link spans, and that the link starts an
 * activity for its URL. They check that the title can be set only once and that addStateButton
 * follows the store's purchase answer. They also check how updateItems treats matching, frozen and
 * non-matching value items.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.view.ContextThemeWrapper;

import bitpit.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SheetBuilderTest {
    private final SheetHost host = new SheetHost(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    /**
     * An empty callback is enough, since the tests check only how entries are built and never
     * trigger an action.
     */
    private final ActionCallback callback = new ActionCallback() {
    };

    @Before
    public void storeAnswersUnpaid() {
        // Resets the purchase answer before each test, because one test switches it to true.
        StoreBillingClient.setPurchasedForTest(false);
    }

    private SheetBuilder builder() {
        // Each call makes a new builder over the shared host, so no test sees another test's
        // entries.
        return new SheetBuilder(null, host, new ScreenContext(host));
    }

    /**
     * Text, role and layout resource together tell the primary and secondary buttons apart.
     */
    private static void assertButton(Object entry, String text, ButtonRole role, int layoutId) {
        SheetButton button = (SheetButton) entry;
        assertEquals(text, button.text.toString());
        assertEquals(role, button.role);
        assertEquals(layoutId, button.layoutId);
    }

    @Test
    public void addsEntriesInOrderEachWithItsPosition() {
        SheetBuilder builder = builder();
        builder.addNegativeButton("Cancel", callback);
        builder.addPositiveButton("Buy", "PRO", callback);
        builder.addItem(7, null);
        builder.addDivider();
        builder.addLearnMoreLink("Hi", "https://example.com/help");
        // The toggle adds two buttons, which is why six add calls yield seven entries.
        builder.addToggleButton(true, null, callback);

        assertEquals(7, builder.items.size());
        for (int i = 0; i < 7; i++) {
            assertEquals(i, ((SheetEntry) builder.items.get(i)).position);
        }
        assertButton(builder.items.get(0), "Cancel", ButtonRole.NEGATIVE, R.layout.dialog_sheet_button_secondary);
        // The positive button joins its label and badge with a space, giving "Buy PRO".
        assertButton(builder.items.get(1), "Buy PRO", ButtonRole.POSITIVE, R.layout.dialog_sheet_button_primary);
        assertEquals(7, ((SheetItemEntry) builder.items.get(2)).itemId);
        assertTrue(builder.items.get(3) instanceof SheetDividerItem);

        Spanned link = (Spanned) ((SheetTextItem) builder.items.get(4)).text;
        // The text is "Hi", a space, an icon placeholder at offset 3, a separator at offset 4 and
        // then the link words. The span checks below pin the icon to 3..4 and the link to 5
        // through the end.
        assertEquals("Hi ?\u202fLearn more", link.toString());
        CenteredImageSpan icon = link.getSpans(0, link.length(), CenteredImageSpan.class)[0];
        assertEquals(3, link.getSpanStart(icon));
        assertEquals(4, link.getSpanEnd(icon));
        LinkSpan linkSpan = link.getSpans(0, link.length(), LinkSpan.class)[0];
        assertEquals(5, link.getSpanStart(linkSpan));
        assertEquals(link.length(), link.getSpanEnd(linkSpan));
        // Clicking with a null view must still start an activity carrying the URL as its data,
        // which Robolectric records as the next started activity.
        linkSpan.onClick(null);
        assertEquals("https://example.com/help",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        assertButton(builder.items.get(5), "Keep enabled", ButtonRole.POSITIVE, R.layout.dialog_sheet_button_primary);
        // Given true as the current state, the positive button reads "Keep enabled" and carries
        // choice 0, and the negative button carries choice 1.
        assertEquals(0, ((ToggleAction) ((SheetButton) builder.items.get(5)).action).choice);
        assertButton(builder.items.get(6), "Disable", ButtonRole.NEGATIVE, R.layout.dialog_sheet_button_secondary);
        assertEquals(1, ((ToggleAction) ((SheetButton) builder.items.get(6)).action).choice);
    }

    @Test
    public void titleMayBeSetOnlyOnce() {
        SheetBuilder builder = builder();
        builder.setTitle("Badges");
        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class, () -> builder.setTitle("Badges"));
        assertEquals("Title already set", thrown.getMessage());
    }

    @Test
    public void stateButtonOffersThePurchasePromptUntilProIsBought() {
        SheetBuilder locked = builder();
        // With false as the current state, the negative button reads "Keep disabled" in both the
        // locked and the unlocked build.
        locked.addStateButton(new DefaultStateProvider(host), new PurchaseState(host), false, null, callback);
        assertEquals(2, locked.items.size());
        // While unpaid, the positive button becomes a purchase prompt backed by a StateAction, and
        // its label plus badge gives "Unlock with Pro PRO".
        assertButton(locked.items.get(0), "Unlock with Pro PRO", ButtonRole.POSITIVE, R.layout.dialog_sheet_button_primary);
        assertTrue(((SheetButton) locked.items.get(0)).action instanceof StateAction);
        assertButton(locked.items.get(1), "Keep disabled", ButtonRole.NEGATIVE, R.layout.dialog_sheet_button_secondary);

        // A fresh builder gets the same call, so only the purchase answer differs between the two
        // runs.
        StoreBillingClient.setPurchasedForTest(true);
        SheetBuilder unlocked = builder();
        unlocked.addStateButton(new DefaultStateProvider(host), new PurchaseState(host), false, null, callback);
        assertEquals(2, unlocked.items.size());
        assertButton(unlocked.items.get(0), "Enable", ButtonRole.POSITIVE, R.layout.dialog_sheet_button_primary);
        assertButton(unlocked.items.get(1), "Keep disabled", ButtonRole.NEGATIVE, R.layout.dialog_sheet_button_secondary);
    }

    @Test
    public void updateItemsReplacesMatchingValueItemsButKeepsFrozenOnes() {
        SheetBuilder builder = builder();
        SheetEntry fresh = new SheetDividerItem(0);
        SheetValueItem frozen = new SheetValueItem("wifi", new SheetDividerItem(1), true, 1);
        SheetValueItem other = new SheetValueItem("gps", new SheetDividerItem(2), false, 2);
        builder.items.add(new SheetValueItem("wifi", fresh, false, 0));
        builder.items.add(frozen);
        builder.items.add(other);

        // The unfrozen "wifi" item is replaced by the entry it wraps, so slot 0 becomes fresh
        // itself. The frozen "wifi" item and the "gps" item stay the same objects, and the size
        // stays 3.
        builder.updateItems("wifi");
        assertEquals(3, builder.items.size());
        assertSame(fresh, builder.items.get(0));
        assertSame(frozen, builder.items.get(1));
        assertSame(other, builder.items.get(2));
    }
}
