/*
 * Pairs two WidgetLayoutManager references and compares them by value, with equals, hashCode and
 * toString built from both fields.
 */
package app.coroutine;

public final class LayoutManagerWithInterface {
    public final WidgetLayoutManager manager;
    public final WidgetLayoutManager widgetInterface;

    public LayoutManagerWithInterface(WidgetLayoutManager manager, LayoutElement widgetInterface) {
        this.manager = manager;
        // The parameter is declared as LayoutElement but stored as WidgetLayoutManager, so passing
        // any other LayoutElement throws ClassCastException.
        this.widgetInterface = (WidgetLayoutManager) widgetInterface;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same instance returns true early; otherwise both fields must be equal, and equals is
        // called on this object's fields, so they are expected to be non-null.
        if (this != obj) {
            if (obj instanceof LayoutManagerWithInterface) {
                LayoutManagerWithInterface layoutManagerWithInterface = (LayoutManagerWithInterface) obj;
                if (this.manager.equals(layoutManagerWithInterface.manager) && this.widgetInterface.equals(layoutManagerWithInterface.widgetInterface)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the manager hash plus the widgetInterface hash, using the same two
        // fields as equals, so equal pairs hash equally.
        return this.widgetInterface.hashCode() + (this.manager.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LayoutManagerWithInterface(manager=" + this.manager + ", widgetInterface=" + this.widgetInterface + ")";
    }
}
