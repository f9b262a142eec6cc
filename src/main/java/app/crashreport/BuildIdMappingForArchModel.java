/*
 * Holds an immutable triple of architecture, library name and build id, with value equality over
 * all three strings.
 */
package app.crashreport;

import strings.StringBuilderHelper;

public final class BuildIdMappingForArchModel extends BuildIdMappingBase {

    public final String arch;
    public final String libraryName;
    public final String buildId;

    public BuildIdMappingForArchModel(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BuildIdMappingBase)) {
            return false;
        }
        BuildIdMappingForArchModel other = (BuildIdMappingForArchModel) ((BuildIdMappingBase) obj);
        // equals is called on all three fields, so none may be null, and the comparison stops at
        // the first mismatch.
        return this.arch.equals(other.arch) && this.libraryName.equals(other.libraryName) && this.buildId.equals(other.buildId);
    }

    @Override
    public final int hashCode() {
        // Uses the same XOR-then-multiply-by-1000003 scheme as the other models, applied to arch,
        // libraryName and then buildId.
        return ((((this.arch.hashCode() ^ 1000003) * 1000003) ^ this.libraryName.hashCode()) * 1000003) ^ this.buildId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BuildIdMappingForArch{arch=");
        builder.append(this.arch);
        builder.append(", libraryName=");
        builder.append(this.libraryName);
        builder.append(", buildId=");
        // The helper is handed the builder, buildId and the closing brace, and it returns the
        // finished text.
        return StringBuilderHelper.appendAndBuild(builder, this.buildId, "}");
    }
}
