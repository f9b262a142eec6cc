package collection;

import androidx.collection.ArrayMap;

/** Stands in for androidx.collection's ArrayMap under the shrunk name the code uses. */
public class CompactMap<K, V> extends ArrayMap<K, V> {
}
