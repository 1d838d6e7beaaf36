// Stand-in for the library's default random source under its generated name; hands on to kotlin.random.Random.
package F5;

import kotlin.random.Random;

public final class e {
    public static final Random i = Random.Default;
}
