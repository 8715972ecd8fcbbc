/*
 * Read-only view of a sheet item: id, title, checked state, subtitle, description and label.
 */
package app.coroutine;

public interface SheetItemData {
    long getItemId();

    String getTitle();

    boolean isChecked();

    String getSubtitle();

    String getDescription();

    String getLabel();
}
