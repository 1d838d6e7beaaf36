/*
 * Represents one on-screen target box and the changes applied to it when it is refreshed. refresh
 * records whether the box was marked, then moves it and reassigns its player. In modes 3 and 4, an
 * unmarked box is marked and one other random box is toggled. refresh then adds to or halves the
 * owning player's score and recolors the box. All game data is read through GameHolder.game, and
 * other boxes are found by using index as a position in touchBoxes.
 */
package app.garvolix;

import c0.r_2;

import holder.GameHolder;

import ui.ScaleSettings;
import ui.UiSettings;

public final class TouchBox {

    public float x;
    public float y;
    public float width;
    // Holds the box's current color value
    public long color;
    /**
     * -1 until assignPlayer runs; after that, a position in the game's players list.
     */
    public int playerIndex;
    public float scale;
    public boolean isMarked;
    public boolean wasMarked;
    /**
     * Matches the box's position in touchBoxes, which refresh relies on when picking another box.
     */
    public int index;
    /**
     * Kept in [1000, 2000) and used as the score basis in modes 1 and 4 with one player.
     */
    public long duration;

    public final void refresh() {
        // wasMarked records the state before this refresh changes it; updateColor and the score
        // halving below both read it.
        if (isMarked) {
            wasMarked = true;
        }
        else {
            wasMarked = false;
        }
        randomizePosition();
        assignPlayer();
        int gameMode = GameHolder.game.gameMode;
        if (gameMode == 3 || gameMode == 4) {
            // Hitting an unmarked box marks it and toggles one other box; for example, box 2 of 4
            // may toggle box 0, 1 or 3.
            if (!isMarked) {
                boolean z = !isMarked;
                isMarked = z;
                updateColor();
                int otherIndex = index;


                // Pick a different box to toggle
                while (otherIndex == index) {
                    otherIndex = (int) (Math.random() * GameHolder.game.boxCount);
                }
                GameState current = GameHolder.game;
                TouchBox other = (TouchBox) current.touchBoxes.get(otherIndex);
                other.isMarked = !other.isMarked;
                other.updateColor();
                current.inputLocked = !current.inputLocked;

            }
        }
        GameState game = GameHolder.game;
        int gameMode2 = game.gameMode;
        if (gameMode2 == 1 || gameMode2 == 4) {
            if (game.targetPlayers == 1) {
                // A single player earns ten times the box's duration; for example, 1500 adds
                // 15000. The duration is then redrawn in [1000, 2000).
                if (duration > 0) {
                    ((Player) game.players.get(playerIndex)).addScore(duration * (long) 10);
                }
                duration = (long) 1000 + (long) (Math.random() * (double) 1000);
            }
        }
        updateColor();
        if (wasMarked) {
            int gameMode3 = game.gameMode;
            // Java's && binds tighter than ||, so halving applies in mode 3, or in mode 4 with one
            // target player. Integer division turns 15001 into 7500.
            if (gameMode3 == 3 || (gameMode3 == 4 && game.targetPlayers == 1)) {
                ((Player) game.players.get(playerIndex)).score /= (long) 2;
            }
        }
    }

    public final void randomizePosition() {
        GameState game = GameHolder.game;
        int gameMode = game.gameMode;
        // Boxes in modes 3 and 4 keep their position. Other modes get a new scale and a spot that
        // keeps the box within the screen.
        if (gameMode != 3 && gameMode != 4) {
            chooseScale();
            float w = width = GameHolder.game.boxScale * scale;
            x = ((float) game.screenWidth - w) * (float) Math.random();
            y = ((float) game.screenHeight - width) * (float) Math.random();

        }
    }
    public final void chooseScale() {
        // The base scale is in [0.1, 0.3), plus 0.15 in limited mode and 0.1 when enlarged, so
        // both together give [0.35, 0.55). Callers recompute width afterward.
        float s = scale = (float) Math.random() * 0.2f + 0.1f;
        if (UiSettings.limitedMode) {
            scale = s + 0.15f;
        }
        if (ScaleSettings.enlarged) {
            scale += 0.1f;
        }
    }
    public final void updateColor() {
        if (!isMarked) {
            int player = playerIndex;
            GameState game = GameHolder.game;
            // A player index at or beyond the current count leaves the old color in place.
            if (player < game.playerCount) {

                color = ((Player) game.players.get(player)).color;

            }
        } else {
            color = UiSettings.markedColor;
            if (wasMarked) {
                GameState game = GameHolder.game;
                int gameMode = game.gameMode;
                // A box already marked before this refresh, in mode 3 or in mode 4 with one target
                // player, gets r_2.c(0.5f, r_2.g) instead of the marked color.
                if (gameMode == 3 || gameMode == 4 && game.targetPlayers == 1) {
                    color = r_2.c(0.5f, r_2.g);
                }
            }
        }
    }
    public final void assignPlayer() {
        GameState game = GameHolder.game;
        int count = game.playerCount;
        // With one player or none, every box belongs to player 0.
        if (count > 1) {
            int gameMode = game.gameMode;
            // Modes 3 and 4 give each box the player with its own index when one exists; otherwise
            // control falls through to a random pick.
            if (gameMode == 3 || gameMode == 4) {
                int own = index;
                if (count > own) {
                    playerIndex = own;
                    return;
                }
            }
            int next = playerIndex;

            // Pick a different player at random
            while (next == playerIndex) {
                next = (int) (Math.random() * GameHolder.game.playerCount);

            }
            playerIndex = next;
            return;
        }
        playerIndex = 0;
    }

}
