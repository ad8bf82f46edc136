// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageFilter (GPUImage for Android): the base
// filter, here a CPU pass over the bitmap's pixels (no OpenGL ES in the host).
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageFilter {

    /** Returns a new bitmap with the filter applied; the plain filter copies the image. */
    Bitmap apply(Bitmap source) {
        return source.copy(Bitmap.Config.ARGB_8888, true);
    }
}
