package ui;

public final class UiSettings {
    public static boolean limitedMode = false;
    // Gray for boxes outside the running phase, black for marked boxes.
    public static long idleColor = 0xFF808080L;
    public static long markedColor = 0xFF000000L;
}
