/*
 * Opens the category screen for typeId 1 at a fixed location and checks its two lists. The first
 * page shows ten events and one merchant, and the events grow to eleven after loading more. sortBy
 * opens the filter pop-up from screen_tv, taps one choice and waits for the expected first event.
 * It then checks that the list went back to a single page of ten. The last part shows that a sort
 * chosen on the merchants tab also reorders the events.
 */
package com.dradera.meetfriendsuser.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.activity.activitys.ClassActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** One category's events and merchants, paged, sorted through the filter pop-up. */
public class CategoryTest extends HomeTestBase {

    private ClassActivity category;

    /**
     * Always reads row 0 of the events list, even while the merchants tab is in front.
     */
    private String first(int field) {
        return text(row(category.findViewById(R.id.huodong_rv), 0).findViewById(field));
    }

    private void sortBy(int choice, String title) {
        click(category.findViewById(R.id.screen_tv));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(choice));
        waitFor(() -> title.equals(first(R.id.huodong_title)));
        // Ten rows, not the eleven loaded before, shows that a sort reloads the list from its
        // first page.
        assertEquals(10, count(category.findViewById(R.id.huodong_rv)));
    }

    @Test
    public void categoryListsPageAndSortByDistancePopularityAndTime() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassActivity.class).putExtra("typeId", "1")
                .putExtra("areaId", "").putExtra("x", "116.39").putExtra("y", "40.02").putExtra("typeName", "户外");
        category = Robolectric.buildActivity(ClassActivity.class, intent).setup().get();
        // merchants_rv is checked for null first, because count needs a view that the screen may
        // not have added yet.
        waitFor(() -> category.findViewById(R.id.merchants_rv) != null && count(category.findViewById(R.id.huodong_rv)) == 10
                && count(category.findViewById(R.id.merchants_rv)) == 1);
        assertEquals("户外", text(category, R.id.tv_title));
        ((SmartRefreshLayout) category.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> count(category.findViewById(R.id.huodong_rv)) == 11);

        sortBy(R.id.distance_tv, "奥森夜跑");
        assertEquals("按距离", text(category, R.id.screen_tv));
        // Distances are taken from the x and y given in the intent, so "0.00km" means the nearest
        // event lies right at that point.
        assertEquals("0.00km", first(R.id.distance_tv));
        sortBy(R.id.popularity_tv, "长城露营之夜");
        sortBy(R.id.time_tv, "野鸭湖观鸟");
        // The all choice brings back the default order and resets the button's label.
        sortBy(R.id.all_tv, "周末香山徒步");
        assertEquals("筛选", text(category, R.id.screen_tv));

        // A sort chosen on the merchants tab restarts the events too, so their next page follows it.
        click(category.findViewById(R.id.tab2_tv));
        sortBy(R.id.distance_tv, "奥森夜跑");
        click(category.findViewById(R.id.tab1_tv));
        ((SmartRefreshLayout) category.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> count(category.findViewById(R.id.huodong_rv)) == 11);
        assertEquals("奥森夜跑", first(R.id.huodong_title));
    }
}
