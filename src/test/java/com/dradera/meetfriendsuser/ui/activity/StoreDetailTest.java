/*
 * Opens StoreDetailActivity for store 1 and checks its header texts, certification badge and
 * album. It loads a second page of the store's events with the refresh layout, going from 10 rows
 * to 11. It then taps a banner page and an album picture, and each tap must open the full-screen
 * image viewer with that source's pictures. shownImages reads the page count of the most recent
 * dialog.
 */
package com.dradera.meetfriendsuser.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.activity.activitys.StoreDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A store's page: header, banner and album viewer, and its events paged 10 at a time. */
public class StoreDetailTest extends HomeTestBase {

    @Test
    public void storePageShowsItsDetailsAndPagesItsEvents() {
        StoreDetailActivity store = Robolectric.buildActivity(StoreDetailActivity.class,
                StoreDetailActivity.GoToIntent(RuntimeEnvironment.getApplication(), "1", "")).setup().get();
        View events = store.findViewById(R.id.store_huodong_rv);
        // The store detail and the first page of events arrive asynchronously, so the test waits
        // for both.
        waitFor(() -> !text(store, R.id.tv_title).isEmpty() && count(events) == 10);
        assertEquals("山野户外俱乐部", text(store, R.id.tv_title));
        assertEquals("5.0", text(store, R.id.level_num_tv));
        // The store has 11 events, so the first page shows 10 and load more adds the 11th.
        assertEquals("活动：11", text(store, R.id.huodong_count_tv));
        assertEquals(View.VISIBLE, store.findViewById(R.id.certification_iv).getVisibility());
        assertEquals(3, count(store.findViewById(R.id.album_rv)));

        ((SmartRefreshLayout) store.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> count(events) == 11);

        ViewPager banner = (ViewPager) ((ViewGroup) store.findViewById(R.id.store_banner)).getChildAt(0);
        // The banner is measured and laid out by hand so that its ViewPager creates page views
        // that can be clicked.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        click(banner.getChildAt(0));
        // Tapping a banner page opens the viewer with the banner's 2 pictures.
        assertEquals(2, shownImages());
        click(row(store.findViewById(R.id.album_rv), 2).findViewById(R.id.item_album_iv));
        // Tapping album row 2 opens the viewer with all 3 album pictures.
        assertEquals(3, shownImages());
    }

    /** Pages of the full-screen image viewer shown last. */
    private static int shownImages() {
        // Fails if the latest dialog was closed, so a stale viewer cannot pass.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ((ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.vp_photos)).getAdapter().getCount();
    }
}
