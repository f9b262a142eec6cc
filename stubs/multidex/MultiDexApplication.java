package multidex;

/** Stands in for AndroidX's MultiDexApplication under its shrunk name: the real one. */
public class MultiDexApplication extends androidx.multidex.MultiDexApplication {
}
