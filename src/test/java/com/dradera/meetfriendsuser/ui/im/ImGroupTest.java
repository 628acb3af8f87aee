/*
 * Robolectric tests for the contacts screen, group detail and member screens, group creation and
 * editing, announcements, group notifications and join requests, with checks on both the views and
 * the fake server's tables. Two ids are used: a group's server row "id" and its IM "groupid".
 * members reads the server's groups table by the first, and imMembers reads im_groups by the
 * second. told lists the notification types that the server stored for a user in one group. The
 * tests compare these with the type codes each action must write. The other helpers open screens
 * and wait for their replies, tap grid tiles, confirm the latest dialog, or tick rows and tap 完成.
 * onlyTheOwnerChangesAGroup calls the endpoints directly, with no screens, to check that only the
 * owner may change a group.
 */
package com.dradera.meetfriendsuser.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.common.DialogHint;
import com.dradera.meetfriendsuser.ui.im.activity.ChatActivity;
import com.dradera.meetfriendsuser.ui.im.activity.ContactsActivity;
import com.dradera.meetfriendsuser.ui.im.activity.EditNoticeActivity;
import com.dradera.meetfriendsuser.ui.im.activity.GroupChatActivity;
import com.dradera.meetfriendsuser.ui.im.activity.GroupDetailActivity;
import com.dradera.meetfriendsuser.ui.im.activity.GroupInviteMemberActivity;
import com.dradera.meetfriendsuser.ui.im.activity.GroupMemberActivity;
import com.dradera.meetfriendsuser.ui.im.activity.GroupMsgActivity;
import com.dradera.meetfriendsuser.ui.im.activity.GroupNoticeActivity;
import com.dradera.meetfriendsuser.ui.im.activity.GroupRemoveMemberActivity;
import com.dradera.meetfriendsuser.ui.im.activity.NewGroupActivity;
import com.dradera.meetfriendsuser.ui.im.bean.GroupMemberBean;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Contacts and groups (jobs 9-26 of the IM notes). */
public class ImGroupTest extends ImTest {

    /**
     * Returns every text in the friend list in view order; it is empty until the list has loaded.
     */
    private static List<String> friends(ContactsActivity contacts) {
        return texts(contacts.findViewById(R.id.friend_rv));
    }

    /** Section title, count and group names of both group sections. */
    private static List<String> groups(ContactsActivity contacts) {
        // For each section it adds all header texts (section title, then group count) and the
        // first text of each child row. A null adapter gives an empty list. For example,
        // groupsTabListsCreatedAndJoinedGroups expects 我创建的群聊, 1, 上海交友群, 我加入的群聊, 1, 测试群戊.
        ExpandableListAdapter adapter = ((ExpandableListView) contacts.findViewById(R.id.expend_list)).getExpandableListAdapter();
        List<String> texts = new ArrayList<>();
        for (int g = 0; adapter != null && g < adapter.getGroupCount(); g++) {
            texts.addAll(texts(adapter.getGroupView(g, false, null, null)));
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                texts.add(texts(adapter.getChildView(g, c, false, null, null)).get(0));
            }
        }
        return texts;
    }

    private static String id(JsonObject group) {
        // Returns the IM group id, not the server row's "id".
        return group.get("groupid").getAsString();
    }

    private static JsonArray members(JsonObject group) {
        return server.db.find("groups", "id", group.get("id").getAsString()).getAsJsonArray("members");
    }

    private static JsonArray imMembers(JsonObject group) {
        return server.db.find("im_groups", "id", id(group)).getAsJsonArray("members");
    }

    /** The types of the group notifications to user, oldest first. */
    private static List<String> told(String user, JsonObject group) {
        List<String> types = new ArrayList<>();
        // Rows come in table order, so an action that writes two notifications shows up as two
        // types, oldest first.
        for (JsonObject msg : server.db.where("group_msgs", "to_uid", user)) {
            if (msg.get("groupid").getAsString().equals(id(group))) {
                types.add(msg.get("type").getAsString());
            }
        }
        return types;
    }

    private static GroupDetailActivity detail(JsonObject group) {
        GroupDetailActivity detail = open(GroupDetailActivity.class, GroupDetailActivity.goToIntent(MFUApplication.getInstance(), id(group)));
        // Waits until both the member grid and the group name have loaded, because the owner-only
        // tiles and the buttons depend on that reply.
        waitFor(() -> grid(detail).getAdapter().getCount() > 0 && !text(detail, R.id.detail_name_tv).isEmpty());
        return detail;
    }

    private static GridView grid(Activity screen) {
        return screen.findViewById(R.id.group_gv);
    }

    /** Taps the grid tile at position. */
    private static void tile(Activity screen, int position) {
        // The position is passed as the item id too.
        grid(screen).performItemClick(null, position, position);
    }

    private static Dialog confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is returned after the tap, so callers can still read its title.
        click(dialog.findViewById(R.id.hint_positive_tv));
        return dialog;
    }

    /** Ticks the rows named and taps 完成 on the invite or remove screen. */
    private static void pick(Activity screen, String... names) {
        RecyclerView list = screen.findViewById(R.id.group_member_rv);
        // Waits for the member rows to load before looking up the names. Each click goes to the
        // row, which is the parent of the name text.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (String name : names) {
            click((View) withText(list, name).getParent());
        }
        click(screen, R.id.tv_right);
    }

    @Test
    public void friendsTabListsMutualFollowsOnly() throws Exception {
        as("1");
        ContactsActivity contacts = open(ContactsActivity.class, null);
        waitFor(() -> !friends(contacts).isEmpty());
        // 小红 is missing because user 1 does not follow user 2, as
        // chatMenuFollowsAndReportsThePartner shows.
        assertEquals(List.of("阿强"), friends(contacts));
    }

    @Test
    public void groupsTabListsCreatedAndJoinedGroups() throws Exception {
        group("3", "测试群戊", "1");
        as("1");
        ContactsActivity contacts = open(ContactsActivity.class, null);
        click(contacts, R.id.group_tab_tv);
        waitFor(() -> !groups(contacts).isEmpty());
        // 上海交友群 is user 1's own group in the base data, and 测试群戊 counts as joined because user 3
        // created it.
        assertEquals(List.of("我创建的群聊", "1", "上海交友群", "我加入的群聊", "1", "测试群戊"), groups(contacts));
    }

    @Test
    public void searchFiltersFriendsAndGroupsByName() throws Exception {
        group("1", "测试群己");
        as("1");
        ContactsActivity contacts = open(ContactsActivity.class, null);
        waitFor(() -> groups(contacts).contains("上海交友群") && !friends(contacts).isEmpty());
        ((EditText) contacts.findViewById(R.id.search_et)).setText("测试");
        waitFor(() -> friends(contacts).isEmpty() && !groups(contacts).contains("上海交友群"));
        // The joined section keeps its header with a count of 0 when nothing matches.
        assertEquals(List.of("我创建的群聊", "1", "测试群己", "我加入的群聊", "0"), groups(contacts));
        ((EditText) contacts.findViewById(R.id.search_et)).setText("阿");
        waitFor(() -> friends(contacts).equals(List.of("阿强")));
    }

    @Test
    public void groupInfoShowsNameNoticeTagAndMembers() throws Exception {
        JsonObject group = group("3", "测试群庚", "1", "2");
        as("1");
        GroupDetailActivity detail = detail(group);
        // Three tiles, one per member: owner 3 first, then 1 and 2 in the order they were given.
        waitFor(() -> grid(detail).getAdapter().getCount() == 3);
        // The title holds the member count in full-width brackets.
        assertEquals("测试群庚（3）", text(detail, R.id.tv_title));
        assertEquals("未设置", text(detail, R.id.announcement_name_tv));
        assertEquals("运动", text(detail, R.id.detail_tag_tv));
        assertEquals("退出该群", text(detail, R.id.exit_tv));
        assertTrue(((GroupMemberBean) grid(detail).getAdapter().getItem(0)).isGroupOwner());
        tile(detail, 2);
        // Tile 2 is member 2, so the profile opens with personId 2.
        assertEquals("2", shadowOf(detail).getNextStartedActivity().getStringExtra("personId"));
    }

    @Test
    public void allMembersScreenShowsEveryMember() throws Exception {
        JsonObject group = group("3", "测试群辛", "1", "2");
        as("1");
        GroupDetailActivity detail = detail(group);
        click(detail, R.id.more_tv);
        GroupMemberActivity members = next(detail, GroupMemberActivity.class);
        // The member screen holds the same three members, with no extra tiles.
        waitFor(() -> grid(members).getAdapter().getCount() == 3);
        assertEquals("测试群辛（3）", text(members, R.id.tv_title));
        tile(members, 0);
        Intent profile = shadowOf(members).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3", profile.getStringExtra("personId"));
    }

    @Test
    public void ownerInvitesAFriend() throws Exception {
        JsonObject group = group("1", "测试群壬");
        as("1");
        GroupDetailActivity detail = detail(group);
        // For an owner alone, the grid holds the owner and one extra tile, and tile 1 opens the
        // invite screen. After the invite it holds two members plus two extra tiles, which is the
        // 4 awaited below.
        assertEquals(2, grid(detail).getAdapter().getCount());
        tile(detail, 1);
        GroupInviteMemberActivity invite = next(detail, GroupInviteMemberActivity.class);
        pick(invite, "阿强");
        waitFor(invite::isFinishing);
        // The invite has to change both the server's member list and the IM group's member list,
        // and send one notification to the invitee.
        assertTrue(members(group).contains(new JsonPrimitive("3")));
        assertTrue(imMembers(group).contains(new JsonPrimitive("3")));
        assertEquals(List.of("6"), told("3", group));
        waitFor(() -> grid(detail).getAdapter().getCount() == 4);
    }

    @Test
    public void ownerRemovesAMember() throws Exception {
        JsonObject group = group("1", "测试群癸", "3");
        as("1");
        GroupDetailActivity detail = detail(group);
        // With members 1 and 3 at tiles 0 and 1, tile 2 is the invite tile and tile 3 opens the
        // remove screen.
        tile(detail, 3);
        GroupRemoveMemberActivity remove = next(detail, GroupRemoveMemberActivity.class);
        pick(remove, "阿强");
        waitFor(() -> members(group).size() == 1);
        assertEquals(1, imMembers(group).size());
        assertEquals(List.of("7"), told("3", group));
    }

    @Test
    public void removeScreenSearchKeepsTheTicks() throws Exception {
        JsonObject group = group("1", "测试群巳", "2", "3");
        as("1");
        // a load that brings no members: the search then finds none
        GroupRemoveMemberActivity empty = open(GroupRemoveMemberActivity.class, new Intent().putExtra("groupId", "0"));
        waitForReplies();
        ((EditText) empty.findViewById(R.id.search_et)).setText("阿");
        GroupRemoveMemberActivity remove = open(GroupRemoveMemberActivity.class, new Intent()
                .putExtra("groupId", id(group)).putExtra("id", group.get("id").getAsString()));
        RecyclerView list = remove.findViewById(R.id.group_member_rv);
        // The group has owner 1 and members 2 and 3, but only two rows show: the owner is not
        // listed.
        waitFor(() -> list.getChildCount() == 2);
        click((View) withText(list, "阿强").getParent());
        ((EditText) remove.findViewById(R.id.search_et)).setText("阿强");
        waitFor(() -> list.getChildCount() == 1);
        View row = (View) withText(list, "阿强").getParent();
        // The tick is kept when the search rebuilds the list.
        assertTrue(row.findViewById(R.id.select_member_iv).isSelected());
        click(row);
        // Unticking the only pick leaves the 完成 label with empty brackets.
        assertEquals("完成（）", text(remove, R.id.tv_right));
    }

    @Test
    public void ownerEditsNameAndTag() throws Exception {
        JsonObject group = group("1", "测试群子", "3");
        as("1");
        GroupDetailActivity detail = detail(group);
        click(detail, R.id.detail_name_tv);
        NewGroupActivity edit = next(detail, NewGroupActivity.class);
        assertEquals("测试群子", text(edit, R.id.group_name_et));
        // Tag views are added after a load, so the test waits before tapping one.
        waitFor(() -> ((ViewGroup) edit.findViewById(R.id.tag_ll)).getChildCount() > 0);
        ((EditText) edit.findViewById(R.id.group_name_et)).setText("山友会");
        click(withText(edit.findViewById(R.id.tag_ll), "美食"));
        click(edit, R.id.tv_right);
        waitFor(() -> "山友会（2）".equals(text(detail, R.id.tv_title)));
        assertEquals("美食", text(detail, R.id.detail_tag_tv));
        // The title count stays 2 and the grid still shows two members plus the invite and remove
        // tiles.
        assertEquals(4, grid(detail).getAdapter().getCount());
        assertEquals("山友会", server.db.find("groups", "groupid", id(group)).get("name").getAsString());
    }

    @Test
    public void newGroupIsCreatedWithItsOwner() throws Exception {
        as("1");
        ContactsActivity contacts = open(ContactsActivity.class, null);
        click(contacts, R.id.tv_right);
        NewGroupActivity create = next(contacts, NewGroupActivity.class);
        waitFor(() -> ((ViewGroup) create.findViewById(R.id.tag_ll)).getChildCount() == 5);
        ((EditText) create.findViewById(R.id.group_name_et)).setText("测试群丑");
        click(create, R.id.tv_right);
        // Saving with a name but no tag is refused with a toast.
        assertEquals("请选择群标签", ShadowToast.getTextOfLatestToast());
        click(withText(create.findViewById(R.id.tag_ll), "户外"));
        click(create, R.id.tv_right);
        // The new group shows up in the contacts screen that started the creation.
        waitFor(() -> groups(contacts).contains("测试群丑"));
        JsonObject group = server.db.find("groups", "name", "测试群丑");
        assertEquals("1", group.get("uid").getAsString());
        assertEquals("户外", group.get("table").getAsString());
        assertEquals("1", server.db.find("im_groups", "id", id(group)).get("owner").getAsString());
    }

    @Test
    public void memberLeavesAndOwnerDissolves() throws Exception {
        JsonObject group = group("3", "测试群寅", "1", "2");
        as("1");
        UserInfo chatting = new UserInfo();
        chatting.setId(id(group));
        chatting.setIsGroup("1");
        // The group chat is opened first, so the test can check that leaving the group also closes
        // it.
        GroupChatActivity chat = open(GroupChatActivity.class, ChatActivity.goToIntent(MFUApplication.getInstance(), chatting));
        GroupDetailActivity detail = detail(group);
        click(detail, R.id.exit_tv);
        assertEquals("确定退出该群吗", text(confirm().getWindow().getDecorView(), R.id.hint_title_tv));
        waitFor(detail::isFinishing);
        // The chat is already finishing as soon as the detail screen is.
        assertTrue(chat.isFinishing());
        assertEquals(2, members(group).size());
        // Only the owner, user 3, is told that a member left; members 3 and 2 remain.
        assertEquals(List.of("4"), told("3", group));

        as("3");
        GroupDetailActivity owner = detail(group);
        // The owner gets no report button.
        assertEquals(View.GONE, owner.findViewById(R.id.report_tv).getVisibility());
        click(owner, R.id.exit_tv);
        confirm();
        waitFor(owner::isFinishing);
        // When the owner leaves, the group is dissolved. Both the server row and the IM group are
        // gone, and every remaining member is told.
        assertNull(server.db.find("groups", "groupid", id(group)));
        assertNull(server.db.find("im_groups", "id", id(group)));
        assertEquals(List.of("5"), told("2", group));
        assertEquals(List.of("4", "5"), told("3", group));
    }

    @Test
    public void membersAndLeavingWaitForTheGroupDetail() throws Exception {
        JsonObject group = group("3", "测试群辰", "1");
        // the app's server has lost the group: its detail fails
        server.db.delete("groups", "groupid", id(group));
        as("1");
        GroupDetailActivity detail = open(GroupDetailActivity.class, GroupDetailActivity.goToIntent(MFUApplication.getInstance(), id(group)));
        waitFor(() -> "群组不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(detail, R.id.more_tv);
        // Until the detail has loaded, neither the all-members screen nor the leave confirmation
        // opens.
        assertNull(shadowOf(detail).getNextStartedActivity());
        click(detail, R.id.exit_tv);
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogHint);
    }

    @Test
    public void memberReportsTheGroup() throws Exception {
        JsonObject group = group("3", "测试群卯", "1");
        as("1");
        GroupDetailActivity detail = detail(group);
        click(detail, R.id.report_tv);
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_input)).setText("广告");
        click(report.findViewById(R.id.tv_comfirm));
        waitFor(() -> server.db.find("reports", "why", "广告") != null);
        // A group report stores the IM group id as flock_id.
        assertEquals(id(group), server.db.find("reports", "why", "广告").get("flock_id").getAsString());
    }

    private static GroupNoticeActivity notices(GroupDetailActivity detail) {
        // Waits for every pending reply so the notice list is filled before the caller reads it.
        click(detail, R.id.announcement_layout);
        GroupNoticeActivity notices = next(detail, GroupNoticeActivity.class);
        waitForReplies();
        return notices;
    }

    private static void notice(JsonObject group, String content) {
        JsonObject notice = new JsonObject();
        notice.addProperty("groupid", id(group));
        notice.addProperty("content", content);
        // Each notice gets the same fixed createtime, so their order cannot come from the time.
        notice.addProperty("createtime", "2024-06-01 10:00:00");
        server.db.insert("group_notices", notice);
    }

    @Test
    public void announcementsAreListedNewestFirst() throws Exception {
        JsonObject group = group("3", "测试群辰", "1");
        notice(group, "第一条");
        notice(group, "第二条");
        as("1");
        GroupDetailActivity detail = detail(group);
        // With at least one notice, the detail shows 已设置 instead of 未设置.
        assertEquals("已设置", text(detail, R.id.announcement_name_tv));
        GroupNoticeActivity notices = notices(detail);
        waitFor(() -> texts(notices.findViewById(R.id.notice_rv)).size() == 4);
        // Each row gives two texts, content then time. Both notices share a time, yet the later
        // insert comes first.
        assertEquals(List.of("第二条", "2024-06-01 10:00:00", "第一条", "2024-06-01 10:00:00"), texts(notices.findViewById(R.id.notice_rv)));
    }

    @Test
    public void ownerWritesAnAnnouncement() throws Exception {
        JsonObject group = group("1", "测试群巳");
        as("1");
        GroupNoticeActivity notices = notices(detail(group));
        // Only the owner sees 新增 on the notice screen.
        assertEquals("新增", text(notices, R.id.tv_right));
        click(notices, R.id.tv_right);
        EditNoticeActivity write = next(notices, EditNoticeActivity.class);
        ((EditText) write.findViewById(R.id.notice_et)).setText("周六早八点出发");
        click(write, R.id.tv_right);
        waitFor(() -> texts(notices.findViewById(R.id.notice_rv)).contains("周六早八点出发"));
        // Saving closes the editor and the notice list reloads with the new text.
        assertTrue(write.isFinishing());
    }

    @Test
    public void ownerEditsAndDeletesAnAnnouncement() throws Exception {
        JsonObject group = group("1", "测试群午");
        notice(group, "旧公告");
        as("1");
        GroupNoticeActivity notices = notices(detail(group));
        waitFor(() -> texts(notices.findViewById(R.id.notice_rv)).contains("旧公告"));
        click((View) withText(notices.findViewById(R.id.notice_rv), "旧公告").getParent());
        EditNoticeActivity edit = next(notices, EditNoticeActivity.class);
        // Tapping a row opens the editor filled with that notice once its reply arrives.
        waitFor(() -> "旧公告".equals(text(edit, R.id.notice_et)));
        ((EditText) edit.findViewById(R.id.notice_et)).setText("新公告");
        click(edit, R.id.tv_right);
        waitFor(() -> texts(notices.findViewById(R.id.notice_rv)).contains("新公告"));
        click(edit, R.id.delete_notice_tv);
        // The delete button on the same editor removes the notice from the server, and the list
        // then becomes empty.
        waitFor(() -> server.db.find("group_notices", "groupid", id(group)) == null);
        waitFor(() -> texts(notices.findViewById(R.id.notice_rv)).isEmpty());
    }

    @Test
    public void memberReadsAnAnnouncementButCannotChangeIt() throws Exception {
        JsonObject group = group("3", "测试群未", "1");
        notice(group, "不许改");
        as("1");
        GroupNoticeActivity notices = notices(detail(group));
        waitFor(() -> texts(notices.findViewById(R.id.notice_rv)).contains("不许改"));
        click((View) withText(notices.findViewById(R.id.notice_rv), "不许改").getParent());
        EditNoticeActivity read = next(notices, EditNoticeActivity.class);
        waitFor(() -> "不许改".equals(text(read, R.id.notice_et)));
        // For a member the text field is disabled, and saving only shows a toast.
        assertFalse(read.findViewById(R.id.notice_et).isEnabled());
        click(read, R.id.tv_right);
        waitFor(() -> "只有群主可以编辑公告".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void groupNotificationsAreListedAndMarkedRead() throws Exception {
        JsonObject group = group("3", "测试群申", "1");
        // Owner 3 removes member 1 with status "0"; onlyTheOwnerChangesAGroup shows that "1"
        // invites instead.
        call("/api/index/plus_one", "uid", "3", "id", group.get("id").getAsString(), "user_id", "1", "status", "0");
        as("1");
        ImFragment im = messageTab();
        // The message tab's notice line uses a plain form, while the notification list below
        // quotes the group name.
        waitFor(() -> "您被群主移除群 测试群申".equals(text(im.getView(), R.id.group_notify_message))
                && im.getView().findViewById(R.id.group_unread_msg_number).getVisibility() == View.VISIBLE);
        click(im.getView().findViewById(R.id.notify_layout2));
        GroupMsgActivity msgs = next(im.getActivity(), GroupMsgActivity.class);
        waitFor(() -> texts(msgs.findViewById(R.id.msg_rv)).contains("您被群主移除群“测试群申”"));
        // Opening the notification list marks everything read, so the server's unread count drops
        // to 0.
        assertEquals("0", call("/api/index/group_notice_count", "uid", "1").get("content").getAsString());
    }

    @Test
    public void ownerAcceptsOneJoinRequestAndRefusesAnother() throws Exception {
        JsonObject group = group("1", "测试群酉");
        call("/api/index/apply_flock", "uid", "2", "groupid", id(group), "jieshao", "爱爬山");
        call("/api/index/apply_flock", "uid", "3", "groupid", id(group), "jieshao", "");
        as("1");
        GroupMsgActivity msgs = open(GroupMsgActivity.class, null);
        RecyclerView list = msgs.findViewById(R.id.msg_rv);
        waitFor(() -> texts(list).contains("申请加入“测试群酉”\n个人介绍：爱爬山"));
        // The later request, from user 3, is row 0, so user 3 is accepted. Row 1 is user 2's
        // request, which is refused.
        click(list.getChildAt(0).findViewById(R.id.agreed_tv));
        waitFor(() -> texts(list).contains("已同意"));
        click(list.getChildAt(1).findViewById(R.id.refused_tv));
        waitFor(() -> texts(list).contains("已拒绝"));
        // After accepting, the server members are owner 1 then 3, and the IM group also gains 3.
        assertEquals(List.of("1", "3"), List.of(members(group).get(0).getAsString(), members(group).get(1).getAsString()));
        assertTrue(imMembers(group).contains(new JsonPrimitive("3")));
        assertEquals(List.of("2"), told("3", group));
        assertEquals(List.of("3"), told("2", group));
    }

    @Test
    public void onlyTheOwnerChangesAGroup() throws Exception {
        JsonObject group = group("3", "测试群戌", "1");
        String fid = group.get("id").getAsString();
        // User 1 is only a member, so each owner-only endpoint answers with its own message and
        // changes nothing.
        assertEquals("只有群主可以移除成员", call("/api/index/plus_one", "uid", "1", "id", fid, "user_id", "3", "status", "0").get("msg").getAsString());
        assertEquals("只有群主可以邀请成员", call("/api/index/plus_one", "uid", "1", "id", fid, "user_id", "2", "status", "1").get("msg").getAsString());
        assertEquals("只有群主可以修改群资料", call("/api/index/create_flock", "id", fid, "uid", "1", "name", "改名").get("msg").getAsString());
        assertEquals("只有群主可以发布公告", call("/api/index/add_flock_notice", "uid", "1", "id", id(group), "content", "x").get("msg").getAsString());
        // A real pending request from user 2 is filed first, so that accepting fails on rights
        // alone.
        call("/api/index/apply_flock", "uid", "2", "groupid", id(group), "jieshao", "");
        assertEquals("只有群主可以审核", call("/api/index/accept_flock", "uid", "1", "groupid", id(group), "user_id", "2").get("msg").getAsString());
        // The counts and the name are unchanged after all the refused calls.
        assertEquals(2, members(group).size());
        assertEquals("测试群戌", server.db.find("groups", "id", fid).get("name").getAsString());
    }
}
