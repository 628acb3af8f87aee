/*
 * Lists the people who signed up, one row per SignUpBean, with a round avatar and the person's
 * name. Tapping a row opens PersonHomeActivity and passes that bean's userhome id as the
 * "personId" extra. setData replaces the whole list and redraws every row. Until a list is set,
 * getItemCount reports 0, so onBindViewHolder never reads the null list.
 */
package com.dradera.meetfriendsuser.ui.activity.adapter;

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
import com.dradera.meetfriendsuser.ui.activity.bean.ActivityDetailBean;
import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.List;

public class SignUpAdapter extends RecyclerView.Adapter<SignUpAdapter.SignUpHolder> {

    private Context mContext;
    /**
     * Stays null until setData is called. getItemCount treats null as an empty list.
     */
    private List<ActivityDetailBean.SignUpBean> mList;

    public SignUpAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<ActivityDetailBean.SignUpBean> list) {
        this.mList = list;
        // Redraws every row instead of working out which rows changed, so any list can be swapped
        // in directly.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SignUpHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_up, parent, false);
        return new SignUpHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SignUpHolder holder, int position) {
        ActivityDetailBean.SignUpBean bean = mList.get(position);
        GlideUtils.setImageCircle(bean.getImage(), holder.signIv);
        holder.signTv.setText(bean.getName());
        // Holders are recycled, so each bind sets a new listener that replaces the old one. The
        // listener captures this position's bean, so a tap opens the person shown in that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, PersonHomeActivity.class).putExtra("personId", bean.getUserhome_id()));

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class SignUpHolder extends RecyclerView.ViewHolder {
        ImageView signIv;
        TextView signTv;

        /**
         * The two views are looked up once per holder, so binding only has to fill them in.
         */
        public SignUpHolder(@NonNull View itemView) {
            super(itemView);
            signIv = itemView.findViewById(R.id.sign_iv);
            signTv = itemView.findViewById(R.id.sign_tv);
        }
    }
}
