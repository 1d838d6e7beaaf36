/*
 * Unit tests for GameState's rules on plain JVM objects. They cover setup of players and boxes,
 * bounded changes of box count, player count, duration and mode, the ready, running and paused
 * phases, and scoring on refresh. Each game is built the way GameHost builds one. resetSettings
 * restores GameLimits, UiSettings and Toggles first, because these statics outlive a test and
 * GameState changes them.
 */
package app.garvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.z_2;
import c0.r_2;
import config.GameLimits;
import holder.GameHolder;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import ui.UiSettings;
import util.Toggles;

public class GameStateTest {

    @Before
    public void resetSettings() {
        GameLimits.maxBoxes = 10;
        GameLimits.minPlayers = 1;
        GameLimits.maxPlayers = 10;
        UiSettings.limitedMode = false;
        Toggles.states.clear();
    }

    // Built as GameHost builds it, on a 1000 x 2000 screen.
    private static GameState newGame(int mode, int players, int boxes) {
        GameState game = new GameState();
        game.counter = new z_2(0);
        game.screenWidth = 1000;
        game.screenHeight = 2000;
        game.boxScale = 1000;
        game.gameMode = mode;
        game.targetPlayers = players;
        game.targetBoxes = boxes;
        game.duration = 30000L;
        GameHolder.game = game;
        game.phase = "ready";
        game.reset();
        return game;
    }

    private static ArrayList<TouchBox> boxes(GameState game) {
        // An unchecked cast that holds only while every entry is a TouchBox.
        return (ArrayList<TouchBox>) game.touchBoxes;
    }

    private static Player player(GameState game, int index) {
        return (Player) game.players.get(index);
    }

    /**
     * Modes 3 and 4 expect exactly one unmarked box.
     */
    private static int unmarked(GameState game) {
        int count = 0;
        for (TouchBox box : boxes(game)) {
            if (!box.isMarked) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void setupBuildsPlayersAndBoxes() {
        GameState game = newGame(1, 3, 5);
        // Names count from 1, so index 2 is Player 3; colours go r_2.h, r_2.g, r_2.j in player
        // order.
        assertEquals("Player 3", player(game, 2).name);
        assertEquals(r_2.h, player(game, 0).color);
        assertEquals(r_2.g, player(game, 1).color);
        assertEquals(r_2.j, player(game, 2).color);
        assertEquals(5, boxes(game).size());
        for (int i = 0; i < 5; i++) {
            assertEquals(i, boxes(game).get(i).index);
            assertEquals(UiSettings.idleColor, boxes(game).get(i).color);
        }
        // In modes 3 and 4 every box but one starts marked, whatever the box count.
        assertEquals(1, unmarked(newGame(3, 3, 3)));
        assertEquals(1, unmarked(newGame(4, 1, 4)));
    }

    @Test
    public void boxCountChangesWithinBounds() {
        GameState game = newGame(1, 1, 3);
        // (0, 0, 3) adds a box and (-1, -1, 0) removes one: 3 goes to 4 and back.
        GameState.changeBoxCount(game, 0, 0, 3);
        assertEquals(4, game.boxCount);
        GameState.changeBoxCount(game, -1, -1, 0);
        assertEquals(3, game.boxCount);
        // 10 is asked for, then one more, then 11, yet maxBoxes keeps 10. After that, 2, one fewer
        // and 1 still leave two boxes.
        GameState.changeBoxCount(game, 0, 10, 1);
        GameState.changeBoxCount(game, 1, -1, 0);
        GameState.changeBoxCount(game, 0, 11, 1);
        assertEquals(10, game.touchBoxes.size());
        GameState.changeBoxCount(game, 0, 2, 1);
        GameState.changeBoxCount(game, -1, -1, 0);
        GameState.changeBoxCount(game, 0, 1, 1);
        assertEquals(2, game.touchBoxes.size());

        // In mode 3 the player count follows the box count: five boxes give five players.
        GameState paired = newGame(3, 3, 3);
        GameState.changeBoxCount(paired, 0, 5, 1);
        assertEquals(5, paired.playerCount);
    }

    @Test
    public void playerCountChangesWithinBounds() {
        // From one player a step down is refused, since minPlayers is 1. A step up gives 2, and 10
        // is the ceiling.
        GameState game = newGame(1, 1, 3);
        GameState.changePlayerCount(game, -1, 0, 2);
        assertEquals(1, game.playerCount);
        GameState.changePlayerCount(game, 0, 0, 3);
        assertEquals(2, game.players.size());
        GameState.changePlayerCount(game, 0, 10, 1);
        GameState.changePlayerCount(game, 1, -1, 0);
        assertEquals(10, game.players.size());
        // Colours repeat after eight players: 0 and 8 match, 1 and 9 match, 0 and 7 differ.
        assertEquals(player(game, 0).color, player(game, 8).color);
        assertEquals(player(game, 1).color, player(game, 9).color);
        assertNotEquals(player(game, 0).color, player(game, 7).color);
        GameState.changePlayerCount(game, -1, -1, 0);
        assertEquals(9, game.players.size());

        // The pairing also runs the other way: a fourth player gives a fourth box.
        GameState paired = newGame(3, 3, 3);
        GameState.changePlayerCount(paired, 1, -1, 0);
        assertEquals(4, paired.boxCount);
    }

    @Test
    public void durationStepsWithinBounds() {
        // Steps are 5000 ms: 30000 rises to 35000, then falls twice to 25000. At 6000 a step down
        // is refused, and at 999000 a step up is refused.
        GameState game = newGame(1, 1, 3);
        GameState.changeDuration(game, 1);
        assertEquals(35000L, game.duration);
        GameState.changeDuration(game, 0);
        GameState.changeDuration(game, 0);
        assertEquals(25000L, game.duration);
        game.duration = 6000L;
        GameState.changeDuration(game, 0);
        assertEquals(6000L, game.duration);
        game.duration = 999000L;
        GameState.changeDuration(game, 1);
        assertEquals(999000L, game.duration);
    }

    @Test
    public void gameModeMovesWithinOneToFour() {
        // Mode 1 is the floor. Mode 2 raises minPlayers and the player count to 2, and mode 3
        // pairs boxes with those 2 players. Mode 4 restores minPlayers 1 and caps maxBoxes and the
        // box count at 4, and it is the ceiling.
        GameState game = newGame(1, 1, 3);
        game.changeGameMode(false);
        assertEquals(1, game.gameMode);
        game.changeGameMode(true);
        assertEquals(2, GameLimits.minPlayers);
        assertEquals(2, game.playerCount);
        game.changeGameMode(true);
        assertEquals(2, game.boxCount);
        GameState.changeBoxCount(game, 0, 5, 1);
        game.changeGameMode(true);
        assertEquals(4, game.gameMode);
        assertEquals(1, GameLimits.minPlayers);
        assertEquals(4, GameLimits.maxBoxes);
        assertEquals(4, game.boxCount);
        game.changeGameMode(true);
        assertEquals(4, game.gameMode);

        // Going from mode 2 with two players through modes 3 and 4 ends with targetBoxes 2, not
        // the original 3.
        GameState three = newGame(2, 2, 3);
        three.changeGameMode(true);
        three.changeGameMode(true);
        assertEquals(2, three.targetBoxes);
    }

    @Test
    public void roundRunsPausesAndResets() {
        // pause() in ready does nothing. Starting colours boxes with the first player's colour,
        // pausing turns them all to idleColor, and playPause then toggles running and paused.
        GameState game = newGame(1, 1, 3);
        game.pause();
        assertEquals("ready", game.phase);
        game.startContinue();
        assertEquals("running", game.phase);
        assertEquals(r_2.h, boxes(game).get(0).color);
        game.pause();
        assertEquals("paused", game.phase);
        for (TouchBox box : boxes(game)) {
            assertEquals(UiSettings.idleColor, box.color);
        }
        game.playPause();
        assertEquals("running", game.phase);
        game.playPause();
        assertEquals("paused", game.phase);
        // reset() returns to ready and turns the "game" toggle off.
        Toggles.set("game", true);
        game.reset();
        assertEquals("ready", game.phase);
        assertFalse(Toggles.states.get("game"));
    }

    @Test
    public void touchingBoxesScoresAndMarks() {
        // One refresh adds ten times the box's old duration and leaves a new duration of at least
        // 1000 and under 2000 ms.
        GameState single = newGame(1, 1, 3);
        single.startContinue();
        TouchBox box = boxes(single).get(0);
        long duration = box.duration;
        box.refresh();
        assertEquals(10 * duration, player(single, 0).score);
        assertTrue(box.duration >= 1000L && box.duration < 2000L);

        // In mode 3, refreshing the unmarked box marks it while another opens, so one stays
        // unmarked.
        GameState game = newGame(3, 3, 3);
        game.startContinue();
        TouchBox open = null;
        for (TouchBox b : boxes(game)) {
            if (!b.isMarked) {
                open = b;
            }
        }
        open.refresh();
        assertTrue(open.isMarked);
        assertEquals(1, unmarked(game));
        // Refreshing a marked box takes its owner's 100 down to 50. r_2.c puts round(0.5 * 255) =
        // 128 in the top byte over r_2.g's low 24 bits.
        player(game, open.index).score = 100L;
        open.refresh();
        assertEquals(50L, player(game, open.index).score);
        assertEquals(r_2.c(0.5f, r_2.g), open.color);
    }

    @Test(timeout = 10000)
    public void limitedModeCapsPlayersAndBoxes() {
        // With limitedMode on, players stop at 2 and boxes at 5, whether set, stepped, after a
        // mode change, or built with 8.
        UiSettings.limitedMode = true;
        GameState game = newGame(1, 1, 3);
        GameState.changePlayerCount(game, 0, 0, 3);
        GameState.changePlayerCount(game, 0, 0, 3);
        assertEquals(2, game.playerCount);
        GameState.changeBoxCount(game, 0, 6, 1);
        GameState.changeBoxCount(game, 0, 5, 1);
        GameState.changeBoxCount(game, 0, 0, 3);
        assertEquals(5, game.boxCount);
        game.changeGameMode(true);
        GameState.changeBoxCount(game, 0, 8, 1);
        assertEquals(5, game.boxCount);
        assertEquals(5, newGame(1, 1, 8).boxCount);
    }

    @Test
    public void startActionTurnsActiveToggleOn() {
        // Switches on the toggle named by Toggles.activeKey.
        BlitzStartAction.INSTANCE.invoke();
        assertTrue(Toggles.states.get(Toggles.activeKey));
    }
}
