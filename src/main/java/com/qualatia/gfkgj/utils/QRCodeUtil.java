/*
 * Encodes text as a QR code bitmap of the requested size, can draw a logo in the centre, and can
 * save the result as PNG. createQRImage builds the matrix with ZXing, copies it into an ARGB pixel
 * array, hands off to addLogo when a logo is given, then writes the file if a path is set.
 * Encoding or file errors are printed and give null, as does empty content.
 */
package com.qualatia.gfkgj.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QRCodeUtil {

    /**
     * 生成二维码图片
     *
     * @param content  二维码内容
     * @param widthPix 宽
     * @param heightPix 高
     * @param logoBm   中间的 logo, 可为 null
     * @param filePath 图片保存路径, 为空时不保存
     * @return 二维码图片, 内容为空或生成失败时为 null
     */
    public static Bitmap createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is the highest ZXing error correction level, which leaves room for the
            // centre logo to cover part of the code.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A margin of 1 keeps a thin quiet zone around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Pixels are stored row by row, so index y * widthPix + x is the pixel at
                    // column x of row y.
                    pixels[y * widthPix + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBm != null) {
                // The logo is drawn onto a new bitmap, which replaces the plain code before
                // saving.
                bitmap = addLogo(bitmap, logoBm);
            }
            if (!TextUtils.isEmpty(filePath)) {
                FileOutputStream out = new FileOutputStream(filePath);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } finally {
                    // The stream is closed in finally so a failed compress still releases the
                    // file.
                    out.close();
                }
            }
            return bitmap;
        } catch (WriterException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中间画 logo, logo 宽为二维码的 1/5
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        // Scales the logo so its width is one fifth of the code's width and draws it centred over
        // a copy of the code.
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // A zero-sized logo would make the scale divide by zero, so the code is returned
        // unchanged.
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // Example: a 500 px code and a 200 px logo give 500 / 5 / 200 = 0.5.
        float scale = srcWidth / 5f / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling around the centre keeps the centred logo centred; with the numbers above the 200
        // px logo drawn from x = 150 ends up from 200 to 300, 100 px wide.
        canvas.scale(scale, scale, srcWidth / 2f, srcHeight / 2f);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f, null);
        return bitmap;
    }
}
