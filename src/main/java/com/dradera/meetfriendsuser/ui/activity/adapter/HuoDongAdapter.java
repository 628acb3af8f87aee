/*
 * Lists ActivityBean entries as cards with an image, title, start time, district, price, optional
 * distance, view count, comment count and a sign-up label. Tapping a card opens
 * HuoDongDetailActivity for that entry. The sign-up label becomes a button only when if_apply is
 * "0": it sends a user with an empty uid to LoginRegisteredActivity and anyone else to
 * PayActivity. setData swaps in the list held by reference and redraws every row; before it is
 * called there are no rows.
 */
package com.dradera.meetfriendsuser.ui.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.activity.activitys.HuoDongDetailActivity;
import com.dradera.meetfriendsuser.ui.activity.activitys.PayActivity;
import com.dradera.meetfriendsuser.ui.activity.bean.ActivityBean;
import com.dradera.meetfriendsuser.ui.login.activity.LoginRegisteredActivity;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.List;

public class HuoDongAdapter extends RecyclerView.Adapter<HuoDongAdapter.HuoDongHolder> {
    private Context context;
    /**
     * Null until setData; getItemCount counts null as zero rows.
     */
    private List<ActivityBean> huoDongList;

    public HuoDongAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ActivityBean> huoDongList) {
        this.huoDongList = huoDongList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HuoDongAdapter.HuoDongHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_huodong, viewGroup, false);
        return new HuoDongHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HuoDongHolder huoDongHolder, int i) {
        final ActivityBean bean = huoDongList.get(i);
        GlideUtils.setImageFillet(8, bean.getImage(), huoDongHolder.photo);
        huoDongHolder.title.setText(bean.getName());
        huoDongHolder.startTime.setText(bean.getStart_time() + " 开始");
        huoDongHolder.place.setText(bean.getQu_name());
        huoDongHolder.priceTv.setText("¥" + bean.getMoney());
        // Distance is hidden when null or empty; the else branch sets VISIBLE again because a
        // recycled holder may have been hidden.
        if (TextUtils.isEmpty(bean.getDistance())) {
            huoDongHolder.distanceTv.setVisibility(View.GONE);
        } else {
            huoDongHolder.distanceTv.setVisibility(View.VISIBLE);
            huoDongHolder.distanceTv.setText(bean.getDistance() + "km");//距离
        }

        // Counts above 1000 are shown in thousands by integer division, so 1999 gives "1k" while
        // 1000 itself prints as 1000; browse must parse as an int or the bind throws
        // NumberFormatException.
        if (Integer.parseInt(bean.getBrowse()) > 1000) {
            huoDongHolder.pageViewTv.setText((Integer.parseInt(bean.getBrowse()) / 1000) + "k浏览");//浏览
        } else {
            huoDongHolder.pageViewTv.setText(bean.getBrowse() + "浏览");//浏览
        }
        huoDongHolder.commentNumTv.setText(bean.getEvaluate_count() + "评论");//评论条数
        huoDongHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean captured here is this row's, and rebinding replaces the listener, so a
                // recycled card opens its current entry.
                context.startActivity(HuoDongDetailActivity.GoToIntent(context, bean.getId(), bean.getName()));
            }
        });
        // The label is reset to its plain grey look before the switch because holders are
        // recycled; without it, a row bound after an if_apply "0" row would keep the orange
        // background, centred text and pay listener.
        huoDongHolder.signUpTv.setTextColor(context.getResources().getColor(R.color.color_999999));
        huoDongHolder.signUpTv.setOnClickListener(null);
        huoDongHolder.signUpTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        huoDongHolder.signUpTv.setBackgroundResource(0);
        // if_apply is compared as a string; a null value throws NullPointerException from the
        // string switch, and any value other than "0" to "3" gets only the plain style, with no
        // text set here.
        switch (bean.getIf_apply()) {
            case "1":
                huoDongHolder.signUpTv.setText("已报名");
                break;
            case "2":
                huoDongHolder.signUpTv.setText("报名未开始");
                break;
            case "3":
                huoDongHolder.signUpTv.setText("报名已结束");
                break;
            case "0":
                huoDongHolder.signUpTv.setTextColor(context.getResources().getColor(R.color.color_FE8000));
                huoDongHolder.signUpTv.setBackgroundResource(R.drawable.shap_sign_up_bg);
                huoDongHolder.signUpTv.setGravity(Gravity.CENTER);
                huoDongHolder.signUpTv.setText("报名参加");
                huoDongHolder.signUpTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The uid is read at tap time, not at bind time, so logging in after the
                        // list was drawn takes effect without a rebind.
                        if (TextUtils.isEmpty(MFUApplication.getInstance().getUid())) {
                            context.startActivity(new Intent(context, LoginRegisteredActivity.class));
                            return;
                        }
                        // A user with a uid goes straight to PayActivity with this entry's id and
                        // name.
                        context.startActivity(PayActivity.GoToIntent(context, bean.getId(), bean.getName()));
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (huoDongList != null)
            return huoDongList.size();
        else
            return 0;
    }

    /**
     * Finds each child view once per holder, so binding needs no further lookups.
     */
    public class HuoDongHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        TextView title;
        TextView startTime;
        TextView place;
        TextView priceTv;
        TextView signUpTv;
        TextView distanceTv;
        TextView pageViewTv;
        TextView commentNumTv;

        public HuoDongHolder(@NonNull View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.huodong_photo);
            title = itemView.findViewById(R.id.huodong_title);
            startTime = itemView.findViewById(R.id.huodong_start_time);
            place = itemView.findViewById(R.id.huodong_place);
            priceTv = itemView.findViewById(R.id.price_tv);
            signUpTv = itemView.findViewById(R.id.sign_up_tv);
            distanceTv = itemView.findViewById(R.id.distance_tv);
            pageViewTv = itemView.findViewById(R.id.page_view_tv);
            commentNumTv = itemView.findViewById(R.id.comment_num_tv);
        }
    }
}
