package app.coroutine;

/**
 * A provider of the launcher's configuration; LaunchTarget is the one the home screen uses.
 */
public class ConfigProvider {
}
