/*
 * Shows a list of PersonCircleFriendsBean items as RecyclerView rows, each with an optional
 * rounded picture, a text line, and a day and month label. Tapping a row opens
 * CircleFriendsActivity for that item's id. setData must be called before anything appears: until
 * then the list is null and getItemCount reports zero, so onBindViewHolder is never reached.
 */
package com.dradera.meetfriendsuser.ui.nearby.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.circlefriends.activity.CircleFriendsActivity;
import com.dradera.meetfriendsuser.ui.nearby.bean.PersonCircleFriendsBean;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.List;

/**
 * function: 相册列表适配器
 */
public class CircleFriendsAdapter  extends RecyclerView.Adapter<CircleFriendsAdapter.CircleFriendsHolder> {
    /**
     * Context used to inflate rows and to start CircleFriendsActivity when a row is tapped.
     */
    private Context mContext;
    /**
     * Held by reference, not copied; stays null until setData is called.
     */
    private List<PersonCircleFriendsBean> mList;

    public CircleFriendsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged so every visible row is bound again;
     * passing null empties the list.
     */
    public void setData(List<PersonCircleFriendsBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CircleFriendsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_circle_friends, parent, false);
        return new CircleFriendsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CircleFriendsHolder holder, int position) {
        PersonCircleFriendsBean bean = mList.get(position);
        // TextUtils.isEmpty treats both null and "" as no image. Both branches set visibility so
        // that a recycled row hidden for an earlier item shows its picture again.
        if (TextUtils.isEmpty(bean.getImages())){
            holder.itemPicIv.setVisibility(View.GONE);
        }else {
            GlideUtils.setImageFillet(4,bean.getImages(),holder.itemPicIv);
            holder.itemPicIv.setVisibility(View.VISIBLE);
        }
        holder.itemContentTv.setText(bean.getName());
        holder.itemDayTv.setText(bean.getD());
        // The month number gets the 月 suffix, so a getM() of "5" shows "5月".
        holder.itemMonthTv.setText(bean.getM() +"月");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is looked up from mList when the row is tapped and sent under
                // "circle_friends_id", which the opened activity must read with the same key.
                mContext.startActivity(new Intent(mContext,CircleFriendsActivity.class).putExtra("circle_friends_id",mList.get(position).getId()));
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

    public class CircleFriendsHolder extends RecyclerView.ViewHolder{
        TextView itemDayTv;
        TextView itemMonthTv;
        TextView itemContentTv;
        ImageView itemPicIv;
        public CircleFriendsHolder(@NonNull View itemView) {
            super(itemView);
            itemDayTv = itemView.findViewById(R.id.item_day_tv);
            itemMonthTv = itemView.findViewById(R.id.item_month_tv);
            itemContentTv = itemView.findViewById(R.id.item_content_tv);
            itemPicIv = itemView.findViewById(R.id.item_pic_iv);
        }
    }
}
