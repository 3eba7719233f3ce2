// Stand-in for appcompat-v7 AppCompatDialogFragment (not served by Maven Central): support-v4 r7's DialogFragment does the work.
package android.support.v7.app;

import android.support.v4.app.DialogFragment;

/**
 * onCreateDialog gives a plain Dialog here, where appcompat gives an AppCompatDialog.
 */
public class AppCompatDialogFragment extends DialogFragment {
}
