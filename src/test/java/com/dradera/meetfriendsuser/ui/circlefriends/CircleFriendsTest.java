/*
 * Tests the friends' feed shown as MainActivity's third tab, the post detail screen
 * CircleFriendsActivity and the publishing screen ReleaseActivity, all against the local server's
 * posts, comments, likes and users tables. Each test first signs in as user 1 and grants storage
 * and camera permissions. It then seeds rows straight into the tables with newPost, comment and
 * like, opens the screen and checks what the feed shows and what the server stored. openFeed keeps
 * the activity controller so that close() can destroy it. Every tap is followed by a 100 ms idle
 * of the main looper, and rows are read only after such an idle so their views are laid out.
 */
package com.dradera.meetfriendsuser.ui.circlefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ServerTest;
import com.dradera.meetfriendsuser.common.ImageShowHelper;
import com.dradera.meetfriendsuser.common.ReleasePopup;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.MainActivity;
import com.dradera.meetfriendsuser.ui.circlefriends.activity.CircleFriendsActivity;
import com.dradera.meetfriendsuser.ui.circlefriends.activity.ReleaseActivity;
import com.dradera.meetfriendsuser.ui.circlefriends.presenter.CirclePresenter;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.IDeleteCicleViewer;
import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import localserver.LocalServer;

/** The friends' feed of MainActivity's third tab, the post detail and the publishing screen, against the local server. */
public class CircleFriendsTest extends ServerTest {

    /**
     * Set only by openFeed; tests that build their own controllers destroy those themselves.
     */
    private ActivityController<? extends Activity> controller;
    private MainActivity main;

    @Before
    public void signInAsXiaoMing() throws IOException {
        // This phone belongs to user 1, the id later expected as personId and userhome_id.
        signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void close() {
        if (controller != null) {
            // Runs the activity through pause, stop and destroy in lifecycle order; it is skipped
            // when no test opened the feed.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void feedShowsTenNewestPostsAndLoadsMore() {
        // A post stamped now sorts first, so it appears in row 0.
        newPost("2", "最新的一条");
        openFeed();
        // The post count is read after the insert. The second page adds up to 10 rows, so load
        // more ends at 20 or at the table size if that is smaller.
        int posts = server.db.table("posts").size();
        assertEquals(10, feed().getAdapter().getItemCount());
        // Both the adapter and the laid-out children are ten, so every row of the first page has a
        // view.
        assertEquals(10, feed().getChildCount());
        assertEquals("小红", text(row(0), R.id.title_tv));
        assertEquals("最新的一条", text(row(0), R.id.content_tv));

        refreshLayout().autoLoadMore();
        waitFor(() -> feed().getAdapter().getItemCount() == Math.min(20, posts));
        refreshLayout().autoRefresh();
        waitFor(() -> feed().getAdapter().getItemCount() == 10);
    }

    @Test
    public void headerShowsMyNameAndAvatarOpensMyHomePage() {
        openFeed();
        // The header's name arrives with a later reply, hence the wait.
        waitFor(() -> text(tab(), R.id.name_tv).equals("小明"));
        click(tab().findViewById(R.id.head_pic_iv));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("personId"));
    }

    @Test
    public void coverTapPicksAPictureAndUploadsIt() throws IOException {
        // Blanking the background first means the check below can only pass once the upload has
        // written a new URL.
        server.db.find("users", "id", "1").addProperty("background_image", "");
        openFeed();
        click(tab().findViewById(R.id.home_cover_iv));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The picker's result is delivered to MainActivity, which must upload the file and store
        // its URL on user 1.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, picked(picture("cover.png")));
        waitFor(() -> server.db.find("users", "id", "1").get("background_image").getAsString().contains("/images/up"));
    }

    @Test
    public void releaseWithPicturesPicksUpToNineAndOpensTheReleaseScreen() throws IOException {
        openFeed();
        click(tab().findViewById(R.id.release_tv));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof ReleasePopup);
        // Choosing several pictures closes the popup before the picker starts.
        click(popup.findViewById(R.id.multiple_tv));
        assertFalse(popup.isShowing());
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Two picked files are passed on to ReleaseActivity as two Uris under uris.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, picked(picture("a.png"), picture("b.png")));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getParcelableArrayListExtra("uris").size());
    }

    @Test
    public void longPressStartsATextOnlyPostWithoutThePicturePopup() {
        openFeed();
        View release = tab().findViewById(R.id.release_tv);
        long down = SystemClock.uptimeMillis();
        // A long press is simulated by hand. The down event is sent, then the looper idles 100 ms
        // past the long-press timeout so the long-press callback runs, then up is sent with the
        // same down time.
        release.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        release.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseActivity.class.getName(), started.getComponent().getClassName());
        // A text-only post starts ReleaseActivity with no extras at all.
        assertNull(started.getExtras());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ReleasePopup && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void publishSendsTextPicturesAndAddressAndTheFeedShowsIt() throws IOException {
        openFeed();
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(picture("p1.png")));
        uris.add(Uri.fromFile(picture("p2.png")));
        // ReleaseActivity is built directly with two picture Uris under its own controller,
        // destroyed at the end of the test.
        ActivityController<ReleaseActivity> release = Robolectric.buildActivity(ReleaseActivity.class,
                new Intent(main, ReleaseActivity.class).putParcelableArrayListExtra("uris", uris)).setup();
        ((EditText) release.get().findViewById(R.id.content_et)).setText("湖边散步");
        ((EditText) release.get().findViewById(R.id.address_et)).setText("杭州西湖");
        click(release.get().findViewById(R.id.tv_right));
        // The screen finishes only after the pictures are uploaded and the post is sent, so the
        // post row exists past this point.
        waitFor(() -> release.get().isFinishing());

        JsonObject post = server.db.find("posts", "name", "湖边散步");
        assertEquals("1", post.get("userhome_id").getAsString());
        assertEquals("杭州西湖", post.get("address").getAsString());
        assertEquals(2, post.getAsJsonArray("images").size());
        // Each stored image URL points at an uploaded file.
        assertTrue(post.getAsJsonArray("images").get(0).getAsString().startsWith(LocalServer.imageUrl("up")));
        // The feed, still open, must reload and show the new post first.
        waitFor(() -> "湖边散步".equals(text(row(0), R.id.content_tv)));
        assertEquals("杭州西湖", text(row(0), R.id.address_tv));
        release.destroy();
    }

    @Test
    public void publishingNothingIsRefused() {
        // With no pictures and no text, publishing is refused with a toast and the screen stays
        // open.
        ActivityController<ReleaseActivity> release = Robolectric.buildActivity(ReleaseActivity.class).setup();
        click(release.get().findViewById(R.id.tv_right));
        waitFor(() -> "请输入内容或选择图片".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(release.get().isFinishing());
        release.destroy();
    }

    @Test
    public void picturesOpenFullScreenAtTheTappedOne() {
        // A post with two pictures shows them in photo_gv.
        newPost("2", "两张图", LocalServer.imageUrl("picture.png"), LocalServer.imageUrl("head.png"));
        openFeed();
        GridView grid = row(0).findViewById(R.id.photo_gv);
        assertEquals(2, grid.getAdapter().getCount());
        // Tapping the second picture must open the viewer on page 1 of 2.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ImageShowHelper && shown.isShowing());
        ViewPager pager = shown.findViewById(R.id.vp_photos);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        newPost("3", "一张图", LocalServer.imageUrl("picture.png"));
        refreshLayout().autoRefresh();
        waitFor(() -> "一张图".equals(text(row(0), R.id.content_tv)));
        // A single picture is shown in photo_pic instead of the grid, and tapping it opens a
        // viewer with one page.
        click(row(0).findViewById(R.id.photo_pic));
        assertEquals(1, ((ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.vp_photos)).getAdapter().getCount());
    }

    @Test
    public void posterAvatarOpensThePostersHomePage() {
        newPost("3", "阿强的动态");
        openFeed();
        // photo_iv in a row is the poster's avatar; it opens the poster's page with id 3.
        click(row(0).findViewById(R.id.photo_iv));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("personId"));
    }

    @Test
    public void likeTogglesAndTheNextPageStillFollows() {
        String id = newPost("2", "点个赞吧");
        openFeed();
        operation(0, R.id.like_tv, "点赞");
        // After the like, the row's like list shows user 1's name, and like(id) finds user 1's row
        // in the likes table.
        waitFor(() -> "小明".equals(text(row(0), R.id.praise_tv)));
        assertNotNull(like(id));

        // the single-row reload must not send the next load-more back to page 1
        int posts = server.db.table("posts").size();
        refreshLayout().autoLoadMore();
        waitFor(() -> feed().getAdapter().getItemCount() == Math.min(20, posts));

        // A liked post offers 取消; undoing the last like hides the praise layout and removes the
        // stored row.
        operation(0, R.id.like_tv, "取消");
        waitFor(() -> row(0).findViewById(R.id.praise_layout).getVisibility() == View.GONE);
        assertNull(like(id));
    }

    @Test
    public void failedAndShortReloadsLeaveTheFeedWorking() {
        String id = newPost("2", "稍后删除");
        openFeed();
        // a post without a time, which the server cannot sort: the like's reload fails, then a refresh
        JsonObject broken = new JsonObject();
        // The broken post has only an id.
        broken.addProperty("id", server.db.nextId("posts"));
        server.db.insert("posts", broken);
        operation(0, R.id.like_tv, "点赞");
        // waitForReplies lets the failed reload finish before the post is removed again.
        waitForReplies();
        server.db.table("posts").remove(broken);
        refreshLayout().autoLoadMore();
        // Paging must still work after the failed reload: load more brings the feed to 13 rows.
        waitFor(() -> feed().getAdapter().getItemCount() == 13);
        server.db.insert("posts", broken);
        refreshLayout().autoRefresh();
        // The refresh fails on the broken post; waiting for isRefreshing to turn false checks that
        // the failure still ends the refresh.
        waitFor(() -> !refreshLayout().isRefreshing());
        server.db.table("posts").remove(broken);

        // the first post is deleted: the last row's reload gets one post fewer than it asks for
        server.db.delete("posts", "id", id);
        // Row 12 is the last of the 13 rows.
        operation(12, R.id.like_tv, "点赞");
        waitForReplies();
        refreshLayout().autoRefresh();
        // After the short reload, a refresh must still bring back a normal first page of 10.
        waitFor(() -> feed().getAdapter().getItemCount() == 10);
    }

    @Test
    public void commentAppearsUnderThePostAndScrollsTheRowAboveTheInput() {
        String id = newPost("2", "求评论");
        openFeed();
        operation(0, R.id.comment_tv, "点赞");
        // The comment input opens and the row is scrolled smoothly; one second lets that scroll
        // get under way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        ScrollView scroll = tab().findViewById(R.id.scrollView);
        scroll.computeScroll(); // the smooth scroll's last step, as a drawn frame would take it
        // A scroll above 0 shows that the row was moved up above the input.
        assertTrue(scroll.getScrollY() > 0);
        type(ShadowDialog.getLatestDialog(), "沙发");
        waitFor(() -> comments(row(0)).getAdapter().getItemCount() == 1);
        // A top-level comment is shown as the writer's name, a full-width colon, then the text.
        assertEquals("小明：沙发", commentText(0));
        JsonObject comment = server.db.find("comments", "post_id", id);
        // A top-level comment is stored with an empty reply_id and the writer's id 1.
        assertEquals("", comment.get("reply_id").getAsString());
        assertEquals("1", comment.get("userhome_id").getAsString());
    }

    @Test
    public void tapOnACommentRepliesToItsWriter() {
        String id = newPost("1", "我的动态");
        // User 2 comments on user 1's post; tapping that comment opens the input addressed to user
        // 2.
        comment(id, "2", "好看", "");
        openFeed();
        comments(row(0)).getLayoutManager().findViewByPosition(0).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertEquals("回复小红", ((EditText) input.findViewById(R.id.et_input)).getHint().toString());
        type(input, "谢谢");
        waitFor(() -> comments(row(0)).getAdapter().getItemCount() == 2);
        assertEquals("小明回复小红：谢谢", commentText(1));
        // The reply is the second comment on the post and is stored with reply_id 2, the writer it
        // answers.
        assertEquals("2", server.db.where("comments", "post_id", id).get(1).get("reply_id").getAsString());
    }

    @Test
    public void namesInAReplyOpenTheirHomePagesTheRestIsPlain() {
        String id = newPost("3", "阿强发的");
        // User 1 replies to user 2 under user 3's post, so the line reads writer name, 回复,
        // replied-to name, then the colon and text.
        comment(id, "1", "回得好", "2");
        openFeed();
        TextView comment = (TextView) comments(row(0)).getLayoutManager().findViewByPosition(0);
        assertEquals("小明回复小红：回得好", comment.getText().toString());
        Spanned text = (Spanned) comment.getText();
        String[] expected = {"1", null, "2", null};
        // The starts are offsets 0, 2, 4 and 6 of the line: the two-character writer name, 回复, the
        // replied-to name, and the colon with the text. Each must carry exactly one clickable
        // span.
        int[] starts = {0, 2, 4, 6};
        for (int i = 0; i < starts.length; i++) {
            ClickableSpan[] spans = text.getSpans(starts[i], starts[i] + 1, ClickableSpan.class);
            assertEquals(1, spans.length);
            spans[0].onClick(comment);
            Intent started = shadowOf(main).getNextStartedActivity();
            // Clicks on the plain parts must start nothing; clicks on the names open user 1's and
            // user 2's pages.
            if (expected[i] == null) {
                assertNull(started);
            } else {
                assertEquals(PersonHomeActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(expected[i], started.getStringExtra("personId"));
            }
        }
    }

    @Test
    public void detailShowsAllLikesAndCommentsAndLikesThere() {
        String id = newPost("2", "详情页", LocalServer.imageUrl("picture.png"));
        like(id, "3");
        comment(id, "3", "第一", "");
        comment(id, "2", "欢迎", "3");
        // The detail screen is opened with the post id under circle_friends_id.
        ActivityController<CircleFriendsActivity> detail = Robolectric.buildActivity(CircleFriendsActivity.class,
                new Intent().putExtra("circle_friends_id", id)).setup();
        CircleFriendsActivity screen = detail.get();
        // The content root is searched because the detail's views are not under one fragment.
        View root = screen.findViewById(android.R.id.content);
        waitFor(() -> "详情页".equals(text(root, R.id.content_tv)));
        assertEquals("详情", text(root, R.id.tv_title));
        // The seeded like from user 3 is the only name before user 1 likes the post.
        assertEquals("阿强", text(root, R.id.praise_tv));
        // Both seeded comments are listed: user 3's top-level comment and user 2's reply.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.comment_rv)).getAdapter().getItemCount());
        assertEquals(1, ((GridView) screen.findViewById(R.id.photo_gv)).getAdapter().getCount());

        click(screen.findViewById(R.id.operation_iv));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.like_tv));
        // A new like is appended after the existing names, separated by a comma.
        waitFor(() -> "阿强,小明".equals(text(root, R.id.praise_tv)));
        detail.destroy();
    }

    @Test
    public void tapsOnAPostThatDidNotLoadDoNothing() {
        // Post 999 does not exist, so the detail shows a toast and keeps its views empty.
        ActivityController<CircleFriendsActivity> detail = Robolectric.buildActivity(CircleFriendsActivity.class,
                new Intent().putExtra("circle_friends_id", "999")).setup();
        waitFor(() -> "该动态不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(detail.get().findViewById(R.id.photo_iv));
        click(detail.get().findViewById(R.id.operation_iv));
        // Neither the avatar nor the menu button may start a screen for the missing post.
        assertNull(shadowOf(detail.get()).getNextStartedActivity());
        detail.destroy();
    }

    @Test
    public void onlyThePosterMayDeleteAPost() {
        String id = newPost("2", "小红的动态");
        comment(id, "1", "路过", "");
        // A one-element array lets the anonymous viewer hand the message back to the test.
        String[] result = new String[1];
        IDeleteCicleViewer viewer = new IDeleteCicleViewer() {
            @Override
            public void deleteSuccess(String msg) {
                result[0] = msg;
            }

            @Override
            public void onError(BaseResponse response) {
                result[0] = response.getMsg();
            }
        };
        // The presenter is called directly, without a screen. User 1 commented on the post but did
        // not write it, so the server refuses and the post stays.
        CirclePresenter.getInstance().deleteCircle("1", id, viewer);
        waitFor(() -> result[0] != null);
        assertEquals("只能删除自己的动态", result[0]);
        assertNotNull(server.db.find("posts", "id", id));

        result[0] = null;
        CirclePresenter.getInstance().deleteCircle("2", id, viewer);
        waitFor(() -> result[0] != null);
        // The poster's delete removes the post and its comments.
        assertEquals("删除成功", result[0]);
        assertNull(server.db.find("posts", "id", id));
        assertNull(server.db.find("comments", "post_id", id));
    }

    @Test
    public void titleBarTurnsGreyOnceScrolledPastTheCover() {
        openFeed();
        ScrollView scroll = tab().findViewById(R.id.scrollView);
        View title = tab().findViewById(R.id.title_layout);
        // the tree observer hears of a scroll on the next drawn frame, which Robolectric does not draw
        scroll.scrollTo(0, tab().findViewById(R.id.home_cover_iv).getHeight() + 10);
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        // Past the cover the bar's background is the opaque colour 0xFFF0F0F0; back at the top it
        // is fully transparent, 0.
        assertEquals(0xFFF0F0F0, ((ColorDrawable) title.getBackground()).getColor());
        scroll.scrollTo(0, 0);
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertEquals(0, ((ColorDrawable) title.getBackground()).getColor());
    }

    private void openFeed() {
        // The controller is kept in the field so that close() can destroy the activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = (MainActivity) controller.get();
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(2).performClick();
        idle();
        // The first idle lets the tab switch take effect. The wait needs the first page to have
        // arrived, and the second idle lays its rows out.
        waitFor(() -> feed().getAdapter().getItemCount() > 0);
        idle();
    }

    /** A tap, then the main looper's turn (ButterKnife's listeners take one tap per turn). */
    private static void click(View view) {
        // This tap is followed by the looper's turn, so the next tap in a test is not dropped.
        view.performClick();
        idle();
    }

    /** The feed tab's view (the home tab has views of the same ids). */
    private View tab() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CircleFriendsFragment) {
                return fragment.getView();
            }
        }
        // Reached only when the feed fragment is not in the activity's fragment manager.
        throw new AssertionError("no feed tab");
    }

    private RecyclerView feed() {
        return tab().findViewById(R.id.friends_rv);
    }

    private com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout() {
        return tab().findViewById(R.id.refresh_layout);
    }

    private View row(int position) {
        // findViewByPosition returns null for a row that is not laid out, so any pending layout is
        // run first.
        idle();
        return feed().getLayoutManager().findViewByPosition(position);
    }

    private static RecyclerView comments(View row) {
        return row.findViewById(R.id.comment_rv);
    }

    private String commentText(int position) {
        idle();
        // Always reads the comments of row 0.
        return ((TextView) comments(row(0)).getLayoutManager().findViewByPosition(position)).getText().toString();
    }

    /** Taps the row's ⋯ button and then a tab of the strip, checking the like tab's label. */
    private void operation(int position, int tab, String likeLabel) {
        // The ⋯ button opens a PopupWindow; the application's latest popup is the one it opened.
        click(row(position).findViewById(R.id.operation_iv));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(likeLabel, ((TextView) popup.getContentView().findViewById(R.id.like_tv)).getText().toString());
        popup.getContentView().findViewById(tab).performClick();
        // Any tab of the strip must close the popup.
        assertFalse(popup.isShowing());
    }

    private static void type(Dialog input, String text) {
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        click(input.findViewById(R.id.tv_comfirm));
    }

    private static void idle() {
        // 100 ms on the main looper is enough for posted work without a longer delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A post made now (so the newest) by uid, straight into the server's table. */
    private static String newPost(String uid, String name, String... images) {
        // Rows go straight into the table, bypassing the app. The caller gets the id from the
        // insert.
        JsonObject post = new JsonObject();
        post.addProperty("id", server.db.nextId("posts"));
        post.addProperty("userhome_id", uid);
        post.addProperty("name", name);
        JsonArray urls = new JsonArray();
        for (String image : images) {
            urls.add(image);
        }
        post.add("images", urls);
        post.addProperty("address", "");
        // The time is stamped now in yyyy-MM-dd HH:mm:ss, so the post sorts newest of the seeded
        // ones.
        post.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        return server.db.insert("posts", post).get("id").getAsString();
    }

    /**
     * An empty replyId makes a top-level comment; otherwise it names the user being answered.
     */
    private static void comment(String postId, String uid, String value, String replyId) {
        JsonObject comment = new JsonObject();
        comment.addProperty("post_id", postId);
        comment.addProperty("userhome_id", uid);
        comment.addProperty("value", value);
        comment.addProperty("reply_id", replyId);
        server.db.insert("comments", comment);
    }

    /**
     * Stores a like by uid. The one-argument overload below reads likes back instead.
     */
    private static void like(String postId, String uid) {
        JsonObject like = new JsonObject();
        like.addProperty("post_id", postId);
        like.addProperty("userhome_id", uid);
        server.db.insert("likes", like);
    }

    /**
     * Finds user 1's like on the post, or null when user 1 has not liked it.
     */
    private static JsonObject like(String postId) {
        for (JsonObject like : server.db.where("likes", "post_id", postId)) {
            if (like.get("userhome_id").getAsString().equals("1")) {
                return like;
            }
        }
        return null;
    }

    /** A picture file in the app's cache dir, as the picker hands it back. */
    private static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (InputStream in = LocalServer.class.getResourceAsStream("/images/picture.png")) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        return file;
    }

    /** The picker's result: the picked files' Uris. */
    private static Intent picked(File... files) {
        List<Uri> uris = new ArrayList<>();
        for (File file : files) {
            uris.add(Uri.fromFile(file));
        }
        ClipData clip = ClipData.newRawUri("", uris.get(0));
        for (Uri uri : uris.subList(1, uris.size())) {
            clip.addItem(new ClipData.Item(uri));
        }
        Intent data = new Intent().setData(uris.get(0));
        data.setClipData(clip);
        return data;
    }
}
