/*
 * A static switch named enlarged, false until some code sets it.
 */
package ui;

public final class ScaleSettings {
    public static boolean enlarged = false;
}
