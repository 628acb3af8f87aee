// Stand-in for PhotoView's com.github.chrisbanes.photoview.PhotoView: a plain ImageView (no pinch zoom).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }

    /** The smallest zoom; without zoom the image always shows at its fitted size. */
    public void setMinimumScale(float minimumScale) {
    }
}
