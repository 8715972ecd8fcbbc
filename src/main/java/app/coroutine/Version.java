/*
 * A comparable version with major and minor parts and a typed comparison.
 */
package app.coroutine;

public interface Version extends Comparable {
    public int getMajor();

    public int getMinor();

    public int compareVersion(Version that);
}
