package z6;

/** Stands in for Play in-app update's internal provider under the shrunk name the code uses: a gives what it provides. */
public interface c_2 {
    Object a();
}
