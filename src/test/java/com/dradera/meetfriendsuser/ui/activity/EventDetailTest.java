/*
 * Opens the event detail screen through HuoDongDetailActivity.GoToIntent and follows its controls
 * to the screens they start. Most tests check the started intent's class and extras instead of
 * running the target screen. open waits for the title, and for event 1 also for its comments. next
 * taps a control and returns the class of the activity that the tap started. Signed out, both
 * sign-up and consulting lead to the login screen. So each test that needs a user calls signIn or
 * newUser and then opens the screen again.
 */
package com.dradera.meetfriendsuser.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.activity.activitys.EvaluateListActivity;
import com.dradera.meetfriendsuser.ui.activity.activitys.HuoDongDetailActivity;
import com.dradera.meetfriendsuser.ui.activity.activitys.PayActivity;
import com.dradera.meetfriendsuser.ui.activity.activitys.StoreDetailActivity;
import com.dradera.meetfriendsuser.ui.im.activity.ChatActivity;
import com.dradera.meetfriendsuser.ui.im.fragment.ChatFragment;
import com.dradera.meetfriendsuser.ui.login.activity.LoginRegisteredActivity;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.nearby.activity.GroupLocationDetailActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;
import com.dradera.meetfriendsuser.ui.nearby.bean.MarkerBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;

/** An event's page and where it leads: map, chat with the merchant, share, comments, people's pages, sign-up. */
public class EventDetailTest extends HomeTestBase {

    private static HuoDongDetailActivity open(String id) {
        HuoDongDetailActivity detail = Robolectric.buildActivity(HuoDongDetailActivity.class,
                HuoDongDetailActivity.GoToIntent(RuntimeEnvironment.getApplication(), id, "活动详情")).setup().get();
        // Because > binds tighter than ==, this reads (count > 0) == "1".equals(id): event 1 must
        // show comments, and any other event only its title.
        waitFor(() -> !text(detail, R.id.detail_title_tv).isEmpty() && count(detail.findViewById(R.id.evaluate_rv)) > 0 == "1".equals(id));
        return detail;
    }

    private static String next(HuoDongDetailActivity detail, int id) {
        tap(detail.findViewById(id));
        // getNextStartedActivity removes the intent it returns, so each call sees only activities
        // started after the previous call.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void detailShowsSignUpsPriceStoreAndSignUpState() throws Exception {
        HuoDongDetailActivity detail = open("1");
        assertEquals("周末香山徒步", text(detail, R.id.detail_title_tv));
        assertEquals("2030-05-01 09:00 至 2030-05-01 17:00", text(detail, R.id.detail_time_tv));
        assertEquals("已报名2人", text(detail, R.id.detail_people_num_tv));
        assertEquals("已报名（2）", text(detail, R.id.sign_up_num));
        assertEquals(2, count(detail.findViewById(R.id.sign_up_rv)));
        assertEquals("¥30.00", text(detail, R.id.detail_price_tv));
        assertEquals("山野户外俱乐部", text(detail, R.id.store_name_tv));
        assertEquals("11", text(detail, R.id.activity_count_tv));
        assertEquals("1", text(detail, R.id.evaluation_count_tv));
        assertEquals("我要报名", text(detail, R.id.sign_up_tv));
        // Signed out, the sign-up button leads to login instead of payment.
        assertEquals(LoginRegisteredActivity.class.getName(), next(detail, R.id.sign_up_tv));

        newUser(0);
        detail = open("1");
        // A new user with no points is sent to PayActivity with orderId "1".
        tap(detail.findViewById(R.id.sign_up_tv));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("orderId"));

        signIn("13800000002");
        // The user with 13800000002 has already signed up for event 1, so the button reads as done
        // and cannot be tapped. Events 10 and 11 show the not-yet-open and closed states.
        assertEquals("已报名", text(open("1"), R.id.sign_up_tv));
        assertFalse(open("1").findViewById(R.id.sign_up_tv).isClickable());
        assertEquals("报名未开始", text(open("10"), R.id.sign_up_tv));
        assertEquals("报名已结束", text(open("11"), R.id.sign_up_tv));
    }

    @Test
    public void placeOpensOnTheMap() {
        HuoDongDetailActivity detail = open("1");
        tap(detail.findViewById(R.id.detail_location_tv));
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(GroupLocationDetailActivity.class.getName(), map.getComponent().getClassName());
        MarkerBean marker = (MarkerBean) map.getSerializableExtra("marker");
        assertEquals("116.19", marker.getX());
        assertEquals("39.99", marker.getY());
        assertEquals(1, map.getIntExtra("type", 0));
    }

    @Test
    public void consultingTheMerchantOpensTheChatOnceSignedIn() throws Exception {
        HuoDongDetailActivity detail = open("1");
        // Consulting also asks for login until a user is signed in.
        assertEquals(LoginRegisteredActivity.class.getName(), next(detail, R.id.detail_consulting_tv));
        signIn("13800000001");
        detail = open("1");
        tap(detail.findViewById(R.id.detail_consulting_tv));
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        UserInfo store = (UserInfo) chat.getSerializableExtra("userInfo");
        // The chat partner has id 3 and the store's name, yet tapping avatar 3 in the chat opens
        // the store page with storeId 1.
        assertEquals("3", store.getId());
        assertEquals("山野户外俱乐部", store.getName());
        ChatActivity consulting = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ((ChatFragment) consulting.getSupportFragmentManager().findFragmentById(R.id.chat_frame)).onAvatarClick("3");
        Intent page = shadowOf(consulting).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra("storeId"));
    }

    @Test
    public void buttonsDoNothingWithoutTheDetail() throws Exception {
        // A signed-in user is made first, so only the missing event, confirmed by the toast, can
        // be what stops the five controls below from starting anything.
        newUser(0);
        HuoDongDetailActivity detail = Robolectric.buildActivity(HuoDongDetailActivity.class,
                HuoDongDetailActivity.GoToIntent(RuntimeEnvironment.getApplication(), "999", "活动详情")).setup().get();
        waitFor(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
        for (int id : new int[]{R.id.tv_right, R.id.detail_location_tv, R.id.detail_consulting_tv, R.id.sign_up_tv, R.id.into_store_tv}) {
            tap(detail.findViewById(id));
        }
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void shareHandsTheEventLinkToJShare() {
        HuoDongDetailActivity detail = open("1");
        tap(detail.findViewById(R.id.tv_right));
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.wx_tv));
        // The wait ends only when the last share params carry this event's link. The title is then
        // the event's name and the text is the store's name.
        waitFor(() -> JShareInterface.getLastShareParams() != null
                && JShareInterface.getLastShareParams().getUrl().endsWith("/tclass/?id=1&isYh=1"));
        ShareParams params = JShareInterface.getLastShareParams();
        assertEquals("周末香山徒步", params.getTitle());
        assertEquals("山野户外俱乐部", params.getText());
        waitFor(() -> !share.isShowing());
    }

    @Test
    public void allCommentsAreListedWithTheStoreReply() {
        HuoDongDetailActivity detail = open("1");
        assertEquals("评论（1）", text(detail, R.id.evaluate_count_tv));
        tap(detail.findViewById(R.id.evaluate_count_tv));
        Intent all = shadowOf(detail).getNextStartedActivity();
        // The list screen is built from the intent that was actually started, so it gets the same
        // extras the detail screen passed.
        EvaluateListActivity list = Robolectric.buildActivity(EvaluateListActivity.class, all).setup().get();
        waitFor(() -> count(list.findViewById(R.id.evaluate_rv)) == 1);
        assertEquals("评论（1）", text(list, R.id.tv_title));
        assertEquals("谢谢支持，欢迎再来！", text(row(list.findViewById(R.id.evaluate_rv), 0).findViewById(R.id.reply_content_tv)));
    }

    @Test
    public void commenterAndSignedUpPeopleOpenTheirHomePages() {
        HuoDongDetailActivity detail = open("1");
        // Row 0 of the comments belongs to user 2, and row 1 of the sign-ups to user 3; each opens
        // that person's home page.
        click(row(detail.findViewById(R.id.evaluate_rv), 0));
        assertEquals("2", shadowOf(detail).getNextStartedActivity().getStringExtra("personId"));
        click(row(detail.findViewById(R.id.sign_up_rv), 1));
        Intent person = shadowOf(detail).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("3", person.getStringExtra("personId"));
    }
}
