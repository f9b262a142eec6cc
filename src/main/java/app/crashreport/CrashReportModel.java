/*
 * Holds one immutable crash report: SDK and app identifiers, a platform code, installation ids,
 * build and display versions, plus an optional session, native payload and exit-info record.
 * equals and hashCode walk the ten fields in the same order. They compare the required strings
 * directly and the four optional fields null-safely, so both methods must change together when a
 * field is added. Nested values such as an ApplicationExitInfoModel are compared through their own
 * equals and hashCode.
 */
package app.crashreport;

public final class CrashReportModel extends CrashReportBase {

    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final String installationUuid;
    public final String firebaseInstallationId;
    public final String buildVersion;
    public final String displayVersion;
    public final SessionData session;
    public final NdkPayloadData ndkPayload;
    /**
     * Declared as the base type, so any subclass can be stored here, and equality is delegated to
     * that object's equals.
     */
    public final AppExitInfoBase appExitInfo;

    public CrashReportModel(String sdkVersion, String gmpAppId, int platform, String installationUuid, String firebaseInstallationId, String buildVersion, String displayVersion, SessionData session, NdkPayloadData ndkPayload, AppExitInfoBase appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.firebaseInstallationId = firebaseInstallationId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CrashReportBase)) {
            return false;
        }
        // The argument has only been checked against CrashReportBase before it is read as this
        // class.
        CrashReportModel other = (CrashReportModel) ((CrashReportBase) obj);
        String otherSdkVersion = other.sdkVersion;
        // equals is called directly on sdkVersion, gmpAppId and installationUuid, and later on
        // buildVersion and displayVersion, so each of these must be non-null on this side.
        if (!this.sdkVersion.equals(otherSdkVersion) || !this.gmpAppId.equals(other.gmpAppId) || this.platform != other.platform || !this.installationUuid.equals(other.installationUuid)) {
            return false;
        }
        String otherInstallationId = other.firebaseInstallationId;
        String installationId = this.firebaseInstallationId;
        // firebaseInstallationId is optional: two nulls match, while exactly one null fails.
        if (installationId == null) {
            if (otherInstallationId != null) {
                return false;
            }
        } else if (!installationId.equals(otherInstallationId)) {
            return false;
        }
        if (!this.buildVersion.equals(other.buildVersion) || !this.displayVersion.equals(other.displayVersion)) {
            return false;
        }
        SessionData otherSession = other.session;
        SessionData session = this.session;
        // session, ndkPayload and appExitInfo follow the same null-tolerant pattern and defer to
        // the nested object's equals when it is present.
        if (session == null) {
            if (otherSession != null) {
                return false;
            }
        } else if (!session.equals(otherSession)) {
            return false;
        }
        NdkPayloadData otherNdkPayload = other.ndkPayload;
        NdkPayloadData ndkPayload = this.ndkPayload;
        if (ndkPayload == null) {
            if (otherNdkPayload != null) {
                return false;
            }
        } else if (!ndkPayload.equals(otherNdkPayload)) {
            return false;
        }
        AppExitInfoBase otherAppExitInfo = other.appExitInfo;
        AppExitInfoBase appExitInfo = this.appExitInfo;
        if (appExitInfo == null) {
            if (otherAppExitInfo != null) {
                return false;
            }
        } else if (!appExitInfo.equals(otherAppExitInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed is the sdkVersion hash XOR 1000003. Each later field, in declaration order, is
        // XORed in and then multiplied by 1000003, and the int platform goes in as its own value.
        int hash = (((this.sdkVersion.hashCode() ^ 1000003) * 1000003) ^ this.gmpAppId.hashCode()) * 1000003;
        int hash2 = (((hash ^ this.platform) * 1000003) ^ this.installationUuid.hashCode()) * 1000003;
        String installationId = this.firebaseInstallationId;
        // A null installation id adds 0, in step with equals treating two nulls alike.
        int hash3 = (((((hash2 ^ (installationId == null ? 0 : installationId.hashCode())) * 1000003) ^ this.buildVersion.hashCode()) * 1000003) ^ this.displayVersion.hashCode()) * 1000003;
        SessionData session = this.session;
        int hash4 = (hash3 ^ (session == null ? 0 : session.hashCode())) * 1000003;
        NdkPayloadData ndkPayload = this.ndkPayload;
        int hash5 = (hash4 ^ (ndkPayload == null ? 0 : ndkPayload.hashCode())) * 1000003;
        AppExitInfoBase appExitInfo = this.appExitInfo;
        // The final field gets no multiply after it, and a null appExitInfo contributes 0.
        return hash5 ^ (appExitInfo != null ? appExitInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed label differs from the class name, nested objects print through their own
        // toString, and nulls print as null.
        StringBuilder builder = new StringBuilder("CrashlyticsReport{sdkVersion=");
        builder.append(this.sdkVersion);
        builder.append(", gmpAppId=");
        builder.append(this.gmpAppId);
        builder.append(", platform=");
        builder.append(this.platform);
        builder.append(", installationUuid=");
        builder.append(this.installationUuid);
        builder.append(", firebaseInstallationId=");
        builder.append(this.firebaseInstallationId);
        builder.append(", buildVersion=");
        builder.append(this.buildVersion);
        builder.append(", displayVersion=");
        builder.append(this.displayVersion);
        builder.append(", session=");
        builder.append(this.session);
        builder.append(", ndkPayload=");
        builder.append(this.ndkPayload);
        builder.append(", appExitInfo=");
        builder.append(this.appExitInfo);
        builder.append("}");
        return builder.toString();
    }
}
