/*
 * Shared setup and view helpers for the nearby screen tests, built on the inherited local server,
 * its database and waitFor. Tests that need the nearby tab call openNearby, which puts a GPS fix
 * on the shadow LocationManager, starts MainActivity and waits until the app has stored a
 * longitude before tapping the tab. The Geocoder shadow gives every lookup the same Beijing
 * address. The other helpers idle the main looper after taps and before reading rows, follow
 * started intents into new activities, and read or write server rows for posts, follows and nearby
 * groups.
 */
package com.dradera.meetfriendsuser.ui.nearby;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ServerTest;
import com.dradera.meetfriendsuser.ui.MainActivity;
import com.dradera.meetfriendsuser.ui.nearby.bean.MarkerBean;
import com.dradera.meetfriendsuser.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;


/** The nearby tests' device (at 39.915 N, 116.404 E, where seed user 1 lives, in 北京市) and their helpers. */
@Config(shadows = NearbyTest.BeijingGeocoder.class)
public abstract class NearbyTest extends ServerTest {


    /**
     * Answers every lookup with one fixed address whatever the coordinates, ignoring maxResults,
     * so the app's place names never depend on a real geocoder.
     */
    @Implements(Geocoder.class)
    public static class BeijingGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("北京市");
            address.setLocality("北京市");
            address.setSubLocality("东城区");
            address.setAddressLine(0, "北京市东城区东长安街");
            return Collections.singletonList(address);
        }
    }

    /**
     * Grants both location permissions, turns on the GPS provider and hands the shadow
     * LocationManager one fix at the seed position with 20 m accuracy, stamped with the current
     * time.
     */
    protected static void placeDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.915);
        location.setLongitude(116.404);
        location.setAccuracy(20);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /** Starts the app located, as Android would, and taps the nearby tab. */
    protected static MainActivity openNearby() {
        placeDevice();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait ends once the app has saved a longitude in SpUtils, which shows the fix reached
        // it before the tab is opened.
        waitFor(() -> !SpUtils.getString("longitude", "").isEmpty());
        // The second child of the tab bar is the nearby tab.
        click(((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(1));
        return main;
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Depth first: each fragment is checked, then its child fragments, before the next one; the
     * first match wins and null means none at any depth.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            // The intent must name its component; the class is loaded from it and the intent
            // passed on so the activity sees its extras. A missing class fails the test as an
            // AssertionError.
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap, then what it queued (ButterKnife takes no second click until the main looper has run). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent started(Activity activity) {
        // Takes the next intent the activity started off Robolectric's queue, so each started
        // intent is read once; null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at a position, once the list has been laid out. */
    protected static View row(RecyclerView list, int position) {
        // Runs 100 ms of main looper work so posted layout passes finish; findViewByPosition still
        // gives null for a position that is not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static List<View> markers(MapView map) {
        List<View> markers = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            // Map children tagged with a Marker count as markers; other children are skipped.
            if (map.getChildAt(i).getTag() instanceof Marker) {
                markers.add(map.getChildAt(i));
            }
        }
        return markers;
    }

    /** A nearby group as the map hands it on, seen by user 1 from the device's place. */
    protected static MarkerBean group(String groupid) {
        // Asks the server for groups near the device, with x as longitude and y as latitude, and
        // turns the matching entry into the bean the map passes on.
        for (JsonElement group : call("/api/index/near_flock", "uid", "1", "x", "116.404", "y", "39.915").getAsJsonArray("content")) {
            if (group.getAsJsonObject().get("groupid").getAsString().equals(groupid)) {
                return new Gson().fromJson(group, MarkerBean.class);
            }
        }
        throw new AssertionError("no group " + groupid);
    }

    protected static void addPost(String userId, String text, String createtime, String... images) {
        JsonObject post = new JsonObject();
        post.addProperty("userhome_id", userId);
        post.addProperty("name", text);
        JsonArray urls = new JsonArray();
        for (String image : images) {
            urls.add(image);
        }
        post.add("images", urls);
        post.addProperty("createtime", createtime);
        server.db.insert("posts", post);
    }

    protected static boolean follows(String userId, String followId) {
        // A follow row means user_id follows follow_id, so this checks that userId follows
        // followId.
        for (JsonObject follow : server.db.where("follows", "user_id", userId)) {
            if (follow.get("follow_id").getAsString().equals(followId)) {
                return true;
            }
        }
        return false;
    }
}
