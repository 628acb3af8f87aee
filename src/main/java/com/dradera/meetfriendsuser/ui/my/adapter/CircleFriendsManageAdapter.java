/*
 * Lists the user's own circle posts in a RecyclerView. Each row shows an optional rounded image, a
 * month, a day and the post text inside a SlideLayout that can be swiped open to show a delete
 * button. One SlideManager shared by all rows gets every row's open/close change and close-all
 * request. Delete asks for confirmation in a DialogHint, then calls CirclePresenter with the
 * current user id and the post id. On success the post is removed from the list and the rows are
 * notified, and on error the server message is toasted. Tapping a row passes its position to the
 * host's OnItemClickListener.
 */
package com.dradera.meetfriendsuser.ui.my.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.common.DialogHint;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.circlefriends.presenter.CirclePresenter;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.IDeleteCicleViewer;
import com.dradera.meetfriendsuser.ui.nearby.bean.PersonCircleFriendsBean;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.utils.ToastUtil;
import com.dradera.meetfriendsuser.widget.slidelayout.SlideLayout;
import com.dradera.meetfriendsuser.widget.slidelayout.SlideManager;

import java.util.List;

public class CircleFriendsManageAdapter extends RecyclerView.Adapter<CircleFriendsManageAdapter.CircleFriendsHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so the caller of setData and the adapter share one list, and
     * a successful delete removes the item from it.
     */
    private List<PersonCircleFriendsBean> mList;
    public CircleFriendsManageAdapter.OnItemClickListener listener;
    /**
     * One manager for all rows, created with the adapter, so it sees every SlideLayout that
     * reports to it through the listener set in onBindViewHolder.
     */
    private SlideManager manager;

    public CircleFriendsManageAdapter(Context context) {
        this.mContext = context;
        manager = new SlideManager();
    }

    /**
     * Replaces the whole list and redraws every row. A null list shows no rows because
     * getItemCount then returns 0.
     */
    public void setData(List<PersonCircleFriendsBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CircleFriendsHolder holder, int position) {
        final PersonCircleFriendsBean bean = mList.get(position);
        // An empty or null image string hides the picture; otherwise the image is loaded with 4 as
        // the corner argument. Both branches set visibility because a recycled holder keeps the
        // state of its previous row.
        if (TextUtils.isEmpty(bean.getImages())) {
            holder.itemPicIv.setVisibility(View.GONE);
        } else {
            GlideUtils.setImageFillet(4, bean.getImages(), holder.itemPicIv);
            holder.itemPicIv.setVisibility(View.VISIBLE);
        }
        // The month text is the bean's getM value followed by a fixed suffix character.
        holder.itemMonthTv.setText(bean.getM() + "月");
        holder.itemDayTv.setText(bean.getD());
        holder.itemContentTv.setText(bean.getName());

        // Closing the slide on every bind keeps a recycled holder from showing as open on a row it
        // now displays.
        holder.sl_slide.setOpen(false, false);
        // Forwards onChange and closeAll to the one shared manager, and closeAll returns whatever
        // the manager decides.
        holder.sl_slide.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout v, boolean openOrClose) {
                manager.onChange(v, openOrClose);
            }

            @Override
            public boolean closeAll(SlideLayout v) {
                return manager.closeAll(v);
            }
        });
        // The delete handler captures this row's bean and holder. The success callback later looks
        // the bean up in the list rather than trusting the position.
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHint.Builder builder = new DialogHint.Builder(mContext);
                builder.setTitle("确认删除？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The slide closes as soon as the user confirms, before the server result
                        // is known.
                        holder.sl_slide.close();
                        // The request is sent with the application's current uid and the post's
                        // id, and this row's anonymous viewer receives the result.
                        CirclePresenter.getInstance().deleteCircle(MFUApplication.getInstance().getUid(),
                                bean.getId(), new IDeleteCicleViewer() {

                                    @Override
                                    public void deleteSuccess(String result) {
                                        // Removes the post at its index now, which an earlier
                                        // delete may have moved since this row was bound (a reload
                                        // drops it). notifyItemRangeChanged rebinds the following rows
                                        // so that their captured positions move down by one. For
                                        // example, deleting row 2 of 5 leaves 4 items, and rows 2
                                        // and 3 are rebound.
                                        int index = mList.indexOf(bean);
                                        if (index < 0)
                                            return;
                                        mList.remove(index);
                                        notifyItemRemoved(index);
                                        notifyItemRangeChanged(index, mList.size());

                                    }

                                    @Override
                                    public void onError(BaseResponse response) {
                                        // On failure the list is left unchanged and only the
                                        // server's message is shown.
                                        ToastUtil.showToastApplication(response.getMsg());
                                    }
                                });

                    }
                });
                builder.create().show();

            }
        });

        // setOnItemClickListener must be called before any row is tapped, because listener is used
        // here without a null check.
        holder.sl_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClickListener(position);
            }
        });


    }

    public void setOnItemClickListener(CircleFriendsManageAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Before setData is called the list is null, and it counts as empty.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public CircleFriendsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_friends_manage, parent, false);

        return new CircleFriendsManageAdapter.CircleFriendsHolder(view);
    }

    /**
     * Finds the row's views by id once, when the holder is created, so binding does no lookups.
     */
    public class CircleFriendsHolder extends RecyclerView.ViewHolder {
        TextView itemMonthTv;
        TextView itemDayTv;
        TextView itemContentTv;
        ImageView itemPicIv;
        SlideLayout sl_slide;

        TextView deleteTv;

        public CircleFriendsHolder(@NonNull View itemView) {
            super(itemView);
            itemDayTv = itemView.findViewById(R.id.item_day_tv);
            sl_slide = itemView.findViewById(R.id.sl_slide);
            itemMonthTv = itemView.findViewById(R.id.item_month_tv);
            itemContentTv = itemView.findViewById(R.id.item_content_tv);
            itemPicIv = itemView.findViewById(R.id.item_pic_iv);
            deleteTv = itemView.findViewById(R.id.delete_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
