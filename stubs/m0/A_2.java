// Stand-in for the UI toolkit's pointer-input scope under its generated name; the toolkit is not served here. It holds the page View.
package m0;

import android.view.View;

public final class A_2 {
    public final View view;

    public A_2(View view) {
        this.view = view;
    }
}
