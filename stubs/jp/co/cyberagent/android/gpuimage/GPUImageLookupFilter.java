// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter (GPUImage for Android): maps
// each pixel through a 512x512 lookup table (8x8 tiles of 64x64, blue picks the tile, red/green the
// cell) on the CPU, since the host has no OpenGL ES.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageTwoInputFilter {

    @Override
    Bitmap apply(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int lw = secondBitmap.getWidth();
        int[] lut = new int[lw * secondBitmap.getHeight()];
        secondBitmap.getPixels(lut, 0, lw, 0, 0, lw, secondBitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            float blue = b * 63f / 255f;
            int b1 = (int) Math.floor(blue);
            int b2 = (int) Math.ceil(blue);
            float t = blue - b1;
            int x = Math.round(r * 63f / 255f);
            int y = Math.round(g * 63f / 255f);
            int c1 = lut[((b1 / 8) * 64 + y) * lw + (b1 % 8) * 64 + x];
            int c2 = lut[((b2 / 8) * 64 + y) * lw + (b2 % 8) * 64 + x];
            int nr = Math.round(((c1 >> 16) & 0xff) * (1 - t) + ((c2 >> 16) & 0xff) * t);
            int ng = Math.round(((c1 >> 8) & 0xff) * (1 - t) + ((c2 >> 8) & 0xff) * t);
            int nb = Math.round((c1 & 0xff) * (1 - t) + (c2 & 0xff) * t);
            pixels[i] = (c & 0xff000000) | (nr << 16) | (ng << 8) | nb;
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }
}
