/*
 * Signs a seed user in on the local server, then reads the activity list from the app's own
 * package info and builds each activity through Robolectric. Screens that read a bean extra get
 * one parsed by Gson from a small JSON literal; every other screen gets a bare intent. Any
 * exception while a screen is built fails the test at that screen and skips the ones after it.
 */
package com.dradera.meetfriendsuser;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.dradera.meetfriendsuser.ui.activity.bean.PayDetailBean;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.my.bean.OrderDetailBean;
import com.dradera.meetfriendsuser.ui.nearby.bean.MarkerBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.Serializable;

/** Every Activity of the manifest opens for a signed-in user, given the extras its openers hand it. */
public class AllScreensTest extends ServerTest {

    private static final Gson gson = new Gson();

    @Test
    public void everyScreenOpens() throws Exception {
        // Signing in first stores the token and uid, so screens that need a session open as they
        // would for a user.
        signIn("13800000001");
        MFUApplication app = MFUApplication.getInstance();
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // asSubclass throws ClassCastException for a listed name that is not an Activity,
            // which fails the test.
            Class<? extends Activity> screen = Class.forName(info.name).asSubclass(Activity.class);
            Intent intent = new Intent(app, screen);
            // Screens are matched by simple name, so two classes sharing a simple name in
            // different packages would get the same extras.
            switch (screen.getSimpleName()) {
                case "SignUpPeopleActivity":
                    // Gson parses these single-quoted, unquoted-key literals leniently; fields
                    // left out keep their defaults.
                    intent.putExtra("bean", bean("{id:'1',user_name:'小明',user_phone:'13800000001'}", PayDetailBean.class));
                    break;
                case "ApplyRefundActivity":
                    intent.putExtra("bean", bean("{id:'1',status:'2',money:'50.00'}", OrderDetailBean.class));
                    break;
                case "GroupLocationDetailActivity":
                    intent.putExtra("marker", bean("{id:'1',groupid:'1001',name:'群',x:'116.40',y:'39.90',if_yes:'1'}", MarkerBean.class));
                    break;
                case "ChatActivity":
                    intent.putExtra("userInfo", bean("{id:'2',name:'小红',isGroup:'0',isFriends:'1'}", UserInfo.class));
                    break;
                case "GroupChatActivity":
                    intent.putExtra("userInfo", bean("{id:'1001',name:'群',isGroup:'1'}", UserInfo.class));
                    break;
            }
            // setup() runs create, start, postCreate, resume and visible, so each screen's startup
            // code runs in full.
            Robolectric.buildActivity(screen, intent).setup();
        }
    }

    /**
     * Returning Serializable makes the call pick the Serializable overload of putExtra.
     */
    private static Serializable bean(String json, Class<? extends Serializable> type) {
        return gson.fromJson(json, type);
    }
}
