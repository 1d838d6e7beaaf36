package app.garvolix;

import C5.j_2;

import p5.i_2;

import util.Toggles;

public final class BlitzStartAction extends j_2 implements B5.a_2 {
    /**
     * Shared instance built with arity 0; invoking it switches the toggle named by
     * Toggles.activeKey on.
     */
    public static final BlitzStartAction INSTANCE = new BlitzStartAction(0);

    @Override
    public final Object a() {
        Toggles.set(Toggles.activeKey, true);
        return i_2.a;
    }

    public BlitzStartAction(int arity) {
        super(arity);
    }
}
