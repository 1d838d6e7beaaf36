/*
 * A singleton zero-argument Kotlin function whose invoke switches on the toggle named by
 * Toggles.activeKey and returns Unit.
 */
package app.garvolix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import util.Toggles;

public final class BlitzStartAction extends Lambda<Unit> implements Function0<Unit> {
    public static final BlitzStartAction INSTANCE = new BlitzStartAction(0);

    @Override
    public final Unit invoke() {
        Toggles.set(Toggles.activeKey, true);
        return Unit.INSTANCE;
    }

    public BlitzStartAction(int arity) {
        super(arity);
    }
}
