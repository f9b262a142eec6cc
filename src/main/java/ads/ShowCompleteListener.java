package ads;

/**
 * Handed to FullScreenAdCallback with each app-open ad that is shown; the caller that showed the ad
 * (AppLifecycleObserver) is it.
 */
public interface ShowCompleteListener {
}
