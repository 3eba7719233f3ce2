// Stand-in for banner 1.4.x (com.youth.banner, not served by Maven Central): only the members this app calls.
package com.youth.banner;

public class BannerConfig {
    /** indicator style: one dot per page */
    public static final int CIRCLE_INDICATOR = 1;
    /** indicator gravity: centred at the bottom */
    public static final int CENTER = 6;
}
