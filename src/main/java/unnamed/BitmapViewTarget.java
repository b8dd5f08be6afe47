/*
 * ImageView target that shows each delivered resource as a bitmap, so a resource that is not a
 * Bitmap fails the cast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapViewTarget extends ViewTarget {
    public BitmapViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Object resource) {
        ((ImageView)this.view).setImageBitmap(((Bitmap)resource));
    }

}
