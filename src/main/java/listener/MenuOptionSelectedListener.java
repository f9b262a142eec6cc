package listener;

/** Told which option of the watch-video sheet was picked: 1 watch a video, 2 subscribe. */
public interface MenuOptionSelectedListener {
    void handleOptionSelected(int option);
}
