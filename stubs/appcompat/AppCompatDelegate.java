package appcompat;

/** Stands in for AndroidX's AppCompatDelegate under its shrunk name: hands each call on to the real one. */
public final class AppCompatDelegate {
    private AppCompatDelegate() {
    }

    public static void setDefaultNightMode(int mode) {
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(mode);
    }
}
