package app.coroutine;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * What the nodes of one view share: the view's current ViewState.
 */
public class NodeContext {
    /**
     * Holds null until the view's first ViewState is set.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
}
