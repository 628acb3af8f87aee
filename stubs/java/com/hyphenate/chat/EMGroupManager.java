// Stand-in for Hyphenate IM SDK's com.hyphenate.chat.EMGroupManager: IM groups kept by the local server's relay
// (owner and members; the relay gives new groups their ids). Blocking calls, for worker threads.
// Join requests are approved through the app's own server, which adds the member at the relay, so the group style
// and size of EMGroupOptions are not kept.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMGroupManager {

    public enum EMGroupStyle {
        EMGroupStylePrivateOnlyOwnerInvite, EMGroupStylePrivateMemberCanInvite, EMGroupStylePublicJoinNeedApproval, EMGroupStylePublicOpenJoin
    }

    public static class EMGroupOptions {
        public int maxUsers;
        public EMGroupStyle style;
    }

    /** Groups are looked up at the relay on each call, so there is nothing to load. */
    public void loadAllGroups() {
    }

    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option) throws HyphenateException {
        return new EMGroup(EMClient.post("/im/group/create", "user", me(), "name", groupName,
                "members", String.join(",", allMembers)).getAsJsonObject());
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        return new EMGroup(EMClient.post("/im/group/get", "groupId", groupId).getAsJsonObject());
    }

    public void addUsersToGroup(String groupId, String[] newMembers) throws HyphenateException {
        EMClient.post("/im/group/add", "user", me(), "groupId", groupId, "members", String.join(",", newMembers));
    }

    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        EMClient.post("/im/group/remove", "user", me(), "groupId", groupId, "member", username);
    }

    public void applyJoinToGroup(String groupId, String reason) throws HyphenateException {
        EMClient.post("/im/group/apply", "user", me(), "groupId", groupId, "reason", reason);
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        EMClient.post("/im/group/leave", "user", me(), "groupId", groupId);
    }

    public void destroyGroup(String groupId) throws HyphenateException {
        EMClient.post("/im/group/destroy", "user", me(), "groupId", groupId);
    }

    private static String me() {
        return EMClient.getInstance().getCurrentUser();
    }
}
