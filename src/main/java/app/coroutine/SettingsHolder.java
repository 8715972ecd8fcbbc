package app.coroutine;

/**
 * The badge settings that a dialog opens and the logger its choices go to.
 */
public class SettingsHolder {
    public final BadgeSettings settings;
    /**
     * The logger that the dialog's choices go to, fixed with the settings.
     */
    public final AnalyticsLogger analytics;

    public SettingsHolder(BadgeSettings settings, AnalyticsLogger analytics) {
        this.settings = settings;
        this.analytics = analytics;
    }
}
