// Stand-in for the library's list helpers under their generated name; hands on to kotlin.collections.CollectionsKt.
package q5;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class k_2 {
    public static int L(List list) {
        return CollectionsKt.getLastIndex(list);
    }
}
