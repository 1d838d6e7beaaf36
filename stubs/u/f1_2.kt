// Stand-in for the UI toolkit's tap gesture detection under its generated name; the toolkit is not served here, so it hands on to android.view.GestureDetector.
package u

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import m0.A_2
import kotlin.coroutines.suspendCoroutine

object f1_2 {
    // Binds the gestures to the scope's View, then stays suspended for as long as the page lives.
    suspend fun d(scope: A_2, onDoubleTap: (PointF) -> Unit, onLongPress: (PointF) -> Unit, onPress: p0_2, onTap: (PointF) -> Unit) {
        val detector = GestureDetector(scope.view.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onTap(PointF(e.x, e.y))
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                onDoubleTap(PointF(e.x, e.y))
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                onLongPress(PointF(e.x, e.y))
            }
        })
        scope.view.setOnTouchListener { _, e -> detector.onTouchEvent(e); true }
        suspendCoroutine<Unit> { }
    }
}
