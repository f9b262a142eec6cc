package app.crashreport;

/**
 * Stands in for Crashlytics' internal report model of the operating system (platform, version,
 * build version, jailbroken).
 */
public final class OperatingSystemData {
    public final Integer platform;
    public final String version;
    public final String buildVersion;
    public final Boolean jailbroken;

    public OperatingSystemData(Integer platform, String version, String buildVersion, Boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }
}
