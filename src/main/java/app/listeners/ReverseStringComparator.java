/*
 * Orders strings in descending natural order by comparing the second to the first, so "b" sorts
 * before "a".
 */
package app.listeners;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class ReverseStringComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        String s1 = (String) first;
        String s2 = (String) second;
        Intrinsics.checkNotNullExpressionValue(s1, "s");
        return s2.compareTo(s1);
    }
}
