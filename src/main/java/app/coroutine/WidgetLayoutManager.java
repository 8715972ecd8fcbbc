package app.coroutine;

/**
 * Lays out the widgets of one home-screen page.
 */
public class WidgetLayoutManager implements LayoutElement {
}
