/*
 * Shows NearbyPeopleBean search results in the same item_nearby_people layout and view ids that
 * NearbyPeopleAdapter uses, so layout edits affect both lists. Each row shows a round avatar,
 * name, distance in km, age on a badge coloured by sex, and an album count. A tap opens
 * PersonHomeActivity with the person's id. Rows appear only after setData, since a null list makes
 * getItemCount return zero.
 */
package com.dradera.meetfriendsuser.ui.nearby.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;
import com.dradera.meetfriendsuser.ui.nearby.bean.NearbyPeopleBean;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.List;

/**
 * function:  个人列表适配器
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.NearbyPeopleHolder> {
    private Context mContext;
    /**
     * Held by reference; null until setData is called.
     */
    private List<NearbyPeopleBean> mList;

    public SearchResultsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the results and forces a full rebind; null clears the list.
     */
    public void setData(List<NearbyPeopleBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NearbyPeopleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_nearby_people, parent, false);
        return new NearbyPeopleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NearbyPeopleHolder holder, int position) {
        // Final so the tap handler uses this row's bean, not a later item at the same index.
        final NearbyPeopleBean bean = mList.get(position);
        GlideUtils.setImageCircle(bean.getImage(),holder.peopleIv);
        holder.peopleNameTv.setText(bean.getName());
        // The distance is shown with a "km" suffix, e.g. "0.8" shows "0.8km".
        holder.distanceTv.setText(bean.getDistance() + "km");
        // An exact "男" selects the man badge; every other value, empty included, falls to the
        // woman badge.
        holder.genderLayout.setBackgroundResource(bean.getSex().equals("男")?R.drawable.shap_people_man_bg:R.drawable.shap_people_woman_bg);
        holder.genderTv.setText(bean.getAge());
        // Inserts getF_count into a fixed sentence, so a count of 3 reads 相册：他留下了3个瞬间.
        holder.albumCountTv.setText("相册：他留下了" + bean.getF_count() + "个瞬间");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the id under "personId", the same key the nearby list uses for
                // PersonHomeActivity.
                mContext.startActivity(new Intent(mContext, PersonHomeActivity.class).putExtra("personId",bean.getId()));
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
     * Caches the six row views once when the row is inflated.
     */
    public class NearbyPeopleHolder extends RecyclerView.ViewHolder{
        ImageView peopleIv;
        TextView peopleNameTv;
        TextView genderTv;
        TextView albumCountTv;
        TextView distanceTv;
        RelativeLayout genderLayout;
        public NearbyPeopleHolder(@NonNull View itemView) {
            super(itemView);
            peopleIv = itemView.findViewById(R.id.people_iv);
            peopleNameTv = itemView.findViewById(R.id.people_name_tv);
            genderTv = itemView.findViewById(R.id.gender_tv);
            albumCountTv = itemView.findViewById(R.id.album_count_tv);
            distanceTv = itemView.findViewById(R.id.distance_tv);
            genderLayout = itemView.findViewById(R.id.gender_layout);
        }
    }
}
