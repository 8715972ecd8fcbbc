package app.coroutine;

/**
 * A purchase prompt for one feature: its text first, and the label that goes after it.
 */
public final class StateHolderItem {
    /**
     * The feature that the prompt offers, and that buying would unlock.
     */
    public final int featureId;
    public final CharSequence first;
    public final CharSequence second;

    public StateHolderItem(int featureId, CharSequence first, CharSequence second) {
        this.featureId = featureId;
        this.first = first;
        this.second = second;
    }
}
