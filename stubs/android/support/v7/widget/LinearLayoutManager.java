// Stand-in for recyclerview-v7 LinearLayoutManager (not served by Maven Central): androidx recyclerview 1.2.1 does the work.
package android.support.v7.widget;

import android.content.Context;

/**
 * This stub has only this constructor, while the library also takes orientation and reverseLayout.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }
}
