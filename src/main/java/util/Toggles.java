package util;

import java.util.HashMap;

public final class Toggles {
    public static String activeKey = "game";
    // Each switch by name, as set last.
    public static HashMap<String, Boolean> states = new HashMap<>();

    public static void set(String name, boolean on) {
        states.put(name, on);
    }
}
