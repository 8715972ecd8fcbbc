package app.coroutine;

import android.content.Context;

/**
 * Makes search results from resources, as list items.
 */
public abstract class SearchResultFactory {
    /**
     * The result titled with titleRes. The arguments that callers leave empty (null, 0 or
     * defaults, as defaultsMask names them) are not kept.
     */
    public static ItemHolder create(Context context, int titleRes, Object title, int titleColor, int subtitleRes, Object subtitle,
                                    int iconRes, Object icon, Object payload, boolean enabled, SearchType type, long id,
                                    ClickAction clickAction, int defaultsMask) {
        // Only titleRes, subtitleRes, iconRes, id and clickAction reach the result; the title is
        // resolved now, from the context's resources.
        SearchResult result = new SearchResult(iconRes, context.getString(titleRes), id, subtitleRes, defaultsMask);
        // A null action leaves the row with no click listener.
        result.clickAction = clickAction;
        return new ItemHolder(result);
    }
}
