package collection;

import androidx.collection.LongSparseArray;

/** Stands in for androidx.collection's LongSparseArray under the shrunk name the code uses. */
public class CompactSet<E> extends LongSparseArray<E> {
}
