/*
 * Robolectric tests that drive the message centre, single and group chats, chat notifications and
 * IM sign-in against a fake server, then check both the screens and the server's tables
 * (server.db). Each test seeds data through the inherited helpers (groups, join requests,
 * messages), acts as a user id through as(...), opens an activity or the message tab, and polls
 * with waitFor until asynchronous replies reach the views or the tables. Seeding usually comes
 * before as(...), so the user's first load already sees the data. pullToRefreshLoadsTheNewNotices
 * seeds afterwards, so only the refresh can bring the notice in. The private helpers give every
 * test the same way to type into a chat, read its messages and reach a chat from a profile.
 */
package com.dradera.meetfriendsuser.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.MainActivity;
import com.dradera.meetfriendsuser.ui.im.activity.ChatActivity;
import com.dradera.meetfriendsuser.ui.im.activity.ContactsActivity;
import com.dradera.meetfriendsuser.ui.im.activity.GroupChatActivity;
import com.dradera.meetfriendsuser.ui.im.db.UserTable;
import com.dradera.meetfriendsuser.ui.login.activity.LoginActivity;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.my.activity.SettingActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The message centre and chats (jobs 1-8, 27-29 of the IM notes). */
public class ImChatTest extends ImTest {

    /** Types text into an open chat and sends it. */
    private static void send(ChatActivity chat, String text) {
        // GroupChatActivity is also passed in here, so both chat screens share the chat_frame
        // layout with one EditText and a view labelled 发送.
        View root = chat.findViewById(R.id.chat_frame);
        ((EditText) find(root, v -> v instanceof EditText)).setText(text);
        click(withText(root, "发送"));
    }

    /**
     * The adapter's items are EMMessage objects, and sentMessageReachesTheOtherUserWhoOpensIt
     * casts them as such.
     */
    private static ListView messages(ChatActivity chat) {
        return find(chat.findViewById(R.id.chat_frame), v -> v instanceof ListView);
    }

    /** A chat opened from the person's profile (say hello). */
    private static ChatActivity chatWith(String id, String name) {
        // Waiting for the partner's name in the decor view makes sure the profile has loaded
        // before say_hello_layout is tapped. next(...) then returns the ChatActivity that the tap
        // started.
        PersonHomeActivity home = open(PersonHomeActivity.class, new Intent().putExtra("personId", id));
        waitFor(() -> texts(home.getWindow().getDecorView()).contains(name));
        click(home, R.id.say_hello_layout);
        return next(home, ChatActivity.class);
    }

    @Test
    public void messageCentreShowsConversationsAndTheNewestGroupNotice() throws Exception {
        // User 2 then files a join request to the new group, and user 3 sends user 1 a one-to-one
        // message. The message tab should show both: the chat row and the newest group notice.
        String imId = group("1", "测试群甲").get("groupid").getAsString();
        call("/api/index/apply_flock", "uid", "2", "groupid", imId, "jieshao", "");
        message("3", "1", false, "在吗");
        as("1");
        ImFragment im = messageTab();
        // The chat row, the notice text and the unread badge come from separate loads, so all
        // three are awaited together before anything is asserted.
        waitFor(() -> conversation(im, "阿强") != null && "小红 申请加入群 测试群甲".equals(text(im.getView(), R.id.group_notify_message))
                && im.getView().findViewById(R.id.group_unread_msg_number).getVisibility() == View.VISIBLE);
        // A conversation row's texts start with the partner's name and the last message text.
        assertEquals(List.of("阿强", "在吗"), conversation(im, "阿强").subList(0, 2));
        assertEquals("1", text(im.getView(), R.id.group_unread_msg_number));
    }

    @Test
    public void typedTextFiltersTheConversations() throws Exception {
        message("3", "1", false, "在吗");
        message("2", "1", false, "你好");
        as("1");
        ImFragment im = messageTab();
        waitFor(() -> conversation(im, "阿强") != null && conversation(im, "小红") != null);
        ((EditText) im.getView().findViewById(R.id.query)).setText("小红");
        // No wait follows setText: the query filter applies as soon as the text changes.
        assertNull(conversation(im, "阿强"));
        assertNotNull(conversation(im, "小红"));
    }

    @Test
    public void pullToRefreshLoadsTheNewNotices() throws Exception {
        String imId = group("1", "测试群乙").get("groupid").getAsString();
        as("1");
        ImFragment im = messageTab();
        // The join request is filed after the tab has loaded, so only the refresh below can show
        // it.
        call("/api/index/apply_flock", "uid", "3", "groupid", imId, "jieshao", "");
        SmartRefreshLayout refresh = im.getView().findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        waitFor(() -> "阿强 申请加入群 测试群乙".equals(text(im.getView(), R.id.group_notify_message)));
        // Once the notice is shown, the refresh layout must have finished and not stay spinning.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void sentMessageReachesTheOtherUserWhoOpensIt() throws Exception {
        as("3");
        ContactsActivity contacts = open(ContactsActivity.class, null);
        waitFor(() -> ((RecyclerView) contacts.findViewById(R.id.friend_rv)).getAdapter().getItemCount() > 0);
        ((View) withText(contacts.findViewById(R.id.friend_rv), "小明").getParent()).performClick();
        ChatActivity chat = next(contacts, ChatActivity.class);
        assertEquals("小明", text(chat, R.id.tv_title));
        send(chat, "你好，周末爬山吗");
        // The chat is closed off only once the server holds the message, before switching users.
        waitFor(() -> server.db.find("im_messages", "text", "你好，周末爬山吗") != null);

        as("1");
        ImFragment im = messageTab();
        waitFor(() -> conversation(im, "阿强") != null);
        assertEquals(List.of("阿强", "你好，周末爬山吗"), conversation(im, "阿强").subList(0, 2));
        // Index 3 of the row texts is the unread count: one message that has not been read yet.
        assertEquals("1", conversation(im, "阿强").get(3));
        chatList(im).onItemClickListener(0);
        ChatActivity reply = next(im.getActivity(), ChatActivity.class);
        assertEquals("阿强", text(reply, R.id.tv_title));
        assertEquals("你好，周末爬山吗", ((EMMessage) messages(reply).getAdapter().getItem(0)).getBody().getMessage());
        // Opening the conversation must write a read record for reader 1 and partner 3 on the
        // server.
        waitFor(() -> server.db.find("im_reads", "key", "1/3") != null);
    }

    @Test
    public void groupMessageReachesTheOtherMembers() throws Exception {
        JsonObject group = group("3", "测试群丙", "1");
        as("3");
        ContactsActivity contacts = open(ContactsActivity.class, null);
        ExpandableListView groups = contacts.findViewById(R.id.expend_list);
        waitFor(() -> groups.getExpandableListAdapter() != null);
        // Once section 0 is expanded, flat position n is its last child, where n is that section's
        // child count. For example, with one child, position 0 is the section header and position
        // 1 is the group.
        groups.expandGroup(0);
        int child = groups.getExpandableListAdapter().getChildrenCount(0);
        groups.performItemClick(null, child, 0);
        GroupChatActivity chat = next(contacts, GroupChatActivity.class);
        assertEquals("测试群丙", text(chat, R.id.tv_title));
        send(chat, "今晚七点集合");
        waitFor(() -> server.db.find("im_messages", "text", "今晚七点集合") != null);

        as("1");
        ImFragment im = messageTab();
        waitFor(() -> conversation(im, "测试群丙") != null);
        assertEquals(List.of("测试群丙", "今晚七点集合"), conversation(im, "测试群丙").subList(0, 2));
        chatList(im).onItemClickListener(0);
        GroupChatActivity mine = next(im.getActivity(), GroupChatActivity.class);
        click(mine, R.id.tv_right);
        // tv_right in a group chat must start the next screen with the IM group id as its groupId
        // extra.
        assertEquals(group.get("groupid").getAsString(), shadowOf(mine).getNextStartedActivity().getStringExtra("groupId"));
    }

    @Test
    public void chatWithNoLocalRowStillSends() throws Exception {
        JsonObject group = group("3", "测试群丁", "1");
        as("3");
        UserInfo target = new UserInfo();
        target.setId(group.get("groupid").getAsString());
        target.setIsGroup("1");
        // The intent is built from a bare UserInfo holding only the IM group id and the group
        // flag, so the chat opens without any stored row for the group.
        GroupChatActivity chat = open(GroupChatActivity.class, ChatActivity.goToIntent(MFUApplication.getInstance(), target));
        send(chat, "有人吗");
        waitFor(() -> server.db.find("im_messages", "text", "有人吗") != null);
    }

    @Test
    public void avatarInAChatOpensTheProfile() throws Exception {
        message("3", "1", false, "看看我的主页");
        as("1");
        // The message has to reach the local IM conversation before the chat opens, or the list
        // would load empty.
        waitFor(() -> EMClient.getInstance().chatManager().getConversation("3") != null);
        ChatActivity chat = chatWith("3", "阿强");
        waitFor(() -> messages(chat).getAdapter().getCount() == 1);
        // The row view is built straight from the adapter, and its first ImageView is the sender's
        // avatar.
        View row = messages(chat).getAdapter().getView(0, null, messages(chat));
        find(row, v -> v instanceof ImageView).performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3", profile.getStringExtra("personId"));
    }

    @Test
    public void chatMenuFollowsAndReportsThePartner() throws Exception {
        as("1");
        ChatActivity chat = chatWith("2", "小红");
        // Opening the chat stores a local row for user 2 that is not yet marked as a friend. The
        // menu label depends on that row.
        waitFor(() -> "0".equals(new UserTable().getUserById("2").getIsFriends()));
        click(chat, R.id.tv_right);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("关注", text(menu.getWindow().getDecorView(), R.id.delete_friend_tv));
        click(menu.findViewById(R.id.delete_friend_tv));
        waitFor(() -> !menu.isShowing());
        assertEquals("1", new UserTable().getUserById("2").getIsFriends());
        JsonObject follow = server.db.where("follows", "user_id", "1").stream()
                .filter(f -> f.get("follow_id").getAsString().equals("2")).findFirst().get();
        // The follow row is deleted from the server again; the local row stays marked as a friend.
        server.db.table("follows").remove(follow);

        click(chat, R.id.tv_right);
        // report_tv in a fresh menu opens a second dialog with an input. Confirming it posts a
        // report whose user_id is the chat partner.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.report_tv));
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_input)).setText("骚扰");
        click(report.findViewById(R.id.tv_comfirm));
        waitFor(() -> server.db.find("reports", "why", "骚扰") != null);
        assertEquals("2", server.db.find("reports", "why", "骚扰").get("user_id").getAsString());
    }

    @Test
    public void messageOutsideTheChatIsNotifiedAndOpensIt() throws Exception {
        // MainActivity is open, not the chat, so the incoming message must be posted as a system
        // notification.
        open(MainActivity.class, null);
        message("3", "1", false, "在吗");
        as("1");
        NotificationManager manager = (NotificationManager) MFUApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("阿强发送了1条新消息", shadowOf(notification).getContentText().toString());
        // The single chat's intent is saved now, because the next notification replaces this one
        // at index 0.
        Intent single = shadowOf(notification.contentIntent).getSavedIntent();
        // A group the message tab has not cached yet: the notification still opens that group's chat.
        String imId = group("3", "测试群戊", "1").get("groupid").getAsString();
        message("3", imId, true, "集合");
        // The list is polled until index 0 holds a different Notification object than the first
        // one.
        waitFor(() -> shadowOf(manager).getAllNotifications().get(0) != notification);
        Intent group = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // Opening GroupChatActivity with the notification's intent must carry a userInfo extra
        // whose id is the new group's IM id.
        assertEquals(imId, ((UserInfo) open(GroupChatActivity.class, group).getIntent().getSerializableExtra("userInfo")).getId());
        ChatActivity chat = open(ChatActivity.class, single);
        assertEquals("阿强", text(chat, R.id.tv_title));
    }

    @Test
    public void imSignsInAndOutWithTheApp() {
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.phone_et)).setText("13800000003");
        ((EditText) login.findViewById(R.id.psw_et)).setText("123456");
        // Logging in with user 3's phone must also sign user 3 into the IM client. Logging out
        // then clears the IM user at once, with no wait.
        click(login, R.id.login_tv);
        waitFor(() -> "3".equals(EMClient.getInstance().getCurrentUser()));
        click(open(SettingActivity.class, null), R.id.logout_tv);
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void groupConversationIsNamedFromTheCachedGroups() throws Exception {
        String imId = group("3", "测试群丁", "1").get("groupid").getAsString();
        message("3", imId, true, "欢迎");
        as("1");
        ImFragment im = messageTab();
        waitFor(() -> conversation(im, "测试群丁") != null);
        // Showing a group conversation stores a local row under the IM group id, named after the
        // group.
        assertEquals("测试群丁", new UserTable().getUserById(imId).getName());
    }
}
