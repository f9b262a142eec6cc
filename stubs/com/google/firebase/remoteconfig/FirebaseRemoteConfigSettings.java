package com.google.firebase.remoteconfig;

import configfetch.ConfigFetchHandler;

/**
 * Stands in for Firebase Remote Config's settings and their Builder: the minimum interval between
 * fetches in seconds (12 hours unless set). The start-up sets the builder's field and makes the
 * settings from the builder itself, so both are open to it.
 */
public final class FirebaseRemoteConfigSettings {
    private final long minimumFetchInterval;

    public FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchInterval;
    }

    public static final class Builder {
        public long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}
