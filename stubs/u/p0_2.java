// Stand-in for the UI toolkit's default press handler under its generated name; the toolkit is not served here, and its press handling adds nothing to this game.
package u;

public final class p0_2 {
    public p0_2(Object scope, Object continuation, int arity) {
    }
}
