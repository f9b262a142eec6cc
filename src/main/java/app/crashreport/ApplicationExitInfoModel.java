/*
 * Holds one immutable record of how an application process ended: its pid, process name, reason
 * and importance codes, memory figures, timestamp, optional trace file and optional build-id
 * mapping list. equals, hashCode and toString read the same nine fields, so a field added here
 * must be added to all three, or equal objects could hash differently.
 */
package app.crashreport;

public final class ApplicationExitInfoModel extends AppExitInfoBase {

    public final int pid;
    public final String processName;
    public final int reasonCode;
    public final int importance;
    public final long pss;
    public final long rss;
    public final long timestamp;
    public final String traceFile;
    public final BuildIdMappingList buildIdMappingForArch;

    public ApplicationExitInfoModel(int pid, String processName, int reasonCode, int importance, long pss, long rss, long timestamp, String traceFile, BuildIdMappingList buildIdMappingForArch) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
        this.buildIdMappingForArch = buildIdMappingForArch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AppExitInfoBase)) {
            return false;
        }
        // After the AppExitInfoBase check, the argument is read directly through this concrete
        // type's fields.
        ApplicationExitInfoModel other = (ApplicationExitInfoModel) ((AppExitInfoBase) obj);
        if (this.pid != other.pid) {
            return false;
        }
        String otherProcessName = other.processName;
        String processName = this.processName;
        // processName is called with equals on this side, so it is expected to be non-null; the
        // remaining fields are primitives compared by value.
        if (!processName.equals(otherProcessName) || this.reasonCode != other.reasonCode || this.importance != other.importance || this.pss != other.pss || this.rss != other.rss || this.timestamp != other.timestamp) {
            return false;
        }
        String otherTraceFile = other.traceFile;
        String traceFile = this.traceFile;
        // traceFile is optional: two nulls match, while a null and a non-null do not.
        if (traceFile == null) {
            if (otherTraceFile != null) {
                return false;
            }
        } else if (!traceFile.equals(otherTraceFile)) {
            return false;
        }
        BuildIdMappingList otherMapping = other.buildIdMappingForArch;
        BuildIdMappingList mapping = this.buildIdMappingForArch;
        // The mapping list follows the same null rule, and its own equals decides the rest.
        if (mapping == null) {
            if (otherMapping != null) {
                return false;
            }
        } else if (!mapping.equals(otherMapping)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and then multiplied by 1000003, so the order of fields changes
        // the result; pid seeds the chain after being XORed with 1000003.
        int hash = (((((((this.pid ^ 1000003) * 1000003) ^ this.processName.hashCode()) * 1000003) ^ this.reasonCode) * 1000003) ^ this.importance) * 1000003;
        long pss = this.pss;
        long rss = this.rss;
        // A long folds to an int by XORing its high and low halves. For pss = 4294967301 (2^32 +
        // 5) this gives 5 ^ 1 = 4, while any pss below 2^32 keeps its low bits unchanged.
        int hash2 = (((hash ^ ((int) (pss ^ (pss >>> 32)))) * 1000003) ^ ((int) ((rss >>> 32) ^ rss))) * 1000003;
        long timestamp = this.timestamp;
        // A null traceFile contributes 0, matching equals, which treats two nulls as equal.
        int hash3 = (((hash2 ^ ((int) (timestamp ^ (timestamp >>> 32)))) * 1000003) ^ (this.traceFile == null ? 0 : this.traceFile.hashCode())) * 1000003;
        BuildIdMappingList mapping = this.buildIdMappingForArch;
        return hash3 ^ (mapping != null ? mapping.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label differs from the class name, and fields print in declaration order, with null
        // shown as null.
        StringBuilder builder = new StringBuilder("ApplicationExitInfo{pid=");
        builder.append(this.pid);
        builder.append(", processName=");
        builder.append(this.processName);
        builder.append(", reasonCode=");
        builder.append(this.reasonCode);
        builder.append(", importance=");
        builder.append(this.importance);
        builder.append(", pss=");
        builder.append(this.pss);
        builder.append(", rss=");
        builder.append(this.rss);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", traceFile=");
        builder.append(this.traceFile);
        builder.append(", buildIdMappingForArch=");
        builder.append(this.buildIdMappingForArch);
        builder.append("}");
        return builder.toString();
    }
}
