/*
 * Collects the entries of a sheet in an ordered list. Buttons, dividers and items are appended
 * with the current list size as their position, so callers must add them in display order. The
 * toggle and state helpers add a positive and negative button pair whose labels depend on an
 * enabled flag. updateItems swaps matching value items in place, and the title may be set only
 * once.
 */
package app.coroutine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import bitpit.launcher.R;
import bitpit.launcher.ui.ButtonDefaultBackground;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class SheetBuilder {
    /**
     * Ordered entries. Each add records the list size at insertion as the entry's position, so the
     * first entry gets 0.
     */
    public final ArrayList items;
    /**
     * Counter used only by nextItem and independent of the size of items.
     */
    public int nextIndex;
    public ActionCallback callback;
    public final SheetOwner owner;
    public final SheetHost context;
    public final ScreenContext theme;
    public int defaultIndex = 0;

    public SheetStyle style;
    public String tag;
    public boolean visible = true;
    public boolean flagged = true;
    public String message;
    public boolean actionQueued;
    public CharSequence title;
    public boolean cancelable;
    public boolean interactive;

    public SheetBuilder(SheetOwner sheetOwner, SheetHost sheetHost, ScreenContext screenContext) {
        this.owner = sheetOwner;
        this.context = sheetHost;
        this.theme = screenContext;
        this.items = new ArrayList();
    }

    public final void updateItems(Object value) {
        int index = 0;
        // ArrayList.set does not change the list's structure, so replacing elements during this
        // for-each loop does not trigger a concurrent-modification failure.
        for (Object element : this.items) {
            int next = index + 1;
            // Guards against the index counter wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            SheetEntry entry = (SheetEntry) element;
            if (entry instanceof SheetValueItem) {
                SheetValueItem valueItem = (SheetValueItem) entry;
                // Only unfrozen value items whose value equals the argument are replaced by their
                // getItemData result at the same index. All other entries stay as they are.
                if (Equality.areEqual(valueItem.value, value) && !valueItem.frozen) {
                    this.items.set(index, valueItem.getItemData());
                }
            }
            index = next;
        }
    }

    public final void addNegativeButton(CharSequence text, ActionCallback actionCallback) {
        // Uses the secondary layout. Its position is the current size, so the entry is 2 when two
        // entries already exist.
        this.items.add(new SheetButton(text, this.items.size(), R.layout.dialog_sheet_button_secondary, ButtonRole.NEGATIVE, actionCallback));
    }

    public final void addPositiveButton(CharSequence text, CharSequence label, ActionCallback actionCallback) {
        ButtonDefaultBackground.Companion.getClass();
        // Text and label are joined into one caption, which is shown with the primary layout.
        this.items.add(new SheetButton(SheetTextUtils.join(text, label), this.items.size(), R.layout.dialog_sheet_button_primary, ButtonRole.POSITIVE, actionCallback));
    }

    public final void addItem(int itemId, ItemSource itemSource) {
        this.items.add(new SheetItemEntry(itemId, itemSource, this.items.size()));
    }

    public final void addDivider() {
        this.items.add(new SheetDividerItem(this.items.size()));
    }

    public final SheetIndexItem nextItem(int value) {
        // Returns the counter's current value and then increments it, so the first call gives 0
        // and the next gives 1.
        int index = this.nextIndex;
        this.nextIndex = index + 1;
        return new SheetIndexItem(value, index, null);
    }

    public final void addLearnMoreLink(CharSequence text, String url) {
        // Builds the text, a space, an icon placeholder, a narrow space and the learn-more label,
        // then links only the label to url.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        builder.append(' ');
        final Context ctx = this.context;
        Drawable externIcon = ctx.getDrawable(R.drawable.ic_unthemed_launch);
        CenteredImageSpan centeredSpan = new CenteredImageSpan(externIcon, 1.2f, true);

        final int iconStart = builder.length();
        final CharSequence linkLabel = ctx.getText(R.string.button_learn_more);
        // "?" is the placeholder replaced by the icon span, followed by a narrow no-break space
        builder.append("?").append('\u202f').append(linkLabel);

        // For text "Hi", "Hi " has length 3, so iconStart is 3. The link then runs from 5 to 5
        // plus the label length, skipping the placeholder and the narrow space.
        int end = iconStart + 2 + linkLabel.length();
        // Text typed at a span's start joins it; text typed at its end stays outside.
        builder.setSpan(new LinkSpan(new ConfigLoadBlock(ctx, 29, url)), iconStart + 2, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(centeredSpan, iconStart, iconStart + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SheetHelper.attachText(this, builder, 10);
    }

    public final void addToggleButton(boolean enabled, ItemSource itemSource, ActionCallback actionCallback) {
        // Both actions share enabled, the callback and the source, and differ only in the last
        // argument, 0 or 1.
        ToggleAction enableAction = new ToggleAction(enabled, actionCallback, itemSource, null, 0);
        // When enabled is true, the buttons read keep-enabled and disable. When it is false, they
        // read enable and keep-disabled.
        int enableLabel = enabled ? R.string.button_keep_enabled : R.string.button_enable;
        final Context ctx = this.context;
        SheetHelper.addPositiveButton(this, ctx.getText(enableLabel), enableAction, 2);

        ToggleAction disableAction = new ToggleAction(enabled, actionCallback, itemSource, null, 1);
        int disableLabel = enabled ? R.string.button_disable : R.string.button_keep_disabled;
        addNegativeButton(ctx.getText(disableLabel), disableAction);
    }

    public final void addStateButton(StateProvider stateProvider, PurchaseState purchaseState, boolean enabled, ToggleItemSource itemSource, ActionCallback actionCallback) {
        this.actionQueued = true;
        // stateProvider must be a DefaultStateProvider or the cast throws. An enabled state gets
        // the full toggle pair; otherwise the disabled notice plus a disable-style negative button
        // are added.
        if (((DefaultStateProvider) stateProvider).getState().enabled) {
            addToggleButton(enabled, itemSource, actionCallback);
        } else {
            addDisabledNotice(purchaseState);
            ToggleAction disableAction = new ToggleAction(enabled, actionCallback, itemSource, null);
            int disableLabel = enabled ? R.string.button_disable : R.string.button_keep_disabled;
            this.addNegativeButton(this.context.getText(disableLabel), disableAction);
        }
    }

    public final void addDisabledNotice(PurchaseState purchaseState) {
        this.actionQueued = true;
        // Takes the state item returned by findItem(4, false) and uses its first and second parts
        // as the positive button's caption.
        StateHolderItem stateItem = ((PurchaseStateBase) purchaseState).findItem(4, false);
        StateAction goAction = new StateAction(stateItem, null, 1);
        addPositiveButton(stateItem.first, stateItem.second, goAction);
    }

    public final void setTitle(CharSequence title) {
        // The title can be written once. A second call throws, unless the earlier value was null.
        if (this.title != null) {
            throw new IllegalArgumentException("Title already set");
        }
        this.title = title;
    }
}
