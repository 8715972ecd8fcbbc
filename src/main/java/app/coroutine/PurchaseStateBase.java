package app.coroutine;

import android.content.Context;

import bitpit.launcher.R;

/**
 * What the app shows about the pro upgrade: the purchase prompt that stands for a locked feature.
 */
public abstract class PurchaseStateBase {
    public final Context context;

    protected PurchaseStateBase(Context context) {
        this.context = context;
    }

    /** The purchase prompt for the feature: the unlock text, then the pro label unless it is hidden. */
    public StateHolderItem findItem(int featureId, boolean labelHidden) {
        // Null when hidden; getText keeps any styled spans of the string.
        CharSequence label = labelHidden ? null : this.context.getText(R.string.purchase_pro_label);
        // Every feature gets the same unlock text; only featureId differs.
        return new StateHolderItem(featureId, this.context.getText(R.string.purchase_unlock_pro), label);
    }
}
