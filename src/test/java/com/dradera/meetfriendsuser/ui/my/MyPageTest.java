/*
 * Robolectric tests drive the my tab and the screens it opens against a local server whose
 * database the tests seed beforehand and read afterwards. Each test signs in or makes a fresh
 * user, opens a screen, taps its views, and hands activity results back through shadow activities.
 * It then waits until the views or the server's rows reach the expected state. The helpers here
 * insert notices, grant runtime permissions and answer the picture picker; opening, clicking, rows
 * and rows in tables come from MyTest. The phone-change and account-deletion tests work on users
 * made by newUser rather than on user 1.
 */
package com.dradera.meetfriendsuser.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.common.ImageShowHelper;
import com.dradera.meetfriendsuser.net.RequestManager;
import com.dradera.meetfriendsuser.ui.MainActivity;
import com.dradera.meetfriendsuser.ui.im.activity.ContactsActivity;
import com.dradera.meetfriendsuser.ui.login.activity.LoginRegisteredActivity;
import com.dradera.meetfriendsuser.ui.login.activity.TextActivity;
import com.dradera.meetfriendsuser.ui.my.activity.AlbumManageActivity;
import com.dradera.meetfriendsuser.ui.my.activity.ChangePhoneActivity;
import com.dradera.meetfriendsuser.ui.my.activity.CircleFriendManageActivity;
import com.dradera.meetfriendsuser.ui.my.activity.IntegralActivity;
import com.dradera.meetfriendsuser.ui.my.activity.InviteFeiendActivity;
import com.dradera.meetfriendsuser.ui.my.activity.MyCouponActivity;
import com.dradera.meetfriendsuser.ui.my.activity.NoticeActivity;
import com.dradera.meetfriendsuser.ui.my.activity.NoticeListActivity;
import com.dradera.meetfriendsuser.ui.my.activity.OrderActivity;
import com.dradera.meetfriendsuser.ui.my.activity.OrderDetailActivity;
import com.dradera.meetfriendsuser.ui.my.activity.PersonalInfoActivity;
import com.dradera.meetfriendsuser.ui.my.activity.SettingActivity;
import com.dradera.meetfriendsuser.ui.my.activity.ShareActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.FansActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.FocusActivity;
import com.dradera.meetfriendsuser.utils.SpUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import localserver.LocalServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

/** Jobs 1–11 and 21–28: the my tab, profile, notices, points, coupons, album, posts, invites, settings. */
public class MyPageTest extends MyTest {

    /**
     * Granted on the application's shadow, so later permission checks by any screen pass; it has
     * to run before the tap that asks for them.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Hands the picked pictures back to the screen that opened the picker. */
    private static void pick(Activity activity, Uri... pictures) {
        // This is the intent-for-result the last tap started, normally the picker; if nothing was
        // started it is null and the dereference below throws a NullPointerException.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The first picture seeds the ClipData and is also the intent's data, so a screen reading
        // either one sees it; with no pictures pictures[0] throws. For example pick(album, a1, a2)
        // gives a clip of two items with data a1.
        ClipData clip = ClipData.newRawUri("", pictures[0]);
        for (int i = 1; i < pictures.length; i++) {
            clip.addItem(new ClipData.Item(pictures[i]));
        }
        Intent data = new Intent().setData(pictures[0]);
        data.setClipData(clip);
        // The result is delivered against the picker's own intent, so the screen gets back the
        // request code it sent.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, data);
    }

    /**
     * Inserts an unread notice for user 1 stamped now: type "1" is named as a system notice, any
     * other type as an order notice; orderId may be "" when no order belongs to it.
     */
    private static void notice(String type, String content, String orderId) {
        JsonObject notice = new JsonObject();
        notice.addProperty("user_id", "1");
        notice.addProperty("type", type);
        notice.addProperty("name", type.equals("1") ? "系统通知" : "订单通知");
        notice.addProperty("content", content);
        notice.addProperty("order_id", orderId);
        notice.addProperty("createtime", now());
        notice.addProperty("is_read", "0");
        server.db.insert("notices", notice);
    }

    /**
     * The notice is inserted before the tab opens so the unread dot is shown; the follow and fan
     * counts are compared with the follows rows where user 1 follows (user_id) and is followed
     * (follow_id).
     */
    @Test
    public void headerShowsTheUserTheirFollowsAndTheUnreadDot() throws IOException {
        notice("1", "新通知", "");
        View my = my(openMy());
        waitFor(() -> text(my, R.id.my_name_tv).equals("小明"));
        assertEquals("ID：1", text(my, R.id.my_phone_tv));
        assertEquals(String.valueOf(server.db.where("follows", "user_id", "1").size()), text(my, R.id.focus_num_tv));
        assertEquals(String.valueOf(server.db.where("follows", "follow_id", "1").size()), text(my, R.id.fans_num_tv));
        assertEquals(View.VISIBLE, my.findViewById(R.id.remind_tv).getVisibility());
        // The notices are marked read on the server directly, so only the pull-to-refresh can make
        // the tab hide the dot.
        call("/api/shopindex/all_read", "uid", "1");
        ((SmartRefreshLayout) my.findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> my.findViewById(R.id.remind_tv).getVisibility() == View.GONE);
    }

    /**
     * Tapping the title area opens the picker; the saved background must become a URL while the
     * user's name is left as it was.
     */
    @Test
    public void pickedPictureBecomesThePageBackground() throws IOException {
        MainActivity main = openMy();
        View my = my(main);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(my.findViewById(R.id.title_layout));
        pick(main, picture("bg.png"));
        waitFor(() -> field("users", "1", "background_image").startsWith("http"));
        assertEquals("小明", field("users", "1", "name"));
    }

    /**
     * entries and screens are parallel arrays, index i of one pairing with index i of the other;
     * startedName consumes each started intent, so every check reads the intent of its own tap.
     */
    @Test
    public void myTabEntriesOpenTheirScreens() throws IOException {
        MainActivity main = openMy();
        View my = my(main);
        int[] entries = {R.id.tv_setting, R.id.tv_notifi, R.id.user_layout, R.id.my_focus_tv, R.id.my_fans_tv, R.id.my_coupon_tv,
                R.id.my_integral_tv, R.id.album_manage_tv, R.id.circle_friend_manage_tv, R.id.friend_group_manage_tv,
                R.id.invite_friend_tv, R.id.share_friend_tv};
        Class<?>[] screens = {SettingActivity.class, NoticeActivity.class, PersonalInfoActivity.class, FocusActivity.class,
                FansActivity.class, MyCouponActivity.class, IntegralActivity.class, AlbumManageActivity.class,
                CircleFriendManageActivity.class, ContactsActivity.class, InviteFeiendActivity.class, ShareActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(my.findViewById(entries[i]));
            assertEquals(screens[i].getName(), startedName(main));
        }
        // No notice was inserted in this test, so the dot stays hidden.
        assertEquals(View.GONE, my.findViewById(R.id.remind_tv).getVisibility());
        // Each order entry opens OrderActivity with tab i - 1: look_order_layout (i = 0) expects
        // -1, which is also getIntExtra's default, not_pay_tv 0, and refund_tv (i = 4) 3.
        int[] tabs = {R.id.look_order_layout, R.id.not_pay_tv, R.id.not_participation_tv, R.id.complete_tv, R.id.refund_tv};
        for (int i = 0; i < tabs.length; i++) {
            click(my.findViewById(tabs[i]));
            Intent orders = started(main);
            assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals(i - 1, orders.getIntExtra("tab", -1));
        }
    }

    /**
     * The service line shows a system notice from the server's own data, not one inserted here;
     * each count reads 1 before the right-hand button marks everything read.
     */
    @Test
    public void noticeCentreShowsTheLatestAndMarksAllRead() throws IOException {
        signIn("13800000001");
        notice("2", "订单T9已申请退款", "9");
        NoticeActivity centre = open(NoticeActivity.class, null);
        waitFor(() -> text(centre, R.id.order_content_tv).equals("订单T9已申请退款"));
        assertEquals("周末户外活动报名开启，名额有限。", text(centre, R.id.service_content_tv));
        assertEquals("1", text(centre, R.id.service_count_tv));
        assertEquals("1", text(centre, R.id.order_count_tv));
        click(centre.findViewById(R.id.tv_right));
        waitFor(() -> centre.findViewById(R.id.order_count_tv).getVisibility() == View.GONE);
        assertEquals(View.GONE, centre.findViewById(R.id.service_count_tv).getVisibility());
        // Every notice of user 1 on the server must be read, not only those the centre showed.
        assertTrue(server.db.where("notices", "is_read", "0").stream().noneMatch(n -> n.get("user_id").getAsString().equals("1")));
    }

    /**
     * The order is inserted with status "4" and its id is put on the notice, so the order notice
     * can lead to it.
     */
    @Test
    public void noticeListsOpenTheirOrders() throws IOException {
        signIn("13800000001");
        String id = order("4");
        notice("2", "订单已申请退款", id);
        NoticeActivity centre = open(NoticeActivity.class, null);
        click(centre.findViewById(R.id.service_layout));
        // The service list shows two system notices from the server's data; the centre activity
        // stays open and is tapped again for the order list.
        NoticeListActivity service = launch(started(centre));
        RecyclerView serviceRv = service.findViewById(R.id.notice_rv);
        waitFor(() -> count(serviceRv) == 2);
        assertEquals("服务通知", text(service, R.id.tv_title));
        click(centre.findViewById(R.id.order_layout));
        NoticeListActivity orders = launch(started(centre));
        RecyclerView ordersRv = orders.findViewById(R.id.notice_rv);
        waitFor(() -> count(ordersRv) == 1);
        View row = row(ordersRv, 0);
        // The order row is still unread, so its remind mark is shown before it is tapped.
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_service_remind_tv).getVisibility());
        click(row);
        assertEquals("订单已申请退款", text(row, R.id.item_service_content_tv));
        click(row);
        // The detail opened from the order notice gets the order's id and hide set to true.
        Intent detail = started(orders);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("orderId"));
        assertTrue(detail.getBooleanExtra("hide", false));
    }

    /**
     * The original avatar URL is kept so the test can check the save replaced it.
     */
    @Test
    public void profileIsEditedWithANewAvatar() throws IOException {
        signIn("13800000001");
        String avatar = field("users", "1", "image");
        PersonalInfoActivity info = open(PersonalInfoActivity.class, null);
        waitFor(() -> text(info, R.id.nick_name_et).equals("小明"));
        assertEquals("13800000001", text(info, R.id.info_phone_tv));
        // The right-hand button first switches the screen into editing; the second tap below
        // saves.
        click(info.findViewById(R.id.tv_right));
        type(info, R.id.nick_name_et, "明明");
        type(info, R.id.age_et, "26");
        click(info.findViewById(R.id.sex_layout));
        // Item 1 of the sex dialog is 女.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("女", text(info, R.id.sex_tv));
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(info.findViewById(R.id.user_head_layout));
        pick(info, picture("head.png"));
        // After the pick the screen starts a crop for result with an EXTRA_OUTPUT uri; the test
        // writes crop.png to that path itself before returning OK. Files.copy throws if that file
        // already exists.
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        Files.copy(new File(picture("crop.png").getPath()).toPath(), new File(cropped.getPath()).toPath());
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        click(info.findViewById(R.id.tv_right));
        // The reply comes once the server holds every field.
        waitFor(() -> text(info, R.id.tv_right).equals("编辑"));
        assertEquals("明明", field("users", "1", "name"));
        assertEquals("女", field("users", "1", "sex"));
        assertEquals("26", field("users", "1", "age"));
        assertNotEquals(avatar, field("users", "1", "image"));
        // The profile save must leave the background image empty, as newUser-free user 1 has it.
        assertEquals("", field("users", "1", "background_image"));
    }

    @Test
    public void phoneIsChangedWithACodeSentToTheCurrentPhone() throws IOException {
        // The phone is changed on a user made for this test, which newUser also signs in.
        String uid = newUser("13900000071").get("id").getAsString();
        PersonalInfoActivity info = open(PersonalInfoActivity.class, null);
        waitFor(() -> text(info, R.id.info_phone_tv).equals("13900000071"));
        click(info.findViewById(R.id.tv_right));
        click(info.findViewById(R.id.info_phone_tv));
        ShadowActivity.IntentForResult change = shadowOf(info).getNextStartedActivityForResult();
        // The phone screen is started with request code 1009, and its result is later handed back
        // with that intent.
        assertEquals(1009, change.requestCode);
        ChangePhoneActivity phone = launch(change.intent);
        assertEquals("13900000071", text(phone, R.id.current_phone_tv));
        click(phone.findViewById(R.id.get_code_tv));
        waitFor(() -> server.db.find("codes", "phone", "13900000071") != null);
        String code = server.db.find("codes", "phone", "13900000071").get("code").getAsString();
        // A code that is surely wrong: 111111 when the real one is 000000, otherwise 000000.
        type(phone, R.id.code_et, code.equals("000000") ? "111111" : "000000");
        type(phone, R.id.new_phone_et, "13900000072");
        click(phone.findViewById(R.id.confirm_tv));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(phone, R.id.code_et, code);
        // The right code with a number the server already holds must be refused as registered.
        type(phone, R.id.new_phone_et, "13800000002");
        click(phone.findViewById(R.id.confirm_tv));
        waitFor(() -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        type(phone, R.id.new_phone_et, "13900000072");
        click(phone.findViewById(R.id.confirm_tv));
        waitFor(phone::isFinishing);
        assertEquals("13900000072", field("users", uid, "phone"));
        Intent result = shadowOf(phone).getResultIntent();
        // ChangePhoneActivity's result code and intent are passed to the info screen as if it had
        // returned, so it shows the new number.
        shadowOf(info).receiveResult(change.intent, shadowOf(phone).getResultCode(), result);
        assertEquals("13900000072", text(info, R.id.info_phone_tv));
    }

    @Test
    public void agreementAndPrivacyOpenTheirTexts() throws IOException {
        signIn("13800000001");
        PersonalInfoActivity info = open(PersonalInfoActivity.class, null);
        click(info.findViewById(R.id.user_agreement_tv));
        // Both intents are taken before any assertion, since started consumes them in the order
        // they were started.
        Intent agreement = started(info);
        click(info.findViewById(R.id.privacy_policy_tv));
        Intent privacy = started(info);
        assertEquals(TextActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement opens TextActivity with type 1 and the privacy policy with type 2; 0 would
        // mean the extra is missing.
        assertEquals(1, agreement.getIntExtra("type", 0));
        assertEquals(2, privacy.getIntExtra("type", 0));
    }

    @Test
    public void couponsAreSplitIntoUsableAndNot() throws IOException {
        signIn("13800000001");
        MyCouponActivity coupons = open(MyCouponActivity.class, null);
        RecyclerView list = coupons.findViewById(R.id.coupons_rv);
        // The first tab lists 3 of the server's coupons for user 1, the second tab 1.
        waitFor(() -> count(list) == 3);
        click(coupons.findViewById(R.id.coupons_tab2));
        waitFor(() -> count(list) == 1);
        assertEquals("周年庆券", text(row(list, 0), R.id.coupons_name_tv));
    }

    @Test
    public void pointsBalanceIsTheSumOfItsHistory() throws IOException {
        signIn("13800000001");
        // Entries +200, +50 and -30 give the balance 200 + 50 - 30 = 220, which assumes user 1 has
        // no other points rows.
        String[][] history = {{"注册奖励", "+200"}, {"签到", "+50"}, {"报名活动抵扣", "-30"}};
        for (String[] entry : history) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", "1");
            row.addProperty("name", entry[0]);
            row.addProperty("integral", entry[1]);
            row.addProperty("createtime", now());
            server.db.insert("points", row);
        }
        IntegralActivity points = open(IntegralActivity.class, null);
        RecyclerView list = points.findViewById(R.id.integral_rv);
        // The first list shows the 2 positive entries; the expend tab shows only the -30 one.
        waitFor(() -> text(points, R.id.integral_tv).equals("220") && count(list) == 2);
        click(points.findViewById(R.id.expend_tv));
        waitFor(() -> count(list) == 1);
        assertEquals("-30", text(row(list, 0), R.id.money_tv));
        assertEquals("报名活动抵扣", text(row(list, 0), R.id.type_tv));
    }

    /** The signed-in user's album, its add cell tapped with the permissions granted: the picker is open. */
    private AlbumManageActivity albumWithItsPickerOpen() {
        signIn("13800000001");
        AlbumManageActivity album = open(AlbumManageActivity.class, null);
        GridView grid = album.findViewById(R.id.album_grid);
        waitFor(() -> grid.getAdapter() != null);
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(cell(grid, 0));
        return album;
    }

    @Test
    public void albumGetsPicturesShowsThemAndDeletesSome() throws IOException {
        AlbumManageActivity album = albumWithItsPickerOpen();
        GridView grid = album.findViewById(R.id.album_grid);
        pick(album, picture("a1.png"), picture("a2.png"));
        // Two uploaded pictures make 2 album rows and 3 cells: the 2 photos plus the add cell.
        waitFor(() -> server.db.where("albums", "user_id", "1").size() == 2 && grid.getAdapter().getCount() == 3);
        // the album is loaded again after the upload
        waitForReplies();
        // After the reload cell 0 is a photo, and tapping it shows the picture dialog instead of
        // the picker.
        click(cell(grid, 0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageShowHelper);
        ShadowDialog.getLatestDialog().dismiss();
        // The second row's image is recorded; deleting cell 0 in edit mode should leave just this
        // one.
        String kept = server.db.where("albums", "user_id", "1").get(1).get("image").getAsString();
        click(album.findViewById(R.id.tv_right));
        click(cell(grid, 0));
        click(album.findViewById(R.id.delete_album_layout));
        // The delete first takes the cell out of the grid, 3 to 2, and the server row is removed
        // only by the save tap below.
        assertEquals(2, grid.getAdapter().getCount());
        click(album.findViewById(R.id.tv_right));
        waitFor(() -> server.db.where("albums", "user_id", "1").size() == 1);
        assertEquals(kept, server.db.where("albums", "user_id", "1").get(0).get("image").getAsString());
    }

    @Test
    public void longAlbumOpensAndMarksPhotosFarDown() throws IOException {
        signIn("13800000001");
        // 30 photos make a grid longer than one screen, so setSelection(20) scrolls away from the
        // top.
        for (int i = 0; i < 30; i++) {
            JsonObject photo = new JsonObject();
            photo.addProperty("user_id", "1");
            photo.addProperty("image", LocalServer.imageUrl("picture.png"));
            server.db.insert("albums", photo);
        }
        AlbumManageActivity album = open(AlbumManageActivity.class, null);
        GridView grid = album.findViewById(R.id.album_grid);
        waitFor(() -> grid.getAdapter() != null);
        grid.setSelection(20);
        // cell takes a child index, so cell 0 here is the first visible photo, not the first photo
        // in the album.
        click(cell(grid, 0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageShowHelper);
        ShadowDialog.getLatestDialog().dismiss();
        // The adapter position of that photo is recorded to find it again after scrolling.
        int position = grid.getFirstVisiblePosition();
        click(album.findViewById(R.id.tv_right));
        click(cell(grid, 0));
        // scrolled away and back, the photo is still shown marked
        grid.setSelection(0);
        cell(grid, 0);
        grid.setSelection(20);
        cell(grid, 0);
        assertEquals(View.VISIBLE, grid.getChildAt(position - grid.getFirstVisiblePosition()).findViewById(R.id.select_iv).getVisibility());
    }

    @Test
    public void albumSavedAgainAfterAFailureSendsEachPictureOnce() throws IOException {
        AlbumManageActivity album = albumWithItsPickerOpen();
        GridView grid = album.findViewById(R.id.album_grid);
        // Port 1 on the loopback address gives a failing request, so the upload fails and the
        // screen shows a toast.
        RequestManager.getInstance().init("http://127.0.0.1:1/index.php", null); // no network
        pick(album, picture("a1.png"));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The working server is restored before the two taps on the right-hand button save the
        // album again.
        RequestManager.getInstance().init(server.baseUrl(), null);
        click(album.findViewById(R.id.tv_right));
        click(album.findViewById(R.id.tv_right));
        waitFor(() -> !server.db.where("albums", "user_id", "1").isEmpty());
        waitForReplies();
        // After the retry and all replies, the album holds the picture exactly once.
        assertEquals(1, server.db.where("albums", "user_id", "1").size());
    }

    /**
     * Idles the main looper for 100 ms so the grid lays out; position is an index among the
     * visible children, not an adapter position.
     */
    private static View cell(GridView grid, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return grid.getChildAt(position).findViewById(R.id.photo_iv);
    }

    @Test
    public void ownPostsOpenAndAreDeleted() throws IOException {
        signIn("13800000001");
        // The expected list length is taken from the server's posts of user 1, so the test does
        // not fix a number.
        int posts = server.db.where("posts", "userhome_id", "1").size();
        CircleFriendManageActivity manage = open(CircleFriendManageActivity.class, null);
        RecyclerView list = manage.findViewById(R.id.circle_rv);
        waitFor(() -> count(list) == posts);
        click(row(list, 0));
        String id = started(manage).getStringExtra("circle_friends_id");
        // The opened post's id must belong to user 1.
        assertEquals("1", server.db.find("posts", "id", id).get("userhome_id").getAsString());
        // The third row's text is recorded; once rows 0 and 1 are deleted it becomes row 0.
        String third = text(row(list, 2), R.id.item_content_tv);
        synchronized (server.db) { // the second delete is asked before the first is answered
            click(row(list, 0).findViewById(R.id.delete_tv));
            confirm();
            // Since the list is not yet updated from the first delete, row 1 is still the original
            // second post.
            click(row(list, 1).findViewById(R.id.delete_tv));
            confirm();
        }
        waitFor(() -> count(list) == posts - 2);
        assertEquals(null, server.db.find("posts", "id", id));
        assertEquals(third, text(row(list, 0), R.id.item_content_tv));
    }

    /** The phone's address book: 红红 has a registered phone, the others not; one has a blank name. */
    public static class AddressBook extends ContentProvider {
        /**
         * Each row is contact id, name and phone; phones are written with dashes or spaces, and
         * the invite test expects the digits alone on the server.
         */
        private static final String[][] PEOPLE = {{"1", "红红", "138-0000-0002"}, {"2", "张三", "139 0000 0091"}, {"3", "Bob", "13900000092"}, {"4", " ", "13900000093"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Phone.CONTENT_URI gets the phones of one contact, and any other uri gets the contact
            // list. A phone query with selection "contact_id=2" returns the single row "139 0000
            // 0091". Any other form of selection returns no phones, and a null one throws.
            boolean phones = uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            MatrixCursor cursor = new MatrixCursor(phones ? new String[]{"data1"} : new String[]{"_id", "display_name"});
            for (String[] person : PEOPLE) {
                if (!phones) {
                    cursor.addRow(new Object[]{person[0], person[1]});
                } else if (selection.equals("contact_id=" + person[0])) {
                    cursor.addRow(new Object[]{person[2]});
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets the provider be used once it is registered.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is given for any uri.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are ignored: nothing is stored and nothing is returned.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // No rows are ever deleted.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // No rows are ever updated.
            return 0;
        }
    }

    @Test
    public void addressBookTellsRegisteredPhonesAndInvitesTheOthers() throws IOException {
        signIn("13800000001");
        // Registered under the contacts authority for this test only, so the invite screen reads
        // the four fixed contacts.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        grant(Manifest.permission.READ_CONTACTS);
        InviteFeiendActivity invite = open(InviteFeiendActivity.class, null);
        ListView list = invite.findViewById(R.id.contact_lv);
        waitFor(() -> list.getAdapter() != null);
        // The rows are sorted by initial: Bob (B), 红红 (H), 张三, then the blank name last under "#".
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("#", text(list.getAdapter().getView(3, null, list), R.id.group_tag_tv));
        View bob = list.getAdapter().getView(0, null, list);
        View hong = list.getAdapter().getView(1, null, list);
        View zhang = list.getAdapter().getView(2, null, list);
        assertEquals("Bob", text(bob, R.id.child_name_tv));
        assertEquals("B", text(bob, R.id.group_tag_tv));
        // 红红's number, 13800000002 once the dashes are gone, belongs to a user on the server, so
        // it shows as registered.
        assertEquals("已注册", text(hong, R.id.invitation_tv));
        assertEquals("H", text(hong, R.id.group_tag_tv));
        assertEquals("去邀请", text(zhang, R.id.invitation_tv));
        click(zhang.findViewById(R.id.invitation_tv));
        waitFor(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
        // The invite for 张三 is stored with the spaces removed and credited to user 1.
        assertEquals("1", server.db.find("invites", "phone", "13900000091").get("user_id").getAsString());
    }

    @Test
    public void shareShowsBothDownloadCodes() throws IOException {
        signIn("13800000001");
        ShareActivity share = open(ShareActivity.class, null);
        // Both download-code images have to receive a drawable.
        waitFor(() -> ((ImageView) share.findViewById(R.id.ipone_code_iv)).getDrawable() != null
                && ((ImageView) share.findViewById(R.id.android_code_iv)).getDrawable() != null);
    }

    @Test
    public void cacheIsMeasuredAndCleared() throws IOException {
        signIn("13800000001");
        // A 4096-byte file makes the cache size shown non-zero before the clear.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin").toPath(), new byte[4096]);
        SettingActivity settings = open(SettingActivity.class, null);
        String full = text(settings, R.id.cache_tv);
        click(settings.findViewById(R.id.cache_layout));
        assertNotEquals(full, text(settings, R.id.cache_tv));
        // The tap must both change the shown size and empty the cache directory.
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().list().length);
    }

    @Test
    public void logOutForgetsTheSession() throws IOException {
        signIn("13800000001");
        SettingActivity settings = open(SettingActivity.class, null);
        click(settings.findViewById(R.id.logout_tv));
        // Logging out clears the uid and the saved token, starts the login screen and finishes
        // settings.
        assertEquals("", MFUApplication.getInstance().getUid());
        assertEquals("", SpUtils.getString("token", ""));
        assertEquals(LoginRegisteredActivity.class.getName(), startedName(settings));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void deletedAccountCannotLogInAgain() throws IOException {
        // check_state is cleared and MainActivity is opened to fetch it from the server, which
        // reports "1" and so shows the log-off button.
        SpUtils.putString("check_state", "");
        open(MainActivity.class, null);
        waitFor(() -> SpUtils.getString("check_state", "").equals("1"));
        String uid = newUser("13900000081").get("id").getAsString();
        SettingActivity settings = open(SettingActivity.class, null);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.logoff_tv).getVisibility());
        click(settings.findViewById(R.id.logoff_tv));
        confirm();
        waitFor(settings::isFinishing);
        assertEquals(null, server.db.find("users", "id", uid));
        assertEquals(LoginRegisteredActivity.class.getName(), startedName(settings));
        // The server no longer knows the deleted user's phone.
        assertEquals("该手机号未注册", call("/api/login/login", "phone", "13900000081", "password", "123456").get("msg").getAsString());
        // With check_state "0" a new settings screen hides the log-off button.
        SpUtils.putString("check_state", "0");
        assertEquals(View.GONE, open(SettingActivity.class, null).findViewById(R.id.logoff_tv).getVisibility());
    }
}
