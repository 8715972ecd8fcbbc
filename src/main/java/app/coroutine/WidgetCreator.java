package app.coroutine;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Bundle;

import bitpit.launcher.widget.WidgetCreationException;

/**
 * Creates the home-screen widget of a request through Android's AppWidgetHost and
 * AppWidgetManager. Binding may need the user's consent: createWidget then suspends, and the caller
 * resumes its continuation with whether the user allowed it.
 */
public final class WidgetCreator {
    public final Context context;
    public final AppWidgetHost host;
    public final AppWidgetManager manager;
    public final WidgetRequest request;
    /** The suspended creation that waits for the user's consent; resume it with true or false. */
    public ResumeContinuation pendingBind;

    public WidgetCreator(Context context, AppWidgetHost host, AppWidgetManager manager, WidgetRequest request) {
        this.context = context;
        this.host = host;
        this.manager = manager;
        this.request = request;
    }

    /**
     * Binds the request's provider to appWidgetId (0 allocates a new id) and returns the widget's
     * view, or COROUTINE_SUSPENDED while the binding waits for the user.
     */
    public Object createWidget(int appWidgetId, SuspendContinuation continuation) {
        ResumeContinuation frame;
        // A set top bit marks a resumed frame; clear it and continue from its state.
        if (continuation instanceof ResumeContinuation && (((ResumeContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (ResumeContinuation) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new ResumeContinuation(this, continuation);
        }
        switch (frame.state) {
            case 0: {
                frame.request = this.request;
                // A copy, so putting the id leaves the request's options unchanged.
                frame.extras = new Bundle(this.request.options);
                // Id 0 asks the host for a fresh one.
                int id = appWidgetId != 0 ? appWidgetId : this.host.allocateAppWidgetId();
                frame.extras.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
                // False means binding needs the user's consent, so the call suspends.
                if (this.manager.bindAppWidgetIdIfAllowed(id, this.request.provider, frame.extras)) {
                    return createView(id);
                }
                // State 1 marks the frame as waiting; it is resumed through pendingBind.
                frame.state = 1;
                this.pendingBind = frame;
                return CoroutineIntrinsics.COROUTINE_SUSPENDED;
            }
            case 1: {
                // Cleared as soon as the answer arrives, whatever it is.
                this.pendingBind = null;
                // The id comes back from the extras, since locals don't survive the suspension.
                int id = frame.extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
                // Binding is tried again after consent; a refusal and a failed bind both end
                // below.
                if (Boolean.TRUE.equals(frame.result) && this.manager.bindAppWidgetIdIfAllowed(id, frame.request.provider, frame.extras)) {
                    return createView(id);
                }
                // The id is freed before throwing, so it isn't left allocated.
                this.host.deleteAppWidgetId(id);
                throw new WidgetCreationException("Not allowed to bind " + frame.request.provider);
            }
            default:
                // Any other state means a resume without a first run.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    private Object createView(int id) {
        AppWidgetProviderInfo info = this.manager.getAppWidgetInfo(id);
        // An id with no provider info can't be shown, so it is freed first.
        if (info == null) {
            this.host.deleteAppWidgetId(id);
            throw new WidgetCreationException("No widget provider for " + this.request.provider);
        }
        return this.host.createView(this.context, id, info);
    }
}
