// Stand-in for the library's unit value under its generated name; hands on to kotlin.Unit.
package p5;

import kotlin.Unit;

public final class i_2 {
    public static final Unit a = Unit.INSTANCE;
}
