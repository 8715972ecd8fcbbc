/*
 * An interface that declares no methods at all.
 */
package app.coroutine;

public interface BaseModel {
}
