/*
 * Shows points records in a RecyclerView, one row per IntegralDetailBean with its amount, creation
 * time and name. setData swaps in a new list and redraws all rows, and until a list is set the
 * adapter reports no items.
 */
package com.dradera.meetfriendsuser.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.my.bean.IntegralDetailBean;

import java.util.List;

public class IncomeOrExpendAdapter extends RecyclerView.Adapter<IncomeOrExpendAdapter.IncomeOrExpendHolder> {

    private Context context;

    public IncomeOrExpendAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaced as a whole by setData, and null until the first call.
     */
    private List<IntegralDetailBean> list;
    public void setData(List<IntegralDetailBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IncomeOrExpendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_income_expend,parent,false);
        return new IncomeOrExpendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IncomeOrExpendHolder holder, int position) {
        IntegralDetailBean bean = list.get(position);
        // The three bean values are put into the text views as they come, with no formatting here.
        holder.moneyTv.setText(bean.getIntegral());
        holder.timeTv.setText(bean.getCreatetime());
        holder.typeTv.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        // A missing list means zero rows instead of a null dereference.
        if (list != null) return list.size();
        return 0;
    }

    /**
     * Finds the three text views once per holder, so binding only sets text.
     */
    public class IncomeOrExpendHolder extends RecyclerView.ViewHolder{
        TextView typeTv;
        TextView timeTv;
        TextView moneyTv;
        public IncomeOrExpendHolder(@NonNull View itemView) {
            super(itemView);
            typeTv = itemView.findViewById(R.id.type_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            moneyTv = itemView.findViewById(R.id.money_tv);
        }
    }
}
