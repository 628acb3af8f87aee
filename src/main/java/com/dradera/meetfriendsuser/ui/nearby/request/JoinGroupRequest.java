/*
 * Sends uid, groupid and jieshao to the path apply_flock returns; NearbyPresenter.joinAddGroup
 * builds it and passes the reply's message to its viewer.
 */
package com.dradera.meetfriendsuser.ui.nearby.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class JoinGroupRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    @FieldName("groupid")
    public String groupid;

    @FieldName("jieshao")
    public String jieshao;

    @Override
    public String getUrl() {
        return "//api/index/apply_flock";
    }

    public JoinGroupRequest(String uid, String groupid, String jieshao) {
        this.uid = uid;
        this.groupid = groupid;
        this.jieshao = jieshao;
    }
}
