/*
 * Drives the nearby people list, the tab switch, the screening screen and its search results
 * through Robolectric against the local test server, signed in as user 1 where a test needs it.
 * Each test reads views by id and checks them against rows the server's database holds. Started
 * intents are read back and launched by hand to follow a tap to the next screen. The results tests
 * launch SearchResultsActivity directly with the gender and age_group extras the screening screen
 * passes on.
 */
package com.dradera.meetfriendsuser.ui.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.MainActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.ScreeningActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.SearchResultsActivity;
import com.dradera.meetfriendsuser.ui.nearby.fragment.NearbyPeopleFragment;
import com.dradera.meetfriendsuser.widget.SeekBarPressure;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class NearbyPeopleTest extends NearbyTest {

    @Test
    public void peopleNearMeShowDistanceAgeAndPostCountAndRefresh() throws Exception {
        signIn("13800000001");
        MainActivity main = openNearby();
        View page = fragment(main, NearbyPeopleFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.nearby_people_rv);
        // The list fills from a server reply after the page opens, so the test waits until both
        // neighbours are in the adapter before reading rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("小红", text(first, R.id.people_name_tv));
        // The view with the gender id is expected to hold the age, 23 for this person.
        assertEquals("23", text(first, R.id.gender_tv));
        assertEquals("1.1km", text(first, R.id.distance_tv));
        // The album count is read from the posts table rather than fixed, so the check holds
        // whatever posts the seed gives user 2.
        int posts = server.db.where("posts", "userhome_id", "2").size();
        assertEquals("相册：他留下了" + posts + "个瞬间", text(first, R.id.album_count_tv));
        assertEquals("3.0km", text(row(list, 1), R.id.distance_tv));

        // One more post for user 2, then a pull to refresh; the wait passes only when the first
        // row shows the count plus one, which proves the refresh fetched again.
        addPost("2", "周末去爬山", "2024-06-01 09:00:00");
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> text(row(list, 0), R.id.album_count_tv).equals("相册：他留下了" + (posts + 1) + "个瞬间"));
    }

    @Test
    public void tabsSwitchBetweenPeopleAndGroups() {
        MainActivity main = openNearby();
        ViewPager pager = main.findViewById(R.id.nearby_vp);
        click(main.findViewById(R.id.nearby_group));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, main.findViewById(R.id.screening_iv).getVisibility());
        click(main.findViewById(R.id.nearby_people));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.screening_iv).getVisibility());
    }

    @Test
    public void filterByGenderAndAgeRange() throws Exception {
        signIn("13800000001");
        MainActivity main = openNearby();
        click(main.findViewById(R.id.screening_iv));
        ScreeningActivity screening = launch(started(main));
        click(screening.findViewById(R.id.gender_woman_tv));
        // Drags the upper thumb from the right end to the middle of the bar.
        SeekBarPressure bar = screening.findViewById(R.id.seekBar);
        drag(bar, bar.getWidth() - 1, bar.getWidth() / 2f);
        String min = text(screening.getWindow().getDecorView(), R.id.age_min_tv);
        String max = text(screening.getWindow().getDecorView(), R.id.age_max_tv);
        // Only the upper thumb moved, so the lower bound stays at 18; the upper one is checked
        // against a range, since the exact age depends on how the bar maps pixels to ages.
        assertEquals("18", min);
        assertTrue(Integer.parseInt(max) > 30 && Integer.parseInt(max) < 50);

        click(screening.findViewById(R.id.screening_tv));
        // The screening tap started the results screen, handing on the chosen gender and the age
        // range exactly as the two labels show it.
        Intent results = started(screening);
        assertEquals(SearchResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("2", results.getStringExtra("gender"));
        assertEquals(min + "-" + max, results.getStringExtra("age_group"));
    }

    @Test
    public void filteredPeopleOpenTheirPage() throws Exception {
        signIn("13800000001");
        SearchResultsActivity results = results("2", "18-40");
        RecyclerView list = results.findViewById(R.id.search_results_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("小红", text(row, R.id.people_name_tv));
        click(row);
        Intent next = started(results);
        assertEquals(PersonHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("personId"));
    }

    /**
     * Gender "0" is anyone, "1" men, "2" women; ages are inclusive; the asker is never listed; nearest first.
     * No position was stored on the device here, so the server measures from the asker's last known one.
     */
    @Test
    public void filterRules() throws Exception {
        signIn("13800000001");
        assertEquals(List.of("阿强"), names("1", "30-60"));
        // 小红, at 23, is kept with an upper bound of 23, so the bound is inclusive.
        assertEquals(List.of("小红"), names("0", "18-23"));
        // 阿强 matches 30-60 so is at least 30, and 小红 is not a man, so no one is listed.
        assertEquals(List.of(), names("1", "18-24"));
        // 小红, the 1.1 km row of the nearby list, comes before 阿强.
        assertEquals(List.of("小红", "阿强"), names("0", "18-60"));
    }

    /**
     * Opens the results screen for a gender and age range and waits until its loading dialog has
     * closed, which assumes the screen shows one while it asks the server.
     */
    private static SearchResultsActivity results(String gender, String ages) {
        SearchResultsActivity results = launch(new Intent(RuntimeEnvironment.getApplication(), SearchResultsActivity.class)
                .putExtra("gender", gender).putExtra("age_group", ages));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return results;
    }

    private static List<String> names(String gender, String ages) {
        RecyclerView list = results(gender, ages).findViewById(R.id.search_results_rv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.people_name_tv));
        }
        return names;
    }

    /**
     * Feeds the view a down, a move and an up event at mid-height, 10 ms apart, so its own touch
     * handling moves the thumb as a finger would.
     */
    private static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, y, 0));
    }
}
