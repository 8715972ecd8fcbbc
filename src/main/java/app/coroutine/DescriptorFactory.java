/*
 * Builds a SimpleDescriptor that carries only the given serial name.
 */
package app.coroutine;

public abstract class DescriptorFactory {
    public static SimpleDescriptor createDescriptor(String serialName) {
        return new SimpleDescriptor(serialName);
    }
}
