package app.coroutine;

/**
 * Holds six references, stored exactly as passed and without null checks. None can be reassigned
 * after construction.
 */
public final class ParamsHolder {
    public final GraphRoot primaryRef;
    public final SubgraphBuilder secondaryRef;
    public final ScreenContext tertiaryRef;
    public final OuterWrapperBuilder quaternaryRef;
    public final GroupTargetsProvider quinaryRef;
    public final PlaneTargetsProvider senaryRef;

    public ParamsHolder(GraphRoot graphRoot, SubgraphBuilder subgraphBuilder, ScreenContext screenContext,
                        OuterWrapperBuilder outerWrapperBuilder, GroupTargetsProvider groupTargetsProvider, PlaneTargetsProvider planeTargetsProvider) {
        this.primaryRef = graphRoot;
        this.secondaryRef = subgraphBuilder;
        this.tertiaryRef = screenContext;
        this.quaternaryRef = outerWrapperBuilder;
        this.quinaryRef = groupTargetsProvider;
        this.senaryRef = planeTargetsProvider;
    }
}
