package cn.stzp.framework.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AppCollectionHelper {

    /** True for null and for a collection without elements. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The elements from {@code start} up to {@code end} (exclusive) as a new list. The bounds are
     * clipped to the list, so asking for 6 of a 4-element list gives all 4; a null list gives an
     * empty one.
     */
    public static <T> List<T> subList(List<T> list, int start, int end) {
        if (list == null) return new ArrayList<>();
        int from = Math.max(0, Math.min(start, list.size()));
        int to = Math.max(from, Math.min(end, list.size()));
        return new ArrayList<>(list.subList(from, to));
    }
}
