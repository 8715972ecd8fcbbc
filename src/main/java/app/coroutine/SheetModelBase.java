/*
 * Marker interface that extends BaseModel without adding any members.
 */
package app.coroutine;

public interface SheetModelBase extends BaseModel {
}
