// Stand-in for EaseUI's com.hyphenate.easeui.widget.EaseConversationList: the list view of conversations over an
// EaseConversationAdapter, with a text filter.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;

import java.util.List;

public class EaseConversationList extends ListView {

    private EaseConversationAdapter adapter;

    public EaseConversationList(Context context) {
        super(context);
    }

    public void init(List<EMConversation> conversations) {
        adapter = new EaseConversationAdapter(getContext(), conversations);
        setAdapter(adapter);
    }

    public EMConversation getItem(int position) {
        return adapter.getItem(position);
    }

    /**
     * Takes the new list, unlike EaseUI's argument-free refresh, which redraws the list given to
     * init.
     */
    public void refresh(List<EMConversation> conversations) {
        adapter.setData(conversations);
    }

    public void filter(CharSequence text) {
        adapter.filter(text);
    }
}
