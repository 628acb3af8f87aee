/*
 * Shows a list of friends in a RecyclerView, each row with a circular head image and a name, and
 * opens a chat with the tapped friend. The caller supplies rows through setData, which keeps the
 * given list reference and refreshes every row. The adapter then inflates item_friend rows and
 * binds them from that list. On a tap it builds a UserInfo from the row's bean and hands it to
 * MFUHelper.
 */
package com.dradera.meetfriendsuser.ui.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.im.bean.FriendBean;
import com.dradera.meetfriendsuser.ui.im.help.MFUHelper;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.FriendHolder> {

    private Context mContext;
    private List<FriendBean> mList;

    public FriendAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the reference rather than a copy, so later changes to the caller's list show only
     * after another notify call.
     */
    public void setData(List<FriendBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend, parent, false);
        return new FriendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, int position) {
        FriendBean bean = mList.get(position);
        GlideUtils.setImageCircle(bean.getImage(), holder.headIv);
        holder.nameTv.setText(bean.getName());
        // The listener captures the bean bound here, and each bind replaces it, so a recycled row
        // opens the friend it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = new UserInfo();
                userInfo.setIsFriends("1");
                userInfo.setIsGroup("0");
                userInfo.setId(bean.getUser_id());
                userInfo.setName(bean.getName());
                userInfo.setImage(bean.getImage());
                MFUHelper.getInstance().toChatActivity(mContext, userInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setData is called the list is null, so returning 0 keeps onBindViewHolder from
        // reading it.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class FriendHolder extends RecyclerView.ViewHolder {

        ImageView headIv;
        TextView nameTv;

        public FriendHolder(@NonNull View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.friend_head_iv);
            nameTv = itemView.findViewById(R.id.friend_name_tv);
        }
    }

}
