// Stand-in for the library's function object base under its generated name; extends kotlin.jvm.internal.Lambda.
package C5;

import kotlin.jvm.internal.Lambda;

public abstract class j_2 extends Lambda {
    public j_2(int arity) {
        super(arity);
    }
}
