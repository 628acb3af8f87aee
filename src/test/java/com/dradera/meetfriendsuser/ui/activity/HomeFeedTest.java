/*
 * Drives the home tab of MainActivity against the local server's data: the events list
 * (huodong_rv) and merchants list (merchants_rv), the banner and category grid, keyword search, a
 * location fix and a province picked from a dialog. Each test opens the activity through open(),
 * which stores it in main for the helpers. It then waits until the first pages have arrived: 10
 * events and 3 merchants. rows() and firstTitle() read the lists through HomeTestBase's count()
 * and row().
 */
package com.dradera.meetfriendsuser.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.MainActivity;
import com.dradera.meetfriendsuser.ui.activity.activitys.ClassActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;


/** The home tab: banner, categories, the events and merchants lists, search, area pick and locating. */
public class HomeFeedTest extends HomeTestBase {

    /**
     * Set by open(); every helper below reads its views from it, so open() must run first in each
     * test.
     */
    private MainActivity main;

    private MainActivity open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    /**
     * Returns -1 instead of failing when the list view is not there yet, so a waitFor condition
     * simply stays false until the tab has inflated its views.
     */
    private int rows(int list) {
        return main.findViewById(list) == null ? -1 : count(main.findViewById(list));
    }

    /**
     * row() lays the RecyclerView out first, so row 0 has a view holder to read the title from.
     */
    private String firstTitle() {
        return text(row(main.findViewById(R.id.huodong_rv), 0).findViewById(R.id.huodong_title));
    }

    @Test
    public void homeShowsBannerCategoriesAndBothListsTenAPage() {
        open();
        waitFor(() -> rows(R.id.huodong_rv) == 10 && rows(R.id.merchants_rv) == 3);
        // The banner widget's first child is its ViewPager; its adapter is filled asynchronously,
        // so the test waits for 3 pages instead of asserting at once.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.activity_banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        GridView categories = main.findViewById(R.id.category_gv);
        assertEquals(4, categories.getAdapter().getCount());

        SmartRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        // Loading more takes the events list from 10 to 13 rows, and refreshing must drop it back
        // to the first page of 10 rather than keep appending.
        refresh.autoLoadMore();
        waitFor(() -> rows(R.id.huodong_rv) == 13);
        refresh.autoRefresh();
        waitFor(() -> rows(R.id.huodong_rv) == 10);

        // Tapping the first category must start ClassActivity, read from the intent Robolectric
        // recorded.
        categories.performItemClick(categories, 0, 0);
        assertEquals(ClassActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFiltersTheShownTabAndClearingRestoresIt() {
        open();
        waitFor(() -> rows(R.id.huodong_rv) == 10 && rows(R.id.merchants_rv) == 3);
        EditText search = main.findViewById(R.id.search_et);
        search.setText("徒步");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search applies to the events tab, which is the one shown, and narrows it to a single
        // match.
        waitFor(() -> rows(R.id.huodong_rv) == 1);
        assertEquals("周末香山徒步", firstTitle());
        // Tapping sousuo_iv clears the search and brings back the full first page.
        click(main.findViewById(R.id.sousuo_iv));
        waitFor(() -> rows(R.id.huodong_rv) == 10);
        // A full first page of results moves the page on; clearing still starts the whole list from page 1.
        for (int i = 0; i < 11; i++) {
            // deepCopy lets the new id be set without changing the stored event 3; nextId gives
            // each copy a fresh id.
            JsonObject run = server.db.find("activities", "id", "3").deepCopy();
            run.addProperty("id", server.db.nextId("activities"));
            server.db.insert("activities", run);
        }
        search.setText("夜跑");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "奥森夜跑".equals(firstTitle()));
        click(main.findViewById(R.id.sousuo_iv));
        waitFor(() -> "周末香山徒步".equals(firstTitle()));
        assertEquals(10, rows(R.id.huodong_rv));

        // On the second tab the same search box filters merchants only; the events list keeps its
        // 10 rows.
        click(main.findViewById(R.id.tab2_tv));
        search.setText("亲子");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(R.id.merchants_rv) == 1);
        assertEquals(10, rows(R.id.huodong_rv));
    }

    /** The location SDK's answer; the stand-in's Geocoder is its own, so the fix is handed to the tab as the SDK hands it. */
    @Test
    public void locatingFiltersByTheProvinceAndUploadsThePosition() throws Exception {
        String uid = newUser(0);
        open();
        waitFor(() -> rows(R.id.huodong_rv) == 10);
        // BDLocation's fields are filled by reflection and the fix is passed straight to the
        // fragment's success callback, as the location SDK would call it.
        BDLocation fix = new BDLocation();
        Object[][] fields = {{"locType", 161}, {"longitude", 116.19}, {"latitude", 39.99}, {"province", "北京市"},
                {"city", "北京市"}, {"district", "海淀区"}};
        for (Object[] field : fields) {
            Field f = BDLocation.class.getDeclaredField((String) field[0]);
            f.setAccessible(true);
            f.set(fix, field[1]);
        }
        main.activityFragment.onGetLocationSuccess(fix);
        // Two merchants remain for this province. The first event's distance reads 0.00km,
        // measured from the fix's coordinates.
        waitFor(() -> rows(R.id.merchants_rv) == 2 && "0.00km".equals(text(row(main.findViewById(R.id.huodong_rv), 0).findViewById(R.id.distance_tv))));
        // The province 北京市 is shown as 北京 in the location label.
        assertEquals("北京", text(main, R.id.location_tv));
        assertEquals("周末香山徒步", firstTitle());
        // y is written last, under the database's lock
        waitFor(() -> server.db.find("users", "id", uid).has("y"));
        JsonObject user = server.db.find("users", "id", uid);
        // Longitude is stored as x and latitude as y on the user's row.
        assertEquals("116.19", user.get("x").getAsString());
        assertEquals("39.99", user.get("y").getAsString());
    }

    @Test
    public void pickedProvinceFiltersBothLists() {
        open();
        waitFor(() -> rows(R.id.huodong_rv) == 10);
        click(main.findViewById(R.id.location_tv));
        // Picking the dialog's item at index 8 must set the label to 上海 and cut both lists to one
        // row each.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(8);
        waitFor(() -> rows(R.id.huodong_rv) == 1 && rows(R.id.merchants_rv) == 1);
        assertEquals("上海", text(main, R.id.location_tv));
        assertEquals("滨江羽毛球赛", firstTitle());
    }
}
