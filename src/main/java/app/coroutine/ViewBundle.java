/*
 * Immutable holder that keeps six view collaborators together so they can be passed as one object.
 */
package app.coroutine;

public final class ViewBundle {
    public final ViewCoordinator coordinator;
    public final ViewHandler handler;
    public final ViewListener listener;
    public final ViewOwner owner;
    public final ViewState state;
    public final ViewStatus status;

    /**
     * The constructor argument order (owner, state, coordinator, status, listener, handler)
     * differs from the field order, so callers must follow the parameter list.
     */
    public ViewBundle(ViewOwner viewOwner, ViewState viewState, ViewCoordinator viewCoordinator, ViewStatus viewStatus, ViewListener viewListener, ViewHandler viewHandler) {
        this.owner = viewOwner;
        this.state = viewState;
        this.coordinator = viewCoordinator;
        this.status = viewStatus;
        this.listener = viewListener;
        this.handler = viewHandler;
    }
}
