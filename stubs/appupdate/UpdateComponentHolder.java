package appupdate;

/** Stands in for Play in-app update's internal holder of its component: component, made once by its first user. */
public final class UpdateComponentHolder {
    public static UpdateComponent component;

    private UpdateComponentHolder() {
    }
}
