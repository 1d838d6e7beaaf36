/*
 * Holds one game's mutable state and the operations that resize, reconfigure, start and pause it.
 * Box and player targets change first, clamped to GameLimits; the lists then grow by appending, or
 * shrink by removing from the end, until the live counts reach the targets. In game mode 3 the box
 * and player targets are kept equal, so changeBoxCount and changePlayerCount each call the other
 * when the two differ. setup rebuilds the colors, players and boxes from scratch in that order.
 * The phase moves to "ready" through reset, to "running" through startContinue and to "paused"
 * through pause.
 */
package app.garvolix;

import androidx.lifecycle.z_2;

import c0.r_2;

import config.GameLimits;

import holder.GameHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import ui.UiSettings;

import util.DebugLog;
import util.Toggles;

public final class GameState {
    /**
     * Live boxes in creation order. Boxes are only appended or removed from the end, so each box's
     * index equals its position in this list.
     */
    public ArrayList touchBoxes;
    /**
     * Players are appended in index order and removed from the end, so players.get(i) has index i.
     */
    public ArrayList players;
    public ArrayList colors;
    /**
     * Kept from 1 to 4 by changeGameMode. Modes 3 and 4 use marked boxes, and mode 3 also ties the
     * box count to the player count.
     */
    public int gameMode;
    /**
     * Tracks touchBoxes.size(); setup zeroes it before rebuilding the list.
     */
    public int boxCount;
    /**
     * Requested box count, which changeBoxCount keeps within 2 to GameLimits.maxBoxes.
     */
    public int targetBoxes;
    public int playerCount;
    public int targetPlayers;
    public int screenWidth;
    public int screenHeight;
    /**
     * Changed in steps of 5000 by changeDuration and copied into pauseTime by reset.
     */
    public long duration;
    /**
     * Set from Calendar milliseconds each time startContinue runs.
     */
    public long startTime;
    public long pauseTime;
    public boolean hasBonus;
    /**
     * Flipped by TouchBox.refresh each time an unmarked box is hit in modes 3 and 4.
     */
    public boolean inputLocked;
    public boolean soundEnabled;
    public boolean showHints;
    public GameHost host;
    /**
     * This class sets "running", "paused" and "ready"; pause also checks for "timeUp" and
     * "config".
     */
    public String phase;
    public z_2 counter;
    public float boxScale;
    public boolean isBlocked;

    // Bit 1 of flags makes amount default to 1, bit 2 makes index default to -1 (change by amount).
    public static void changeBoxCount(GameState state, int amount, int index, int flags) {

        // Callers here pass flags 1 with amount 0 and an explicit index, so only the index takes
        // effect; for example, changeBoxCount(s, 0, 6, 1) sets the target to 6.
        if ((flags & 1) != 0) {
            amount = 1;
        }
        if ((flags & 2) != 0) {
            index = -1;
        }
        ArrayList list = DebugLog.entries;
        Intrinsics.checkNotNullParameter("garvolix change number boxes called; phase " + state.phase, "text");

        // A relative change that leaves the range is dropped, not clamped. With a target of 10,
        // maxBoxes 10 and amount 1, the sum 11 is rejected and the target stays 10. An absolute
        // index outside 2 to maxBoxes is likewise ignored.
        if (index == -1) {
            int targetBoxes = state.targetBoxes + amount;
            if (targetBoxes >= 2 && targetBoxes <= GameLimits.maxBoxes) {
                state.targetBoxes = targetBoxes;
            }
        } else if (index <= GameLimits.maxBoxes && index >= 2) {
            state.targetBoxes = index;
        }
        int boxCount = state.boxCount;
        int targetBoxes2 = state.targetBoxes;
        // Growth appends one box per pass until boxCount reaches targetBoxes. Each new box takes
        // the current count as its index, so indices stay 0 to n-1.
        if (boxCount < targetBoxes2) {
            while (true) {
                int i = state.boxCount;

                if (i >= state.targetBoxes) {
                    break;
                }
                list = DebugLog.entries;
                StringBuilder sb6 = new StringBuilder();
                sb6.append("garvolix addtouchbox called; phase ").append(state.phase);
                sb6.append("; number boxes ").append(state.boxCount);
                Intrinsics.checkNotNullParameter(sb6.toString(), "text");
                if (state.boxCount < GameLimits.maxBoxes) {
                    long j2 = UiSettings.idleColor;
                    // The scale is random in [0.1, 0.3). With boxScale 200 and v 0.2 the box is 40
                    // wide, and x lands in [0, screenWidth - 40) so the box stays on screen.
                    float v = ((float) Math.random() * 0.2f) + 0.1f;
                    GameState game = GameHolder.game;
                    float v2 = game.boxScale * v;
                    float v3 = ((float) game.screenWidth - v2) * ((float) Math.random());
                    float v4 = ((float) game.screenHeight - v2) * ((float) Math.random());
                    TouchBox box = new TouchBox();
                    box.index = i;
                    box.color = j2;
                    box.playerIndex = -1;
                    box.scale = v;
                    box.width = v2;
                    box.x = v3;
                    box.y = v4;
                    box.isMarked = false;
                    box.duration = 1000L;
                    box.wasMarked = false;
                    // playerIndex is -1 here, so assignPlayer's loop accepts the first random
                    // pick, or in modes 3 and 4 the player matching the box index.
                    box.assignPlayer();
                    int i3 = state.gameMode;
                    // Modes 3 and 4 start every new box marked; setup then flips one random box.
                    if (i3 == 3 || i3 == 4) {
                        box.isMarked = true;
                    }
                    // Outside the running phase a new box keeps the idle color; startContinue
                    // later gives boxes their player or marked colors.
                    if (Intrinsics.areEqual(state.phase, "running")) {
                        box.updateColor();
                    } else {
                        box.color = j2;
                    }
                    // The duration is random in [1000, 2000). chooseScale then replaces the scale
                    // picked above, so the width is recomputed from the new scale.
                    box.duration = 1000 + (long)(Math.random() * (double)1000);
                    box.chooseScale();
                    box.width = GameHolder.game.boxScale * box.scale;
                    state.touchBoxes.add(box);
                    state.boxCount++;
                }
            }
        } else if (boxCount > targetBoxes2) {
            // Shrinking removes the newest boxes from the end, which keeps the remaining indices
            // matching their positions.
            while (state.boxCount > state.targetBoxes) {
                list = DebugLog.entries;
                Intrinsics.checkNotNullParameter("garvolix remove touch box called; phase " + state.phase, "text");
                if (state.boxCount > 2) {
                    ArrayList q = state.touchBoxes;
                    Intrinsics.checkNotNullParameter(q, "<this>");
                    if (q.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    q.remove(CollectionsKt.getLastIndex(q));
                    state.boxCount--;
                }
            }
        }
        // Mode 3 needs one player per box, so a new box target is copied to the players.
        // changePlayerCount copies it back only if the two targets still differ.
        if (state.gameMode == 3) {
            int targetPlayers = state.targetPlayers;
            int targetBoxes3 = state.targetBoxes;
            if (targetPlayers != targetBoxes3) {
                changePlayerCount(state, 0, targetBoxes3, 1);
            }
        }
    }

    // Bit 1 of flags makes amount default to 1, bit 2 makes index default to -1 (change by amount).
    public static void changePlayerCount(GameState state, int amount, int index, int flags) {

        if ((flags & 1) != 0) {
            amount = 1;
        }
        if ((flags & 2) != 0) {
            index = -1;
        }
        ArrayList list = DebugLog.entries;
        Intrinsics.checkNotNullParameter("garvolix change number players called; phase " + state.phase, "text");
        // Relative changes handle only amount -1 and 1, each one step inside minPlayers to
        // maxPlayers; any other amount leaves the target unchanged. An absolute index outside
        // those limits is ignored.
        if (index == -1) {
            if (amount == -1) {
                int targetPlayers2 = state.targetPlayers;
                if (targetPlayers2 > GameLimits.minPlayers) {
                    state.targetPlayers = targetPlayers2 - 1;
                }
            } else if (amount == 1) {
                int i = state.targetPlayers;
                if (i < GameLimits.maxPlayers) {
                    state.targetPlayers = i + 1;
                }
            }
        } else if (index <= GameLimits.maxPlayers && index >= GameLimits.minPlayers) {
            state.targetPlayers = index;
        }
        int i2 = state.playerCount;
        int i3 = state.targetPlayers;

        if (i2 < i3) {
            while (true) {
                int i5 = state.playerCount;
                if (i5 >= state.targetPlayers) {
                    break;
                }
                list = DebugLog.entries;
                Intrinsics.checkNotNullParameter("garvolix player called; phase " + state.phase, "text");
                // Each player gets the index it is added at and a 1-based name; for example, the
                // third player is index 2, named "Player 3".
                if (state.playerCount < state.targetPlayers) {
                    ArrayList colors = state.colors;
                    // Non-negative index into the eight colors
                    int i6 = i5 % 8;
                    // For non-negative i6 the correction term is 0. Player index 9 therefore uses
                    // color 9 % 8 = 1, sharing it with index 1.
                    Object obj6 = colors.get(i6 + (((i6 ^ 8) & ((-i6) | i6)) >> 31 & 8));
                    Intrinsics.checkNotNullExpressionValue(obj6, "colorList[i.mod(8)]");
                    r_2 color = (r_2)obj6;
                    String string3 = "Player " + (i5 + 1);
                    Player player = new Player();
                    player.index = i5;
                    player.score = 0L;
                    player.total = 0L;
                    player.name = string3;
                    player.color = color.a;
                    player.factor = 0.05f;
                    state.players.add(player);
                    state.playerCount++;
                }
            }
        } else if (i2 > i3) {
            while (state.playerCount > state.targetPlayers) {
                list = DebugLog.entries;
                Intrinsics.checkNotNullParameter("garvolix remove player called; phase " + state.phase, "text");
                if (state.playerCount > GameLimits.minPlayers) {
                    ArrayList q3 = state.players;
                    Intrinsics.checkNotNullParameter(q3, "<this>");
                    if (q3.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    q3.remove(CollectionsKt.getLastIndex(q3));
                    state.playerCount--;
                }
            }
        }

        // This mirrors changeBoxCount's mode 3 step; the two calls stop once the targets match.
        if (state.gameMode == 3 && state.targetBoxes != state.targetPlayers) {
            changeBoxCount(state, 0, state.targetPlayers, 1);
        }
    }

    // Bit 1 of flags selects increasing the duration, otherwise it is decreased.
    public static void changeDuration(GameState state, int flags) {

        // Each call changes the duration by 5000. Increasing runs only below 999000, so 995000
        // becomes 1000000. Decreasing runs only above 6000, so 10000 becomes 5000 and then stays.
        boolean increase = (flags & 1) != 0;
        ArrayList list = DebugLog.entries;
        Intrinsics.checkNotNullParameter("garvolix increaseduration called; phase " + state.phase, "text");
        if (increase) {
            if (state.duration < 999000L) {
                state.duration += 5000;
            }
        } else if (state.duration > 6000L) {
            state.duration -= 5000;
        }
    }

    /**
     * amount true steps the mode up and false steps it down, staying within 1 to 4. The player
     * minimum, box cap and targets are then reapplied for the new mode.
     */
    public final void changeGameMode(boolean amount) {

        ArrayList list = DebugLog.entries;
        Intrinsics.checkNotNullParameter("garvolix changegamemode called; phase " + phase, "text");
        // The box cap is reset on every call, to 5 in limited mode and 10 otherwise, so only mode 4
        // lowers it to 4.
        GameLimits.maxBoxes = UiSettings.limitedMode ? 5 : 10;
        if (amount && gameMode < 4) {
            gameMode++;
        } else if (!amount && gameMode > 1) {
            gameMode--;
        }
        // Modes 1 and 4 allow a single player; modes 2 and 3 need two.
        if (gameMode != 1) {
            if (gameMode != 4) {
                setMinPlayers(2);
            }
            else {
                setMinPlayers(1);
            }
        }
        else {
            setMinPlayers(1);
        }
        if (gameMode == 4) {
            GameLimits.maxBoxes = 4;
            // Mode 4 allows only 2 or 4 boxes: a target of 4 or more becomes 4, and anything
            // lower, such as 3, becomes 2.
            if (targetBoxes >= 4) {
                targetBoxes = 4;
            }

            else {
                targetBoxes = 2;
            }
            changeBoxCount(this, 0, targetBoxes, 1);
        }

        // When the minimum rises to 2 on leaving mode 1 or 4, a one-player target is raised to 2
        // as well.
        if (targetPlayers < GameLimits.minPlayers) {
            changePlayerCount(this, 0, GameLimits.minPlayers, 1);
        }
        // Entering mode 3 makes the box target follow the player target; for example, 3 players
        // give 3 boxes.
        if (gameMode == 3 && targetBoxes != targetPlayers) {
            changeBoxCount(this, 0, targetPlayers, 1);
        }
    }

    /**
     * Only when counter.d() returns non-null is its numeric value plus one passed to counter.j().
     */
    public final void incrementCounter() {
        if (counter.d() != null) {
            Object i = counter.d();

            Intrinsics.checkNotNull(i);

            counter.j(((Number)i).intValue() + 1);

        }
    }

    public final void pause() {
        ArrayList list = DebugLog.entries;
        Intrinsics.checkNotNullParameter("garvolix pause called; phase " + phase, "text");
        GameState game = GameHolder.game;
        // The phase test reads GameHolder.game, not this object, and skips ready, timeUp and
        // config. Any other phase, including paused, sets every box to the idle color and the
        // phase to paused.
        if (!Intrinsics.areEqual(game.phase, "ready") && !Intrinsics.areEqual(game.phase, "timeUp") && !Intrinsics.areEqual(game.phase, "config")) {
            for (TouchBox b : (ArrayList<TouchBox>) touchBoxes) {
                b.color = UiSettings.idleColor;
            }

            phase = "paused";
        }
    }

    public final void playPause() {
        ArrayList list = DebugLog.entries;
        Intrinsics.checkNotNullParameter("garvolix playpause called; phase " + phase, "text");
        // Running goes to pause; any other phase, including ready and timeUp, goes to
        // startContinue.
        if (Intrinsics.areEqual(phase, "running")) {
            pause();
            return;
        }
        startContinue();
    }

    public final void reset() {
        ArrayList list = DebugLog.entries;
        Intrinsics.checkNotNullParameter("blitz touch reset called; phase " + phase, "text");
        // Turns the "game" toggle off, stores duration as pauseTime, then rebuilds through setup.
        // The phase is set to ready last, so it ends ready whatever pause left.
        Toggles.set("game", false);
        pauseTime = duration;
        pause();
        setup();
        Intrinsics.checkNotNullParameter("garvolix ready called; phase " + phase, "text");
        phase = "ready";
    }

    public final void setMinPlayers(int x) {
        ArrayList list = DebugLog.entries;
        Intrinsics.checkNotNullParameter("garvolix setminplayers called; phase " + phase, "text");
        GameLimits.minPlayers = x;
    }

    public final void setup() {

        ArrayList list = DebugLog.entries;
        Intrinsics.checkNotNullParameter("garvolix setup called; phase " + phase, "text");
        // The live counts go to zero because changePlayerCount and changeBoxCount grow the new
        // empty lists from these counts up to the targets.
        boxCount = 0;
        playerCount = 0;
        // Limited mode caps players at 2, and boxes at 5 (or 4 in mode 4).
        if (UiSettings.limitedMode) {
            GameLimits.maxPlayers = 2;
            if (gameMode != 4) {
                GameLimits.maxBoxes = 5;
            }
            else {
                GameLimits.maxBoxes = 4;
            }
            // A stored box target above the new cap drops to it, or changeBoxCount never ends.
            if (targetBoxes > GameLimits.maxBoxes) {
                targetBoxes = GameLimits.maxBoxes;
            }
        }

        if (gameMode == 1 || gameMode == 4) {
            setMinPlayers(1);
        }
        else {
            setMinPlayers(2);
        }
        Intrinsics.checkNotNullParameter("garvolix setupcolors called; phase " + phase, "text");

        // Eight colors in a fixed order; player i takes entry i mod 8.
        ArrayList colorList = new ArrayList();
        colorList.add(new r_2(r_2.h));
        colorList.add(new r_2(r_2.g));
        colorList.add(new r_2(r_2.j));
        colorList.add(new r_2(r_2.i));
        colorList.add(new r_2(r_2.k));
        colorList.add(new r_2(r_2.l));
        colorList.add(new r_2(r_2.d));
        colorList.add(new r_2(r_2.b));
        colors = colorList;
        Intrinsics.checkNotNullParameter("garvolix setupplayers called; phase " + phase, "text");

        // Players are built before boxes because each new box reads the player list through
        // GameHolder.game in assignPlayer and updateColor.
        ArrayList l2 = new ArrayList();
        players = l2;
        changePlayerCount(this, 0, targetPlayers, 1);

        Intrinsics.checkNotNullParameter("garvolix setuptouchboxes called; phase " + phase, "text");

        ArrayList t2 = new ArrayList();
        touchBoxes = t2;
        changeBoxCount(this, 0, targetBoxes, 1);
        // Every new box in modes 3 and 4 starts marked, so flipping one random box leaves exactly
        // one unmarked, recolored through updateColor.
        if (gameMode == 3 || gameMode == 4) {
            TouchBox box = (TouchBox) CollectionsKt.random(touchBoxes, Random.Default);
            boolean z = !box.isMarked;
            box.isMarked = z;
            box.updateColor();
        }

    }

    public final void startContinue() {
        ArrayList list = DebugLog.entries;
        Intrinsics.checkNotNullParameter("blitz touch startContinue called; phase " + phase, "text");
        // Turns the "game" toggle off, recolors every box for play, and records the start time in
        // milliseconds before switching to running.
        Toggles.set("game", false);
        for (TouchBox d : (ArrayList<TouchBox>) touchBoxes) {
            d.updateColor();
        }
        startTime = Calendar.getInstance().getTimeInMillis();
        phase = "running";
    }


}
