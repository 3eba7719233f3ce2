// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.liveness.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Where the scan and liveness pictures are kept (0: ID card front, 1: ID card back, 2: face). */
public class FileUtil {
    private static final String TAG = "FileUtil";

    public static File getSaveFile(Context context, int type) {
        return new File(context.getFilesDir(), "welvarex_pic_" + type + ".jpg");
    }

    public static void saveBitmap(File file, Bitmap bitmap) {
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot save " + file, e);
        }
    }
}
