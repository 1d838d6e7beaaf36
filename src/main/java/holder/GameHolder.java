/*
 * A static slot for the current GameState, set by GameHost and by tests.
 */
package holder;

import app.garvolix.GameState;

public final class GameHolder {
    public static GameState game;
}
