// Stand-in for Hyphenate IM SDK's com.hyphenate.chat.EMGroup: an IM group as the relay gives it.
package com.hyphenate.chat;

import com.google.gson.JsonObject;

public class EMGroup {

    private final String groupId;
    private final String owner;

    EMGroup(JsonObject row) {
        groupId = row.get("id").getAsString();
        owner = row.get("owner").getAsString();
    }

    public String getGroupId() {
        return groupId;
    }

    public String getOwner() {
        return owner;
    }
}
