package app.coroutine;

/**
 * Takes the home screen back to its start: the search list scrolled to the top.
 */
public final class HomeNavigator {
    public final SearchController searchController;

    public HomeNavigator(SearchController searchController) {
        this.searchController = searchController;
    }

    /**
     * True when the list was scrolled and is now back at the top; false when it was there already.
     */
    public boolean navigateHome() {
        // An offset of 0 means the list is already at the top; nothing moves.
        if (this.searchController.listState.offset == 0) {
            return false;
        }
        // The stored offset and the view's scroll are reset together so they agree at 0.
        this.searchController.listState.offset = 0;
        this.searchController.view.scrollTo(0, 0);
        return true;
    }
}
