package com.dradera.meetfriendsuser.utils;

import android.app.Activity;
import android.view.View;

import com.dradera.meetfriendsuser.MFUApplication;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

public class Utils {

    public static int dpToPx(int dp) {
        return Math.round(dp * MFUApplication.getInstance().getResources().getDisplayMetrics().density);
    }

    /**
     * Height of a view: its laid-out height, or the height it wants when not laid out yet.
     */
    public static int getViewHeight(View view) {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    /**
     * Opens the image picker; the picked Uris come back to the activity's onActivityResult under
     * requestCode, read with Matisse.obtainResult.
     */
    public static void openAlbum(Activity activity, int requestCode, int maxSelectable) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(maxSelectable)
                .imageEngine(new MyImageEngin())
                .forResult(requestCode);
    }
}
