/*
 * Lists MerchantsBean entries as cards showing a rounded image, name, star level, activity and
 * comment counts, distance and view count. Tapping a card opens StoreDetailActivity with the
 * merchant's id and name. setData replaces the list held by reference and redraws every row;
 * getItemCount is zero until then.
 */
package com.dradera.meetfriendsuser.ui.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.activity.activitys.StoreDetailActivity;
import com.dradera.meetfriendsuser.ui.activity.bean.MerchantsBean;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.widget.LevelView;

import java.util.List;

public class MerchantsAdapter extends RecyclerView.Adapter<MerchantsAdapter.MerchantsHolder> {
    private Context context;
    /**
     * Null until setData; getItemCount counts null as zero rows.
     */
    private List<MerchantsBean> merchantsList;

    public MerchantsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MerchantsBean> merchantsList) {
        this.merchantsList = merchantsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MerchantsAdapter.MerchantsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_merchants, viewGroup,false);
        return new MerchantsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MerchantsAdapter.MerchantsHolder merchantsHolder, int i) {
        final MerchantsBean bean = merchantsList.get(i);
        // The image is loaded through GlideUtils with corners rounded at radius 8, matching the
        // cards of the other lists.
        GlideUtils.setImageFillet(8,bean.getImage(),merchantsHolder.photoIv);
        merchantsHolder.nameTv.setText(bean.getName());
        // The star value arrives as a string and is parsed for LevelView; a null or non-numeric
        // value throws NumberFormatException during binding.
        merchantsHolder.level.setLevel(Integer.parseInt(bean.getStar()));
        merchantsHolder.activityCount.setText(bean.getC_count()+"活动");
        merchantsHolder.aevaluationCount.setText(bean.getE_count()+"评论");
        // Distance is always shown here with no empty check, and browse is printed as is, without
        // the thousands shortening used elsewhere.
        merchantsHolder.distanceTv.setText(bean.getDistance()+"Km");
        merchantsHolder.pageViewTv.setText(bean.getBrowse()+"浏览");
        merchantsHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind installs a new listener holding this row's bean, replacing the one
                // from the holder's earlier row.
                context.startActivity(StoreDetailActivity.GoToIntent(context,bean.getId(),bean.getName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        if (merchantsList!=null)
            return merchantsList.size();
        else
            return 0;
    }

    /**
     * Child views are found once when the holder is created and reused on every later bind.
     */
    public class MerchantsHolder extends RecyclerView.ViewHolder  {
       ImageView photoIv;
       TextView nameTv;
       LevelView level;
       TextView activityCount;
       TextView aevaluationCount;
       TextView distanceTv;
       TextView pageViewTv;

        public MerchantsHolder(@NonNull View itemView) {
            super(itemView);
            photoIv = itemView.findViewById(R.id.merchant_photo_iv);
            nameTv = itemView.findViewById(R.id.merchant_name_tv);
            level = itemView.findViewById(R.id.level);
            activityCount = itemView.findViewById(R.id.activity_count);
            aevaluationCount = itemView.findViewById(R.id.aevaluation_count);
            distanceTv = itemView.findViewById(R.id.distance_tv);
            pageViewTv = itemView.findViewById(R.id.page_view_tv);
        }
    }
}
