// Stand-in for the library's collection helpers under their generated name; hands on to kotlin.collections.CollectionsKt.
package q5;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class j_2 {
    public static Object d0(Collection collection, Random random) {
        return CollectionsKt.random(collection, random);
    }
}
