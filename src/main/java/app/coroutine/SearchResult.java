package app.coroutine;

import android.view.View;

/**
 * One result of the home screen's search: its title, icon and subtitle, and what a click on it
 * does (nothing when clickAction is null).
 */
public final class SearchResult implements ListItem {
    public final String title;
    public final IconResource icon;
    public final int subtitleRes;
    /**
     * Not final: SearchResultFactory sets it after construction.
     */
    public View.OnClickListener clickAction;

    /**
     * iconRes and subtitleRes are 0 for none; defaultsMask names the arguments left at their
     * defaults, which are the zeros passed.
     */
    public SearchResult(int iconRes, String title, long id, int subtitleRes, int defaultsMask) {
        this.title = title;
        // The icon gets the id and title along with the resource; iconRes 0 means none.
        this.icon = new IconResource(id, title, iconRes);
        this.subtitleRes = subtitleRes;
    }
}
