/*
 * A shared static raw ArrayList, empty at class load, taking entries of any type.
 */
package util;

import java.util.ArrayList;

public final class DebugLog {
    public static ArrayList entries = new ArrayList();
}
