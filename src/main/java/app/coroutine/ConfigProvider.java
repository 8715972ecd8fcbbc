package app.coroutine;

/**
 * Provides the app's configuration; LaunchTarget is the provider that blocks are scheduled on.
 */
public class ConfigProvider {
}
