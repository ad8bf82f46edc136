// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImage (GPUImage for Android): the served library
// renders through OpenGL ES, which the host (Robolectric) lacks, so the filter is applied on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private Bitmap image;
    private GPUImageFilter filter;

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** No surface view is attached here, so there is nothing on screen to redraw. */
    public void requestRender() {
    }

    public Bitmap getBitmapWithFilterApplied() {
        return filter == null ? image : filter.apply(image);
    }
}
