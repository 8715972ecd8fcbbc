package app.coroutine;

/**
 * Where a TextSource's text is shown.
 */
public class TextContext {
}
