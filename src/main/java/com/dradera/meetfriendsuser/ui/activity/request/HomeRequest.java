/*
 * Describes the home page call, which sends no parameters and only supplies its endpoint.
 */
package com.dradera.meetfriendsuser.ui.activity.request;

import com.dradera.meetfriendsuser.net.BaseRequest;

public class HomeRequest extends BaseRequest{


    @Override
    public String getUrl() {
        return "/api/login/index_index";
    }
}
