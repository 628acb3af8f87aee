/*
 * Drives a RecyclerView of item_im rows whose count follows the list given to setData. Each bound
 * row loads the same fixed remote image into the head view as a circle, whatever strings the list
 * holds.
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
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.List;

public class ImAdapter extends RecyclerView.Adapter<ImAdapter.ImHolder> {

    private Context mContext;
    private List<String> mList;

    public ImAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference, and only its size affects what is shown.
     */
    public void setData(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_im, parent, false);
        return new ImHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImHolder holder, int position) {
        GlideUtils.setImageCircle("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573043548556&di=5d68c46416640ba47b094d9d7d64ba63&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Ftransform%2F20150603%2FXVU8-axixtqs7648810.jpg" ,holder.headIv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before setData, yields zero rows.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class ImHolder extends RecyclerView.ViewHolder {

        ImageView headIv;
        TextView titleTv;
        TextView contentTv;
        TextView timeTv;

        /**
         * Looks up the row's four views once per inflated row, so rebinding reuses them.
         */
        public ImHolder(@NonNull View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.im_head_iv);
            titleTv = itemView.findViewById(R.id.im_title_tv);
            contentTv = itemView.findViewById(R.id.im_content_tv);
            timeTv = itemView.findViewById(R.id.im_time_tv);
        }
    }

}
