/*
 * Hands both constructors straight to the library's banner view and adds no behaviour of its own,
 * so it behaves exactly like the library's view.
 */
package com.dradera.meetfriendsuser.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home tab's image carousel.
 */
public class Banner extends com.youth.banner.Banner {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
