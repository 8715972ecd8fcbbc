package app.coroutine;

/**
 * The source of a feature's on/off setting, which a sheet's toggle pair sets.
 */
public interface ToggleItemSource extends ItemSource {
}
