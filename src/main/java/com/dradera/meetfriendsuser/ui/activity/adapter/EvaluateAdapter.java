/*
 * Shows a list of reviews, each with a round avatar, name, star level, text, time and, when
 * present, the first reply. Tapping a row opens PersonHomeActivity for the review's author,
 * passing userhome_id as the personId extra. setData swaps in a list held by reference and
 * refreshes every row; until it is called the list has no rows.
 */
package com.dradera.meetfriendsuser.ui.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.activity.bean.EvaluateBean;
import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.widget.LevelView;

import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.EvaluateHolder> {
    private Context context;
    /**
     * Null until setData; getItemCount counts null as zero rows.
     */
    private List<EvaluateBean> list;

    public EvaluateAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<EvaluateBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EvaluateHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate, viewGroup, false);
        return new EvaluateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluateHolder evaluateHolder, int i) {
        final EvaluateBean bean = list.get(i);
        GlideUtils.setImageCircle(bean.getImage(), evaluateHolder.photoIv);
        evaluateHolder.nameTv.setText(bean.getName());
        // The level arrives as a string; a null or non-numeric value makes parseInt throw
        // NumberFormatException and stops the bind.
        evaluateHolder.level.setLevel(Integer.parseInt(bean.getLevel()));
        evaluateHolder.contentTv.setText(bean.getContent());
        evaluateHolder.timeTv.setText(bean.getCreatetime());
        // Only the first entry of F_list is shown even when there are several; a null or empty
        // list hides the reply block, and the GONE branch matters because a recycled holder may
        // still show an earlier row's reply.
        if (bean.getF_list() != null && bean.getF_list().size() >= 1) {
            evaluateHolder.replyLayout.setVisibility(View.VISIBLE);
            evaluateHolder.replyContentTv.setText(bean.getF_list().get(0).getContent());
        } else {
            evaluateHolder.replyLayout.setVisibility(View.GONE);
        }
        // Each bind installs a new listener holding this row's bean, replacing the one from the
        // holder's earlier row, so a recycled row never opens an old author.
        evaluateHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PersonHomeActivity.class).putExtra("personId", bean.getUserhome_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list != null)
            return list.size();
        else
            return 0;
    }

    /**
     * Finds each child view once per holder, so binding needs no further lookups.
     */
    public class EvaluateHolder extends RecyclerView.ViewHolder {
        ImageView photoIv;
        TextView nameTv;
        LevelView level;
        TextView contentTv;
        TextView timeTv;
        LinearLayout replyLayout;
        TextView replyContentTv;

        public EvaluateHolder(@NonNull View itemView) {
            super(itemView);
            photoIv = itemView.findViewById(R.id.evaluate_photo_iv);
            nameTv = itemView.findViewById(R.id.evaluate_name_tv);
            level = itemView.findViewById(R.id.evaluate_level);
            contentTv = itemView.findViewById(R.id.evaluate_content_tv);
            timeTv = itemView.findViewById(R.id.evaluate_time_tv);
            replyLayout = itemView.findViewById(R.id.reply_layout);
            replyContentTv = itemView.findViewById(R.id.reply_content_tv);
        }
    }
}
