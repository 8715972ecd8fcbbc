package app.coroutine;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/**
 * The view that hosts one home-screen widget.
 */
public class WidgetHost extends AppWidgetHostView {
    /**
     * Hands the context straight to AppWidgetHostView and adds no state.
     */
    public WidgetHost(Context context) {
        super(context);
    }
}
