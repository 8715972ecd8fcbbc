package bitpit.launcher.ui

/**
 * The background of a sheet's primary button. SheetBuilder loads its companion before it builds one.
 */
class ButtonDefaultBackground {
    /**
     * The companion holds no members of its own.
     */
    companion object
}
