package y6;

import androidx.appcompat.widget.l4_2;

/** Stands in for Play in-app update's internal holder of its component under the shrunk name the code uses: a, made once by its first user. */
public final class b_2 {
    public static l4_2 a;

    private b_2() {
    }
}
