package app.coroutine;

/**
 * The app's products in the store: what the billing service reports as bought.
 */
public class ProductRepository {
    /** Asks the store for the purchases; the listener gets their list, or the query's failure. */
    public void queryPurchases(StoreBillingClient.PurchasesListener listener) {
        // The static client is used directly; this class keeps no state.
        StoreBillingClient.queryPurchases(listener);
    }
}
