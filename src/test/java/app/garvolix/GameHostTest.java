/*
 * Launches the app's launcher activity under Robolectric and sends real touch events to its page
 * View. It checks that a tap scores only while a round runs and only inside a box. Game state is
 * read through GameHolder.game, which the activity sets during setup.
 */
package app.garvolix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import holder.GameHolder;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameHostTest {

    /**
     * Sends down and up 50 ms apart, then idles the main looper past the double-tap timeout, so
     * the tap is confirmed as single before any assertion.
     */
    private static void tap(View page, float x, float y) {
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10));
    }

    @Test
    public void launchedGameScoresATapOnABox() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("app.garvolix");
        // asSubclass throws unless the launcher activity is a GameHost.
        Class<? extends GameHost> host = Class.forName(launch.getComponent().getClassName()).asSubclass(GameHost.class);
        GameHost activity = Robolectric.buildActivity(host, launch).setup().get();
        // The first content child, the View the activity set as its page.
        View page = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        GameState game = GameHolder.game;
        assertEquals("ready", game.phase);
        assertEquals("Player 1", ((Player) game.players.get(0)).name);
        assertEquals(3, game.touchBoxes.size());

        TouchBox box = (TouchBox) game.touchBoxes.get(2);
        tap(page, box.x + box.width / 2, box.y + box.width / 2);
        // The phase is still ready, so the tap changes nothing.
        assertEquals(0, game.counter.d());

        // playPause also starts a round from ready.
        game.playPause();
        long duration = box.duration;
        tap(page, box.x + box.width / 2, box.y + box.width / 2);
        Player player = (Player) game.players.get(0);
        // Ten times the duration read before the tap, since the tap gives the box a new one.
        assertEquals(10 * duration, player.score);
        assertEquals(1, game.counter.d());

        float right = 0;
        for (Object other : game.touchBoxes) {
            right = Math.max(right, ((TouchBox) other).x + ((TouchBox) other).width);
        }
        // Half a pixel right of every box's right edge, so no box holds the point and nothing
        // changes.
        tap(page, right + 0.5f, 0);
        assertEquals(10 * duration, player.score);
        assertEquals(1, game.counter.d());
    }
}
