// Stand-in for banner 1.4.x (com.youth.banner, not served by Maven Central): only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts the image of one banner page (a URL, a resource id, ...) into that page's view. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
