package app.loader

import android.graphics.PointF
import app.garvolix.TouchBox
import holder.GameHolder
import m0.A_2

// A touch at the position of a gesture (index 0 double tap, 1 long press, 2 tap): while the game
// runs, the last box whose square holds it is refreshed and the counter goes up.
class PageLoadTask(val scope: A_2, val index: Int) : (PointF) -> Unit {
    override fun invoke(position: PointF) {
        val game = GameHolder.game
        if (game.phase != "running") return
        val box = game.touchBoxes.filterIsInstance<TouchBox>().lastOrNull {
            position.x >= it.x && position.x <= it.x + it.width && position.y >= it.y && position.y <= it.y + it.width
        } ?: return
        box.refresh()
        game.incrementCounter()
    }
}
