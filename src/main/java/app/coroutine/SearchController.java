package app.coroutine;

import android.content.Context;
import android.database.DataSetObservable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * The home screen's search list: one row per item (an ItemHolder of a SearchResult), shown while
 * the search is enabled.
 */
public final class SearchController extends DataSetObservable {
    public final ScrollView view;
    public final LinearLayout rows;
    public final ListState listState = new ListState();
    public List<?> items = Collections.emptyList();
    public boolean enabled = true;

    public SearchController(Context context) {
        this.view = new ScrollView(context);
        this.rows = new LinearLayout(context);
        this.rows.setOrientation(LinearLayout.VERTICAL);
        this.view.addView(this.rows);
        // Keeps the offset in listState so that notifyChanged can restore it after rebuilding the
        // rows.
        this.view.setOnScrollChangeListener((v, x, y, oldX, oldY) -> this.listState.offset = y);
    }

    /**
     * Makes a row for each item that has none yet.
     */
    public void updateItems() {
        for (Object item : this.items) {
            // Rows are keyed by item, so an item equal to a cached one reuses its row; rows of
            // items no longer listed stay in the cache.
            this.listState.cache.computeIfAbsent(item, this::row);
        }
    }

    /**
     * Shows the rows of the items, scrolled to the list's offset, and tells the observers.
     */
    @Override
    public void notifyChanged() {
        // Rebuilds from scratch; updateItems must run first so every item has a cached row.
        this.rows.removeAllViews();
        for (Object item : this.items) {
            this.rows.addView(this.listState.cache.get(item));
        }
        this.view.scrollTo(0, (int) this.listState.offset);
        super.notifyChanged();
    }

    public void onEnabledChanged() {
        this.view.setVisibility(this.enabled ? View.VISIBLE : View.GONE);
    }

    private View row(Object item) {
        // Every item must be an ItemHolder of a SearchResult; anything else throws
        // ClassCastException.
        SearchResult result = (SearchResult) ((ItemHolder) item).item;
        TextView row = new TextView(this.view.getContext());
        // Subtitle 0 means none: the title alone, otherwise title and subtitle on two lines.
        row.setText(result.subtitleRes == 0 ? result.title : result.title + "\n" + row.getResources().getString(result.subtitleRes));
        row.setCompoundDrawablesWithIntrinsicBounds(result.icon.loadIcon(row.getContext()), null, null, null);
        row.setOnClickListener(result.clickAction);
        return row;
    }
}
