// Stand-in for appcompat-v7 AppCompatActivity (not served by Maven Central): the app's fragments are support-v4 r7 ones, so it is r7's FragmentActivity.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
