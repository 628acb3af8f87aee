/*
 * Lists coupons and, in one mode, lets the user pick one. setData replaces the list and clears the
 * pick. A tap marks its row, redraws every row so only the marked one shows its check image, and
 * posts a CouponsEvent with that coupon's money and id on the default EventBus. Picking works only
 * when the adapter was built with type 1 and the current tab index is 0; in every other case taps
 * do nothing.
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
import com.dradera.meetfriendsuser.ui.activity.bean.CoupinsBean;
import com.dradera.meetfriendsuser.ui.activity.bean.CouponsEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.CouponsHolder> {
    private Context mContext;
    private List<CoupinsBean> mList;
    /**
     * Fixed at construction; only the value 1 allows picking.
     */
    private int type;
    /**
     * Position in mList of the picked coupon, or -1 for none; each bound position is compared
     * against it.
     */
    private int selectIndex = -1;//选中代金卷
    /**
     * Set by setData; only tab 0 allows picking.
     */
    private int tabIndex;

    public CouponsAdapter(Context context, int type) {
        mContext = context;
        this.type = type;
    }

    /**
     * The list is held by reference. A new list starts with no coupon marked.
     */
    public void setData(List<CoupinsBean> list, int tabIndex) {
        mList = list;
        selectIndex = -1;
        this.tabIndex = tabIndex;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public CouponsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_coupons, viewGroup, false);
        return new CouponsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponsHolder couponsHolder, int i) {
        // getItemCount is 0 while mList is null, so no row binds before setData supplies a list.
        CoupinsBean coupinsBean = mList.get(i);
        couponsHolder.couponsNameTv.setText(coupinsBean.getName());
        couponsHolder.couponsTimeTv.setText(coupinsBean.getStart_time() + " - " + coupinsBean.getEnd_time());
        couponsHolder.couponsLimitTv.setText(coupinsBean.getIntro());
        // Wraps full_money in fixed text giving the spend threshold for the coupon.
        couponsHolder.fullReductionAmountTv.setText("满" + coupinsBean.getFull_money() + "可用");
        couponsHolder.couponsAmountTv.setText(coupinsBean.getMoney());
        // Both branches set visibility because holders are recycled, and a holder last bound to
        // the picked row would otherwise keep its check.
        if (selectIndex == i) {
            couponsHolder.selectCouponsIv.setVisibility(View.VISIBLE);
        } else {
            couponsHolder.selectCouponsIv.setVisibility(View.GONE);
        }
        // The listener captures the position bound now; the full refresh after each pick rebinds
        // every row, which renews all captured positions.
        couponsHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1 && tabIndex == 0) {
                    selectIndex = i;
                    // A full refresh both hides the check on the previously picked row and shows
                    // it on the new one.
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new CouponsEvent(mList.get(i).getMoney(), mList.get(i).getId()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else
            return 0;
    }

    public class CouponsHolder extends RecyclerView.ViewHolder {
        TextView couponsAmountTv;
        TextView fullReductionAmountTv;
        TextView couponsTimeTv;
        ImageView selectCouponsIv;
        TextView couponsNameTv;
        TextView couponsLimitTv;

        public CouponsHolder(@NonNull View itemView) {
            super(itemView);
            couponsAmountTv = itemView.findViewById(R.id.coupons_amount_tv);
            fullReductionAmountTv = itemView.findViewById(R.id.full_reduction_amount_tv);
            couponsTimeTv = itemView.findViewById(R.id.coupons_time_tv);
            selectCouponsIv = itemView.findViewById(R.id.select_coupons_iv);
            couponsNameTv = itemView.findViewById(R.id.coupons_name_tv);
            couponsLimitTv = itemView.findViewById(R.id.coupons_limit_tv);
        }
    }
}
