package app.loader

import m0.A_2
import u.f1_2
import u.p0_2

class PageLoader {
    // Hands the three task callbacks and the press handler for this scope to f1_2.d and suspends until it returns.
    suspend fun load(scope: A_2) {
        // All three PageLoadTask instances share one scope and differ only by index.
        f1_2.d(scope, PageLoadTask(scope, 0), PageLoadTask(scope, 1), p0_2(scope, null, 1), PageLoadTask(scope, 2))
    }
}
