/*
 * Holds one installation's identifier, registration status, auth and refresh tokens, token timing
 * and error text as final fields set once in the constructor. equals and hashCode use every field
 * and compare each string in a way that accepts null, so equal entries also hash equally. toString
 * lists all fields in a fixed order.
 */
package firebase.install;

import androidx.appcompat.widget.l4_2;

import strings.StringUtil;

/**
 * Immutable record of the persisted state of an installation.
 */
public final class PersistedInstallationEntry {
    public static final int DEFAULT_FLAGS;

    
    public final String firebaseInstallationId;

    
    /**
     * This field is never null-checked: equals and hashCode call methods on it directly, so an
     * entry built with a null status throws NullPointerException there.
     */
    public final RegistrationStatus registrationStatus;

    
    public final String authToken;

    
    public final String refreshToken;

    
    public final long expiresInSecs;

    
    public final long tokenCreationEpochInSecs;

    
    public final String fisError;

    static {
        DEFAULT_FLAGS = 0;
        l4_2 builder = new l4_2(12);
        builder.C = 0L;
        builder.j(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.B = 0L;
        builder.g();
    }

    public PersistedInstallationEntry(String firebaseInstallationId, RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean idEqual;
        boolean authTokenEqual;
        // The same reference returns true before any field is read.
        if (obj == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof PersistedInstallationEntry)) {
            return false;
        }
        PersistedInstallationEntry other = (PersistedInstallationEntry) obj;
        String id = this.firebaseInstallationId;
        String otherId = other.firebaseInstallationId;
        // Two null ids count as equal, but a null on only one side does not.
        if (id != null) {
            idEqual = id.equals(otherId);
        } else if (otherId == null) {
            idEqual = true;
        } else {
            idEqual = false;
        }
        if (!idEqual || !this.registrationStatus.equals(other.registrationStatus)) {
            return false;
        }
        String token = this.authToken;
        String otherToken = other.authToken;
        if (token != null) {
            authTokenEqual = token.equals(otherToken);
        } else if (otherToken == null) {
            authTokenEqual = true;
        } else {
            authTokenEqual = false;
        }
        if (!authTokenEqual) {
            return false;
        }
        String refresh = this.refreshToken;
        String otherRefresh = other.refreshToken;
        if (refresh != null) {
            if (!refresh.equals(otherRefresh)) {
                return false;
            }
        } else if (otherRefresh != null) {
            return false;
        }
        if (this.expiresInSecs != other.expiresInSecs || this.tokenCreationEpochInSecs != other.tokenCreationEpochInSecs) {
            return false;
        }
        // The error text is the last check, so two entries that differ only in it are still
        // unequal.
        String error = this.fisError;
        String otherError = other.fisError;
        if (error == null) {
            if (otherError == null) {
                return true;
            }
            return false;
        } else if (error.equals(otherError)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", registrationStatus=");
        sb.append(this.registrationStatus);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expiresInSecs=");
        sb.append(this.expiresInSecs);
        sb.append(", tokenCreationEpochInSecs=");
        sb.append(this.tokenCreationEpochInSecs);
        sb.append(", fisError=");
        return StringUtil.concat(sb, this.fisError, "}");
    }

    @Override
    public final int hashCode() {
        int idHash;
        int authTokenHash;
        int refreshTokenHash;
        String id = this.firebaseInstallationId;
        // errorHash starts at 0 and stays 0 for a null error, matching how equals treats two nulls
        // as the same.
        int errorHash = 0;
        if (id == null) {
            idHash = 0;
        } else {
            idHash = id.hashCode();
        }
        // Each step XORs in a field's hash and multiplies by 1000003 in int arithmetic, which
        // wraps on overflow. Example: a null id gives (0 ^ 1000003) * 1000003, which is already
        // past the int range, so only the low 32 bits remain.
        int hash = (((idHash ^ 1000003) * 1000003) ^ this.registrationStatus.hashCode()) * 1000003;
        String token = this.authToken;
        if (token == null) {
            authTokenHash = 0;
        } else {
            authTokenHash = token.hashCode();
        }
        int withAuthToken = (hash ^ authTokenHash) * 1000003;
        String refresh = this.refreshToken;
        if (refresh == null) {
            refreshTokenHash = 0;
        } else {
            refreshTokenHash = refresh.hashCode();
        }
        int withRefreshToken = withAuthToken ^ refreshTokenHash;
        long expires = this.expiresInSecs;
        // Each long is folded to an int by XOR of its high and low 32 bits; for example, an
        // expiresInSecs of 3600 has zero high bits and contributes 3600.
        int withTimes = ((((withRefreshToken * 1000003) ^ ((int) (expires ^ (expires >>> 32)))) * 1000003) ^ ((int) ((this.tokenCreationEpochInSecs >>> 32) ^ this.tokenCreationEpochInSecs))) * 1000003;
        String error = this.fisError;
        if (error != null) {
            errorHash = error.hashCode();
        }
        // The last field is XORed in without a trailing multiply.
        return withTimes ^ errorHash;
    }
}
