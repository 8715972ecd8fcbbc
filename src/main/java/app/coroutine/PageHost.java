package app.coroutine;

/**
 * The page that a page action is run for; PageActionBlock carries it.
 */
public class PageHost {
}
