// Stand-in for materialiconlib 1.1.x (net.steamcrafted, not served by Maven Central): only the members this app calls.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An icon view; the layout gives its picture with android:src. */
public class MaterialIconView extends ImageView {
    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
