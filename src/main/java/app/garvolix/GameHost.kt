/*
 * Builds one game each time the activity is created. A plain View becomes the page, and a
 * GameState gets the screen size, mode, counts and a 30000 ms round. The game is published through
 * GameHolder and reset, then a coroutine hands the page to PageLoader.
 */
package app.garvolix

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.z_2
import app.loader.PageLoader
import holder.GameHolder
import m0.A_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

class GameHost : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = View(this)
        setContentView(page)
        val metrics = resources.displayMetrics
        val game = GameState()
        game.counter = z_2(0)
        game.screenWidth = metrics.widthPixels
        game.screenHeight = metrics.heightPixels
        // The shorter screen side, so a 1080 x 2400 screen gives 1080f.
        game.boxScale = minOf(metrics.widthPixels, metrics.heightPixels).toFloat()
        game.gameMode = 1
        game.targetPlayers = 1
        game.targetBoxes = 3
        game.duration = 30000L
        game.host = this
        GameHolder.game = game
        game.phase = "ready"
        game.reset()
        // The continuation ignores its result, so a failed load is dropped without notice.
        suspend { PageLoader().load(A_2(page)) }.startCoroutine(Continuation(EmptyCoroutineContext) {})
    }
}
