package configfetch;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for Firebase Remote Config's internal ConfigFetchHandler: what a fetch reads (the
 * metadata with the settings, the headers, the cache of fetched configs and the executor). There is
 * no server, so the fetched-configs cache stays empty and no custom headers are set.
 */
public final class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = TimeUnit.HOURS.toSeconds(12);

    public final ConfigMetadataClient frcMetadata;
    public final Map<String, String> customHttpHeaders = new HashMap<>();
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final Executor executor;

    public ConfigFetchHandler(ConfigMetadataClient frcMetadata, Executor executor) {
        this.frcMetadata = frcMetadata;
        this.executor = executor;
    }
}
