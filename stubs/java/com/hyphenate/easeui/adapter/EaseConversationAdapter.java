// Stand-in for EaseUI's com.hyphenate.easeui.adapter.EaseConversationAdapter (the app's customised EaseUI): rows with
// avatar, name, last message, time and unread count, built in code; a row tap goes to the OnItemClickListener with its
// position. filter keeps the conversations whose shown name or id contains the text (kept across reloads).
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EaseConversationAdapter extends BaseAdapter {

    private final Context context;
    private List<EMConversation> all;
    private final List<EMConversation> shown = new ArrayList<>();
    private String query = "";
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    public EaseConversationAdapter(Context context, List<EMConversation> conversations) {
        this.context = context;
        setData(conversations);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<EMConversation> conversations) {
        all = conversations;
        filter(query);
    }

    public void filter(CharSequence text) {
        query = text.toString().trim();
        shown.clear();
        for (EMConversation conversation : all) {
            if (conversation.conversationId().contains(query) || name(conversation.conversationId()).contains(query)) {
                shown.add(conversation);
            }
        }
        notifyDataSetChanged();
    }

    private static String name(String id) {
        EaseUser user = EaseUserUtils.getUserInfo(id);
        return user != null && user.getNickname() != null ? user.getNickname() : id;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public EMConversation getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMConversation conversation = getItem(position);
        EMMessage last = conversation.getLastMessage();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(12), dp(10), dp(12), dp(10));
        ImageView avatar = new ImageView(context);
        avatar.setBackgroundColor(Color.LTGRAY);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        EaseUserUtils.setUserAvatar(conversation.conversationId(), avatar);
        row.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));

        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(LinearLayout.VERTICAL);
        middle.setPadding(dp(10), 0, dp(10), 0);
        TextView name = new TextView(context);
        name.setTextSize(16);
        name.setTextColor(Color.BLACK);
        name.setText(name(conversation.conversationId()));
        middle.addView(name);
        TextView message = new TextView(context);
        message.setSingleLine();
        message.setEllipsize(TextUtils.TruncateAt.END);
        message.setText(last == null ? "" : EaseCommonUtils.getMessageDigest(last, context));
        middle.addView(message);
        row.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.VERTICAL);
        right.setGravity(Gravity.END);
        TextView time = new TextView(context);
        time.setTextSize(12);
        time.setText(last == null ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last.getMsgTime())));
        right.addView(time);
        TextView unread = new TextView(context);
        unread.setTextColor(Color.WHITE);
        unread.setBackgroundColor(Color.RED);
        unread.setPadding(dp(6), 0, dp(6), 0);
        unread.setText(String.valueOf(conversation.getUnreadMsgCount()));
        unread.setVisibility(conversation.getUnreadMsgCount() > 0 ? View.VISIBLE : View.GONE);
        right.addView(unread);
        row.addView(right);

        row.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(position);
            }
        });
        return row;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
