/*
 * Shows MarkerBean groups as rows with a round photo, name, distance, address, member count, type
 * and a join label. The flag from getIf_yes drives both the label and the tap. When it is "1", the
 * label reads 进入群聊 and a tap opens the chat screen through MFUHelper. For any other value, the
 * label reads 加入群聊 and a tap opens GroupLocationDetailActivity with the whole bean. Both checks
 * use the same test, so changing one without the other would make the label disagree with what a
 * tap does.
 */
package com.dradera.meetfriendsuser.ui.nearby.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.im.help.MFUHelper;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.nearby.activity.GroupLocationDetailActivity;
import com.dradera.meetfriendsuser.ui.nearby.bean.MarkerBean;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.List;

/**
 * function: 群组列表适配器
 */
public class SearchGroupAdapter  extends RecyclerView.Adapter<SearchGroupAdapter.GroupHolder> {
    private Context mContext;
    /**
     * Backing list, kept by reference; null until setData.
     */
    private List<MarkerBean> mList;

    public SearchGroupAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged; null empties it.
     */
    public void setData(List<MarkerBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_group, parent, false);
        return new GroupHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        // Final so the click handler acts on the bean this row was bound with.
        final MarkerBean bean = mList.get(position);
        GlideUtils.setImageCircle(bean.getImage(),holder.photoIv);
        holder.nameTv.setText(bean.getName());
        // Capital "Km" suffix here, e.g. a distance of "3" shows "3Km".
        holder.distanceTv.setText(bean.getDistance() + "Km");
        holder.loactionTv.setText(bean.getAddress());
        holder.numTv.setText(bean.getCount());
        holder.typeTv.setText(bean.getTable());
        // Only the exact string "1" counts as already joined; anything else, including "0" or "",
        // shows the join label.
        if (bean.getIf_yes().equals("1")){
            holder.joinTv.setText("进入群聊");
        }else {
            holder.joinTv.setText("加入群聊");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getIf_yes().equals("1")){
                    // Builds a UserInfo that marks the chat as a group and as a friend, with
                    // values copied from the marker, as MFUHelper.toChatActivity expects.
                    UserInfo userInfo = new UserInfo();
                    userInfo.setIsGroup("1");
                    userInfo.setImage(bean.getImage());
                    userInfo.setName(bean.getName());
                    userInfo.setIsFriends("1");
                    // The chat id comes from getGroupid, not from the marker's own id.
                    userInfo.setId(bean.getGroupid());
                    MFUHelper.getInstance().toChatActivity(mContext,userInfo);
                }else {
                    // Passing the bean itself through putExtra requires MarkerBean to be
                    // Serializable or Parcelable; the detail activity reads it under "marker".
                    mContext.startActivity(new Intent(mContext,GroupLocationDetailActivity.class).putExtra("marker",bean));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null){
            return mList.size();
        }
        return 0;
    }

    /**
     * Looks up the row's seven views once per inflated row.
     */
    public class GroupHolder extends RecyclerView.ViewHolder{
        ImageView photoIv;
        TextView nameTv;
        TextView numTv;
        TextView typeTv;
        TextView distanceTv;
        TextView loactionTv;
        TextView joinTv;
        public GroupHolder(@NonNull View itemView) {
            super(itemView);
            photoIv = itemView.findViewById(R.id.group_photo_iv);
            nameTv = itemView.findViewById(R.id.group_name_tv);
            numTv = itemView.findViewById(R.id.group_num_tv);
            typeTv = itemView.findViewById(R.id.group_type_tv);
            distanceTv = itemView.findViewById(R.id.group_distance_tv);
            loactionTv = itemView.findViewById(R.id.group_loaction_tv);
            joinTv = itemView.findViewById(R.id.group_join_tv);
        }
    }
}
