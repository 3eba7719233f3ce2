// Stand-in for recyclerview-v7 RecyclerView (not served by Maven Central): androidx recyclerview 1.2.1 does the work, its nested types (Adapter, ViewHolder, ItemDecoration, ...) are inherited.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This stub has only the XML constructor, while the library also takes a Context alone.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
