package app.coroutine;

import android.content.Context;

/**
 * The purchase state as the app store gives it when this is made: enabled once pro is bought.
 */
public class PurchaseState extends PurchaseStateBase {
    public final boolean enabled;

    public PurchaseState(Context context) {
        super(context);
        // Read once at construction; later purchases don't change this flag.
        this.enabled = StoreBillingClient.isPurchased();
    }
}
