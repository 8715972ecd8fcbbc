package app.coroutine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app store's billing service, which can't be had here. It answers as a store
 * where nothing was bought: not purchased, and no purchases. Only a test's own call to
 * setPurchasedForTest or failQueriesForTest changes its answers.
 */
public final class StoreBillingClient {
    /** One purchase as the store reports it: its time, in milliseconds since the epoch. */
    public static final class StorePurchase {
        public final long time;

        public StorePurchase(long time) {
            this.time = time;
        }
    }

    /** Gets the store's answer to a purchase query: the list of purchases, or the failure. */
    public interface PurchasesListener {
        void onPurchasesResponse(Object purchasesOrFailure);
    }

    private static boolean purchased;
    private static List<StorePurchase> purchases = Collections.emptyList();
    private static RuntimeException queryFailure;

    private StoreBillingClient() {
    }

    public static boolean isPurchased() {
        return purchased;
    }

    public static void queryPurchases(PurchasesListener listener) {
        listener.onPurchasesResponse(queryFailure != null ? queryFailure : purchases);
    }

    /** For tests only: the store says pro is bought or not, with purchases at the given times. */
    public static void setPurchasedForTest(boolean isPurchased, long... purchaseTimes) {
        List<StorePurchase> list = new ArrayList<>();
        for (long time : purchaseTimes) {
            list.add(new StorePurchase(time));
        }
        purchased = isPurchased;
        purchases = list;
    }

    /** For tests only: purchase queries fail with the given exception, or answer again when null. */
    public static void failQueriesForTest(RuntimeException failure) {
        queryFailure = failure;
    }
}
