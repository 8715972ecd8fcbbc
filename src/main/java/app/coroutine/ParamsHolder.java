/*
 * Bundles six collaborators so they can be passed around as one value. The constructor stores each
 * reference exactly as given, without null checks, and the final fields never change afterwards.
 */
package app.coroutine;

public final class ParamsHolder {
    public final GraphRoot graphRoot;
    public final SubgraphBuilder subgraphBuilder;
    public final ScreenContext screenContext;
    public final OuterWrapperBuilder outerWrapperBuilder;
    public final GroupTargetsProvider groupTargetsProvider;
    public final PlaneTargetsProvider planeTargetsProvider;

    public ParamsHolder(GraphRoot graphRoot, SubgraphBuilder subgraphBuilder, ScreenContext screenContext,
                        OuterWrapperBuilder outerWrapperBuilder, GroupTargetsProvider groupTargetsProvider, PlaneTargetsProvider planeTargetsProvider) {
        this.graphRoot = graphRoot;
        this.subgraphBuilder = subgraphBuilder;
        this.screenContext = screenContext;
        this.outerWrapperBuilder = outerWrapperBuilder;
        this.groupTargetsProvider = groupTargetsProvider;
        this.planeTargetsProvider = planeTargetsProvider;
    }
}
