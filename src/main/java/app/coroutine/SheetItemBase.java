/*
 * Empty abstract base type with no fields or behaviour.
 */
package app.coroutine;

public abstract class SheetItemBase {
}
