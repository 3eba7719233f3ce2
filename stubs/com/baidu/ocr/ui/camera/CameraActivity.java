// Stand-in for the Baidu OCR UI camera (com.baidu.ocr.ui, not served by Maven Central): a device camera that takes a blank picture; no OCR.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Started for a result with the path to write the picture to and the content type. It "takes" the
 * picture at once: a small blank JPEG at that path, and answers RESULT_OK with the path, the
 * content type and "IDCardParams" (0: done; 1: not recognised, for the card types, whose numbers
 * would have to be read from the picture, and a blank picture holds none).
 */
public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_GENERAL = "general";

    private static final int PICTURE_SIZE = 64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        String contentType = getIntent().getStringExtra(KEY_CONTENT_TYPE);
        try {
            takePicture(new File(path));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra(KEY_OUTPUT_FILE_PATH, path);
        data.putExtra(KEY_CONTENT_TYPE, contentType);
        data.putExtra("IDCardParams", CONTENT_TYPE_GENERAL.equals(contentType) ? 0 : 1);
        setResult(RESULT_OK, data);
        finish();
    }

    private void takePicture(File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        Bitmap picture = Bitmap.createBitmap(PICTURE_SIZE, PICTURE_SIZE, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        OutputStream out = new FileOutputStream(file);
        try {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
            picture.recycle();
        }
    }
}
