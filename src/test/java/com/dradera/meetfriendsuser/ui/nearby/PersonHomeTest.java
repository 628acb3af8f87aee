/*
 * Checks the person page against the local server's seed users: its profile, counts, follow
 * button, album and posts, the fans and follows lists it leads to, paging by ten and behaviour
 * offline. Each test changes database rows first, signs in, then launches the activity and waits
 * on the adapters, since every list fills from server replies. Follow state is also read back
 * through the follows table, so each check covers both what the page shows and what the server
 * stored.
 */
package com.dradera.meetfriendsuser.ui.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.common.ImageShowHelper;
import com.dradera.meetfriendsuser.net.RequestManager;
import com.dradera.meetfriendsuser.ui.circlefriends.activity.CircleFriendsActivity;
import com.dradera.meetfriendsuser.ui.im.activity.ChatActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.FansActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.FocusActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import localserver.LocalServer;

public class PersonHomeTest extends NearbyTest {

    @Test
    public void personPageShowsProfileCountsAlbumAndPostsPagedByTen() throws Exception {
        signIn("13800000001");
        // The two pictures added here are the two album items asserted below.
        addPicture("3", "head2.png");
        addPicture("3", "picture.png");
        // Removes user 3's seeded posts so the list holds exactly the twelve added below.
        server.db.delete("posts", "userhome_id", "3");
        for (int day = 1; day <= 12; day++) {
            // Days 1 to 12 of March, padded to two digits as in 2024-03-05; each post carries one
            // image.
            addPost("3", "第" + day + "天", String.format("2024-03-%02d 08:00:00", day), LocalServer.imageUrl("picture.png"));
        }
        PersonHomeActivity home = home("3");
        View root = home.getWindow().getDecorView();
        assertEquals("阿强", text(root, R.id.person_name_tv));
        assertEquals("ID：3", text(root, R.id.person_id_tv));
        // User 1 and user 3 follow each other in the seed data, so both counts are 1 and the
        // button reads as mutual.
        assertEquals("1", text(root, R.id.fans_num_tv));
        assertEquals("1", text(root, R.id.focus_num_tv));
        assertEquals("互相关注", text(root, R.id.add_friend_tv));
        assertEquals("发消息", text(root, R.id.say_hello_tv));
        assertEquals(2, this.<RecyclerView>view(home, R.id.album_rv).getAdapter().getItemCount());

        RecyclerView posts = view(home, R.id.circle_friends_rv);
        // Posts arrive newest first, ten to a page: the first row is day 12, shown as day 12 of
        // month 3月.
        waitFor(() -> posts.getAdapter().getItemCount() == 10);
        View newest = row(posts, 0);
        assertEquals("第12天", text(newest, R.id.item_content_tv));
        assertEquals("12", text(newest, R.id.item_day_tv));
        assertEquals("3月", text(newest, R.id.item_month_tv));
        // Loading more appends the last two, so the twelfth row is the oldest post.
        this.<SmartRefreshLayout>view(home, R.id.refresh_layout).autoLoadMore();
        waitFor(() -> posts.getAdapter().getItemCount() == 12);
        assertEquals("第1天", text(row(posts, 11), R.id.item_content_tv));
    }

    @Test
    public void albumPictureOpensFullScreen() throws Exception {
        signIn("13800000001");
        addPicture("2", "picture.png");
        PersonHomeActivity home = home("2");
        click(row(view(home, R.id.album_rv), 0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageShowHelper);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void postOpensItsPage() throws Exception {
        signIn("13800000001");
        server.db.delete("posts", "userhome_id", "2");
        addPost("2", "周末去爬山", "2024-06-01 09:00:00");
        // The post's id is assigned by the database on insert, so it is looked up to compare with
        // the extra the tap hands on.
        String id = server.db.where("posts", "name", "周末去爬山").get(0).get("id").getAsString();
        PersonHomeActivity home = home("2");
        RecyclerView posts = view(home, R.id.circle_friends_rv);
        waitFor(() -> posts.getAdapter().getItemCount() == 1);
        click(row(posts, 0));
        Intent post = started(home);
        assertEquals(CircleFriendsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(id, post.getStringExtra("circle_friends_id"));
    }

    @Test
    public void followThenUnfollow() throws Exception {
        signIn("13800000001");
        PersonHomeActivity home = home("2");
        View root = home.getWindow().getDecorView();
        // User 1 does not follow user 2 yet and they are not mutual, so the page offers a follow
        // and a greeting.
        assertEquals("关注", text(root, R.id.add_friend_tv));
        assertEquals("打招呼", text(root, R.id.say_hello_tv));

        click(home.findViewById(R.id.add_friend_layout));
        waitFor(() -> text(root, R.id.add_friend_tv).equals("取消关注"));
        // The server row is checked as well as the label, so a follow only shown on screen fails.
        assertTrue(follows("1", "2"));
        // 小红 follows 小明 already: now they follow each other.
        assertEquals("发消息", text(root, R.id.say_hello_tv));

        // A second tap unfollows, and the greeting returns once they are no longer mutual.
        click(home.findViewById(R.id.add_friend_layout));
        waitFor(() -> text(root, R.id.add_friend_tv).equals("关注"));
        assertFalse(follows("1", "2"));
        assertEquals("打招呼", text(root, R.id.say_hello_tv));
    }

    /** The button follows the viewer's own follow, not the mutual flag: a one-way follow is undone. */
    @Test
    public void oneWayFollowIsUndone() throws Exception {
        signIn("13800000002");
        // Signed in as user 2, who follows user 1 without a follow back, so the page starts on
        // 取消关注.
        PersonHomeActivity home = home("1");
        View root = home.getWindow().getDecorView();
        assertEquals("取消关注", text(root, R.id.add_friend_tv));
        click(home.findViewById(R.id.add_friend_layout));
        waitFor(() -> text(root, R.id.add_friend_tv).equals("关注"));
        assertFalse(follows("2", "1"));
    }

    @Test
    public void sayHelloOpensTheChat() throws Exception {
        signIn("13800000001");
        PersonHomeActivity home = home("2");
        click(home.findViewById(R.id.say_hello_layout));
        assertEquals(ChatActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void myFansFollowBack() throws Exception {
        signIn("13800000001");
        PersonHomeActivity home = home("1");
        // On one's own page the follow and message buttons are hidden.
        assertEquals(View.GONE, home.findViewById(R.id.btn_layout).getVisibility());
        click(home.findViewById(R.id.fans_layout));
        FansActivity fans = launch(started(home));
        RecyclerView list = fans.findViewById(R.id.fans_rv);
        // User 1's two fans: 阿强, followed back, and 小红, not followed.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("阿强", text(row(list, 0), R.id.fans_name_tv));
        assertEquals("已关注", text(row(list, 0), R.id.focus_fans_tv));
        View hong = row(list, 1);
        assertEquals("关注", text(hong, R.id.focus_fans_tv));

        click(hong.findViewById(R.id.focus_fans_tv));
        waitFor(() -> text(row(list, 1), R.id.focus_fans_tv).equals("已关注"));
        assertTrue(follows("1", "2"));
        // A tap on the row itself opens that fan's page with personId 2.
        click(row(list, 1));
        assertEquals("2", started(fans).getStringExtra("personId"));
    }

    @Test
    public void myFollowsUnfollow() throws Exception {
        signIn("13800000001");
        PersonHomeActivity home = home("1");
        click(home.findViewById(R.id.focus_layout));
        FocusActivity focus = launch(started(home));
        RecyclerView list = focus.findViewById(R.id.focus_rv);
        // User 1 follows only 阿强 here; cancelling removes the row and the server's follow.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("阿强", text(row(list, 0), R.id.focus_name_tv));
        click(row(list, 0).findViewById(R.id.cancel_focus_tv));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(follows("1", "3"));
    }

    /** Offline the page's requests fail: its buttons wait for the profile, and a pull to refresh stops. */
    @Test
    public void offlinePageWaitsForItsProfile() throws Exception {
        signIn("13800000001");
        // Points every request at port 1 on the loopback address, where connections are expected
        // to fail.
        RequestManager.getInstance().init("http://127.0.0.1:1", null);
        PersonHomeActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("personId", "2"));
        // Lets the failed profile request finish before the taps.
        waitForReplies();
        click(home.findViewById(R.id.say_hello_layout));
        click(home.findViewById(R.id.add_friend_layout));
        // Neither tap started an activity, since the page has no profile to act on.
        assertNull(started(home));
        SmartRefreshLayout refresh = view(home, R.id.refresh_layout);
        refresh.autoRefresh();
        waitForReplies();
        // The failed refresh must end the refresh state rather than leave it running.
        assertFalse(refresh.isRefreshing());
    }

    /** Twelve fans come in pages of ten; a follow back reloads the first page, and the second loads again. */
    @Test
    public void manyFansPageByTen() throws Exception {
        signIn("13800000001");
        // Ten new fans plus user 1's two seeded ones make twelve, a full page and two more.
        addFollows(10, true);
        FansActivity fans = launch(new Intent(RuntimeEnvironment.getApplication(), FansActivity.class));
        RecyclerView list = fans.findViewById(R.id.fans_rv);
        SmartRefreshLayout more = fans.findViewById(R.id.refresh_layout);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        more.autoLoadMore();
        waitForReplies();
        assertEquals(12, list.getAdapter().getItemCount());
        // Following back the first fan reloads page one, dropping the two the second page had
        // added.
        click(row(list, 0).findViewById(R.id.focus_fans_tv));
        waitForReplies();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("已关注", text(row(list, 0), R.id.focus_fans_tv));
        more.autoLoadMore();
        waitForReplies();
        // Loading more again brings the list back to all twelve.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** Twelve follows come in pages of ten; an unfollow reloads the first page, and the rest loads again. */
    @Test
    public void manyFollowsPageByTen() throws Exception {
        signIn("13800000001");
        // Eleven new follows plus 阿强 make twelve; after one is cancelled eleven remain, so the
        // second load adds just one.
        addFollows(11, false);
        FocusActivity focus = launch(new Intent(RuntimeEnvironment.getApplication(), FocusActivity.class));
        RecyclerView list = focus.findViewById(R.id.focus_rv);
        SmartRefreshLayout more = focus.findViewById(R.id.refresh_layout);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        more.autoLoadMore();
        waitForReplies();
        assertEquals(12, list.getAdapter().getItemCount());
        click(row(list, 0).findViewById(R.id.cancel_focus_tv));
        waitForReplies();
        assertEquals(10, list.getAdapter().getItemCount());
        more.autoLoadMore();
        waitForReplies();
        assertEquals(11, list.getAdapter().getItemCount());
    }

    private static PersonHomeActivity home(String personId) {
        PersonHomeActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("personId", personId));
        // The person's name is set once the profile reply arrives, so a non-empty name marks the
        // page as loaded.
        waitFor(() -> !text(home.getWindow().getDecorView(), R.id.person_name_tv).isEmpty());
        return home;
    }

    /**
     * Generic so a call site can pick the view type, as in this.<RecyclerView>view, without a
     * cast.
     */
    private <T extends View> T view(PersonHomeActivity home, int id) {
        return home.findViewById(id);
    }

    /** New users who follow user 1 (fans), or whom user 1 follows. */
    private static void addFollows(int count, boolean fans) {
        for (int i = 0; i < count; i++) {
            JsonObject user = new JsonObject();
            user.addProperty("name", "新朋友" + i);
            // The database assigns each new user an id, which the follow row then uses.
            String id = server.db.insert("users", user).get("id").getAsString();
            JsonObject follow = new JsonObject();
            // For a fan the new user follows user 1; otherwise user 1 follows the new user.
            follow.addProperty("user_id", fans ? id : "1");
            follow.addProperty("follow_id", fans ? "1" : id);
            server.db.insert("follows", follow);
        }
    }

    private static void addPicture(String userId, String image) {
        JsonObject picture = new JsonObject();
        picture.addProperty("user_id", userId);
        // Album rows store a local server URL for the image, the same form the posts use.
        picture.addProperty("image", LocalServer.imageUrl(image));
        server.db.insert("albums", picture);
    }
}
