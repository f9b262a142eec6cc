package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

import configfetch.ConfigContainer;
import configfetch.ConfigFetchHandler;

/**
 * Stands in for Firebase Remote Config's internal fetch step, run once the cached fetched configs
 * are loaded. There is no server to ask, whatever the minimum interval and headers, so the fetch
 * completes at once with nothing new (a null response).
 */
public final class FetchContinuation implements Continuation<ConfigContainer, Task<Void>> {
    public FetchContinuation(ConfigFetchHandler fetchHandler, long minimumFetchIntervalInSeconds, HashMap<String, String> customHttpHeaders) {
    }

    @Override
    public Task<Void> then(Task<ConfigContainer> cachedFetchedConfigs) {
        return Tasks.forResult(null);
    }
}
