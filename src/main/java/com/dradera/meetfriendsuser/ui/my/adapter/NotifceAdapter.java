/*
 * Lists notice messages in a RecyclerView, each row with name, time, content and a remind marker.
 * An unread message (is_read "0") starts with the marker shown and the content hidden, and a read
 * one starts the other way. A tap shows hidden content. If the content is already shown, the tap
 * opens OrderDetailActivity for the message's order id, or hides the content when there is no
 * order id. Every tap hides the marker. The expanded state lives only in the views, so binding
 * again restores it from the bean.
 */
package com.dradera.meetfriendsuser.ui.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.my.activity.OrderDetailActivity;
import com.dradera.meetfriendsuser.ui.my.bean.MessageBean;

import java.util.List;

public class NotifceAdapter extends RecyclerView.Adapter<NotifceAdapter.NotifceHolder> {

    private Context context;
    public NotifceAdapter(Context context) {
        this.context = context;
    }

    private List<MessageBean> list;
    public void setData(List<MessageBean> data){
        list = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NotifceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_notice,parent,false);

        return new NotifceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotifceHolder holder, int position) {
        final MessageBean bean = list.get(position);
        holder.timeTv.setText(bean.getCreatetime());
        holder.contentTv.setText(bean.getContent());
        holder.titleTv.setText(bean.getName());
        // Both branches set both views because a recycled holder keeps the visibility of its
        // previous row.
        if (bean.getIs_read().equals("0")) {
            holder.remindTv.setVisibility(View.VISIBLE);
            holder.contentTv.setVisibility(View.GONE);
        }else{
            holder.remindTv.setVisibility(View.GONE);
            holder.contentTv.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content visibility acts as the row's expanded state. For example, an unread
                // notice with an order id needs two taps to open the order: the first shows the
                // content and the second starts the detail screen.
                if (holder.contentTv.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(bean.getOrder_id())) {
                        holder.contentTv.setVisibility(View.GONE);
                    }else {
                        // The order screen receives the order id and a hide flag set to true.
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("orderId", bean.getOrder_id());
                        intent.putExtra("hide", true);
                        context.startActivity(intent);
                    }
                }else{
                    holder.contentTv.setVisibility(View.VISIBLE);
                }
                // Only the view changes here; the bean's is_read stays as it was, so the marker
                // comes back when the row is bound again.
                holder.remindTv.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Finds the four text views of a notice row once per holder.
     */
    public class NotifceHolder extends RecyclerView.ViewHolder{
        TextView timeTv;
        TextView remindTv;
        TextView titleTv;
        TextView contentTv;

        public NotifceHolder(@NonNull View itemView) {
            super(itemView);
            timeTv = itemView.findViewById(R.id.item_service_time_tv);
            remindTv = itemView.findViewById(R.id.item_service_remind_tv);
            titleTv = itemView.findViewById(R.id.item_service_title_tv);
            contentTv = itemView.findViewById(R.id.item_service_content_tv);
        }
    }
}
