package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapLoader {


    /**
     * Loads a Bitmap for the given request.
     *
     * @param options The request to load
     * @return The loaded Bitmap or null if no bitmap could be loaded
     */
    @Nullable
    Bitmap loadBitmap(BitmapRequest options);
}
