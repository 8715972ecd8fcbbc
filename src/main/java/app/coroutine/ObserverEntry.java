package app.coroutine;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An observer registered with an AdapterDataObservable: type 0 holds an AdapterChangeObserver,
 * type 1 a RecyclerView.
 */
public class ObserverEntry {
    public final int type;
    public final Object observer;

    /**
     * type is 0 or 1; dispatch works only for type 1, where observer is a RecyclerView.
     */
    public ObserverEntry(int type, Object observer) {
        this.type = type;
        this.observer = observer;
    }

    /**
     * Has the RecyclerView apply its pending updates in its next layout.
     */
    public void dispatch() {
        ((RecyclerView) this.observer).requestLayout();
    }
}
