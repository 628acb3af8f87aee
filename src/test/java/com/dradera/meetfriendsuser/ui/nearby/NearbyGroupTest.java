/*
 * Drives the nearby group map tab, group search, the group detail and the join screens against the
 * local server. It uses NearbyTest helpers to open the tab, list the map's marker views and build
 * group beans. Map tests wait for marker views on the MapView, then move the map or feed sensor
 * events and check where the map centre and markers end up. Join tests check the started intents,
 * the toasts and the rows the server stores; one test installs a default ProxySelector to see
 * which thread fetches the group.
 */
package com.dradera.meetfriendsuser.ui.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.MainActivity;
import com.dradera.meetfriendsuser.ui.im.activity.GroupChatActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.GroupLocationDetailActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.JoinGroupActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.JoinSuccessActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.SearchGroupActivity;
import com.dradera.meetfriendsuser.ui.nearby.bean.MarkerBean;
import com.dradera.meetfriendsuser.ui.nearby.fragment.NearbyGroupFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localserver.LocalServer;

public class NearbyGroupTest extends NearbyTest {

    @Test
    public void groupMapShowsMyPlaceHeadingCityAndGroupsOnce() throws Exception {
        // The rotation vector sensor is registered with the shadow manager before signing in and
        // opening the tab.
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);
        signIn("13800000001");
        MainActivity main = openNearby();
        View page = fragment(main, NearbyGroupFragment.class).getView();
        MapView map = page.findViewById(R.id.bmapView);
        // The group in Shanghai is too far to show.
        waitFor(() -> markers(map).size() == 2);
        // The map starts centred at longitude 116.404 and names the city.
        assertEquals("北京市", text(page, R.id.group_location_tv));
        assertEquals(116.404, map.getMap().getMapStatus().target.longitude, 1e-9);

        // Turned 90 degrees: my place shows, with the heading.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
                .setValues(new float[]{0, 0, (float) Math.sin(Math.PI / 4)}).build());
        // The rotation vector's z value is sin(θ/2) for a turn θ about the z axis; sin(π/4) gives
        // θ/2 of 45 degrees, so θ is 90. The map's first child is my place's image, which carries
        // no Marker tag, and its rotation must be 90 in either direction.
        ImageView me = (ImageView) map.getChildAt(0);
        assertEquals(null, me.getTag());
        assertEquals(90, Math.abs(me.getRotation()), 0.5);

        // The map is moved far away, and the reposition button must bring it back to latitude
        // 39.915.
        map.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(31.23, 121.47)));
        click(page.findViewById(R.id.reposition_iv));
        assertEquals(39.915, map.getMap().getMapStatus().target.latitude, 1e-9);

        // The next fix a minute later shows the groups again, each once.
        List<View> first = markers(map);
        // After a minute of main-looper time, the markers must be new views with none shared with
        // first. The extra 500 ms lets any duplicate add land before the count of two is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> !markers(map).isEmpty() && Collections.disjoint(markers(map), first));
        waitFor(() -> markers(map).size() >= 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, markers(map).size());
    }

    /** The tab made again by Android (rotation, restore) passes a show on to its restored map page; that page's view can be made again. */
    @Test
    public void restoredTabShowsItsMapPage() throws Exception {
        signIn("13800000001");
        placeDevice();
        // A bare FragmentActivity hosts NearbyFragment, so that recreate() has Android restore the
        // fragment tree as after a rotation.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NearbyFragment()).commitNow();
        waitForReplies();
        // After recreate() the fragments belong to the new activity's manager, so the restored
        // NearbyFragment and its group page are looked up again.
        FragmentManager tabs = controller.recreate().get().getSupportFragmentManager();
        NearbyFragment nearby = (NearbyFragment) tabs.getFragments().get(0);
        NearbyGroupFragment groups = fragment(controller.get(), NearbyGroupFragment.class);
        MapView map = groups.getView().findViewById(R.id.bmapView);
        waitFor(() -> markers(map).size() == 2);
        map.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(31.23, 121.47)));
        // Hiding and showing the restored tab must re-centre its map page on latitude 39.915 after
        // the map was moved away.
        tabs.beginTransaction().hide(nearby).commitNow();
        tabs.beginTransaction().show(nearby).commitNow();
        assertEquals(39.915, map.getMap().getMapStatus().target.latitude, 1e-9);

        FragmentManager pages = nearby.getChildFragmentManager();
        // Detaching and attaching the page destroys and remakes its view.
        pages.beginTransaction().detach(groups).commitNow();
        pages.beginTransaction().attach(groups).commitNow();
        assertNotNull(groups.getView());
    }

    @Test
    public void withoutLocationPermissionTheMapAsksForIt() {
        // MainActivity is opened with no sign-in and no permission granted here; the toast record
        // is reset so the check sees only what tapping the second tab shows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowToast.reset();
        click(((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(1));
        assertTrue(ShadowToast.showedToast("请允许定位权限以获取您当前的位置"));
        // With no location, the label stays at its waiting text.
        assertEquals("定位中", text(fragment(main, NearbyGroupFragment.class).getView(), R.id.group_location_tv));
    }

    @Test
    public void markerBubbleOpensTheGroup() throws Exception {
        signIn("13800000001");
        MainActivity main = openNearby();
        MapView map = fragment(main, NearbyGroupFragment.class).getView().findViewById(R.id.bmapView);
        waitFor(() -> markers(map).size() == 2);
        // Each marker view's tag is its Marker, whose extra info holds the MarkerBean under
        // "marker"; only the marker named for the hiking group is clicked.
        for (View marker : markers(map)) {
            if (((MarkerBean) ((Marker) marker.getTag()).getExtraInfo().getSerializable("marker")).getName().equals("周末爬山群")) {
                click(marker);
            }
        }
        Button bubble = null;
        // Clicking a marker adds a Button bubble to the map; the loop keeps the last Button child
        // it finds.
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i) instanceof Button) {
                bubble = (Button) map.getChildAt(i);
            }
        }
        assertEquals("周末爬山群", bubble.getText().toString());
        click(bubble);
        // Clicking the bubble opens that group's detail with its MarkerBean.
        Intent detail = started(main);
        assertEquals(GroupLocationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1700000000001", ((MarkerBean) detail.getSerializableExtra("marker")).getGroupid());
    }

    @Test
    public void searchGroupsByName() throws Exception {
        signIn("13800000001");
        MainActivity main = openNearby();
        click(fragment(main, NearbyGroupFragment.class).getView().findViewById(R.id.search_tv));
        SearchGroupActivity search = launch(started(main));
        // The search text matches both groups: row 0 is a group the signed-in user has not joined,
        // and row 1 one they are in, which shows the enter label.
        search.<EditText>findViewById(R.id.search_et).setText("群");
        click(search.findViewById(R.id.search_tv));
        RecyclerView list = search.findViewById(R.id.search_group_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View hiking = row(list, 0);
        assertEquals("周末爬山群", text(hiking, R.id.group_name_tv));
        assertEquals("1.3Km", text(hiking, R.id.group_distance_tv));
        assertEquals("加入群聊", text(hiking, R.id.group_join_tv));
        View mine = row(list, 1);
        assertEquals("上海交友群", text(mine, R.id.group_name_tv));
        assertEquals("进入群聊", text(mine, R.id.group_join_tv));

        // Tapping the group not joined opens its detail; tapping the joined group opens the group
        // chat.
        click(hiking);
        assertEquals(GroupLocationDetailActivity.class.getName(), started(search).getComponent().getClassName());
        click(mine);
        assertEquals(GroupChatActivity.class.getName(), started(search).getComponent().getClassName());
    }

    @Test
    public void groupDetailShowsTheGroupAndOffersToJoin() throws Exception {
        signIn("13800000001");
        GroupLocationDetailActivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), GroupLocationDetailActivity.class)
                .putExtra("marker", group("1700000000001")));
        // Waits until the join label reads as for a non-member and the detail map shows a marker.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.join_tv).equals("加入群聊") && !markers(map(detail)).isEmpty());
        View root = detail.getWindow().getDecorView();
        assertEquals("周末爬山群", text(root, R.id.detail_name_tv));
        assertEquals("2", text(root, R.id.join_num_tv));
        assertEquals("运动", text(root, R.id.join_type_tv));
        assertEquals("1.3Km", text(root, R.id.join_distance_tv));
        // The detail map centres on the group, at latitude 39.925 to within 1e-4.
        assertEquals(39.925, map(detail).getMap().getMapStatus().target.latitude, 1e-4);

        click(detail.findViewById(R.id.join_tv));
        Intent join = started(detail);
        assertEquals(JoinGroupActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("1700000000001", join.getStringExtra("groupId"));
    }

    @Test
    public void eventPlaceOnTheMap() {
        // An event bean with only a place, a name and an image. With "type" 1 the screen shows a
        // fixed place title, hides the join bar and centres on x as longitude.
        MarkerBean event = new MarkerBean();
        event.setX("116.391");
        event.setY("39.906");
        event.setName("周末读书分享会");
        event.setImage(LocalServer.imageUrl("picture.png"));
        GroupLocationDetailActivity place = launch(new Intent(RuntimeEnvironment.getApplication(), GroupLocationDetailActivity.class)
                .putExtra("marker", event).putExtra("type", 1));
        waitFor(() -> markers(map(place)).size() == 1);
        assertEquals("活动位置", text(place.getWindow().getDecorView(), R.id.detail_name_tv));
        assertEquals(View.GONE, place.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(116.391, map(place).getMap().getMapStatus().target.longitude, 1e-4);
    }

    @Test
    public void memberEntersTheGroupChat() throws Exception {
        // For this user the label reads the enter text, and the tap opens the group chat.
        signIn("13800000003");
        GroupLocationDetailActivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), GroupLocationDetailActivity.class)
                .putExtra("marker", group("1700000000001")));
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.join_tv).equals("进入群聊"));
        click(detail.findViewById(R.id.join_tv));
        assertEquals(GroupChatActivity.class.getName(), started(detail).getComponent().getClassName());
    }

    @Test
    public void applyToJoinWithAnIntro() throws Exception {
        signIn("13800000001");
        // The screen fetches the group off the main thread: the thread that connects for it is noted.
        List<Thread> fetchers = new CopyOnWriteArrayList<>();
        // Saves the default selector so the finally block can put it back. Connections that use
        // the default ProxySelector ask it for a route, so select() sees the /im/group/get request
        // on the thread making it, and it always answers with no proxy.
        ProxySelector direct = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (uri.getPath().endsWith("/im/group/get")) {
                    fetchers.add(Thread.currentThread());
                }
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        JoinGroupActivity join;
        try {
            join = launch(new Intent(RuntimeEnvironment.getApplication(), JoinGroupActivity.class)
                    .putExtra("groupId", "1700000000001").putExtra("id", "1"));
            waitFor(() -> !fetchers.isEmpty());
        } finally {
            // Restored even if launching fails, so later tests do not route through this selector.
            ProxySelector.setDefault(direct);
        }
        // The group fetch must not run on the main thread.
        assertNotEquals(Looper.getMainLooper().getThread(), fetchers.get(0));
        // Submitting with an empty intro is stopped by a toast.
        click(join.findViewById(R.id.tv_right));
        assertEquals("请输入个人介绍", ShadowToast.getTextOfLatestToast());

        join.<EditText>findViewById(R.id.introduce_et).setText("我喜欢爬山");
        click(join.findViewById(R.id.tv_right));
        waitFor(join::isFinishing);
        assertEquals(JoinSuccessActivity.class.getName(), started(join).getComponent().getClassName());
        // The request is stored in group_msgs under the intro text, with to_uid 2, user_id 1, type
        // 1 and type_is 0.
        JsonObject request = server.db.find("group_msgs", "jieshao", "我喜欢爬山");
        assertEquals("2", request.get("to_uid").getAsString());
        assertEquals("1", request.get("user_id").getAsString());
        assertEquals("1", request.get("type").getAsString());
        assertEquals("0", request.get("type_is").getAsString());
    }

    @Test
    public void applyToAGroupNoLongerThere() throws Exception {
        signIn("13800000001");
        // With the group row deleted, the submit fails with a toast, the latest dialog must be
        // closed, and the screen must stay open.
        server.db.delete("im_groups", "id", "1700000000001");
        JoinGroupActivity join = launch(new Intent(RuntimeEnvironment.getApplication(), JoinGroupActivity.class)
                .putExtra("groupId", "1700000000001"));
        join.<EditText>findViewById(R.id.introduce_et).setText("我喜欢爬山");
        click(join.findViewById(R.id.tv_right));
        waitFor(() -> "群组不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(join.isFinishing());
    }

    @Test
    public void requestSentScreenCloses() {
        // Opened with no extras; tv_right closes it.
        JoinSuccessActivity sent = Robolectric.buildActivity(JoinSuccessActivity.class).setup().get();
        assertEquals("发送成功", text(sent.getWindow().getDecorView(), R.id.tv_title));
        click(sent.findViewById(R.id.tv_right));
        assertTrue(sent.isFinishing());
    }

    /**
     * The group detail and the event place screens share this map view id.
     */
    private static MapView map(GroupLocationDetailActivity detail) {
        return detail.findViewById(R.id.bmapView);
    }
}
