/*
 * Shows the friend-circle feed. Each post row shows the author's avatar and name, the text, the
 * address, one large image or a grid of several, the time, a comma-joined list of likers and a
 * nested comment list. setData replaces the whole list and redraws every row, while a payload bind
 * with "updata" redraws only the likes and comments of one row. The operation button sends the
 * user to login when the application holds no uid; otherwise it opens a popup that toggles the
 * like or adds a comment through CirclePresenter. Successful actions post an OperationEvent
 * carrying the row position on EventBus and leave mList unchanged, so any refresh depends on a
 * subscriber to that event.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.common.ImageShowHelper;
import com.dradera.meetfriendsuser.common.InputPopup;
import com.dradera.meetfriendsuser.common.OperationPopup;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.circlefriends.bean.CircleFriendBean;
import com.dradera.meetfriendsuser.ui.circlefriends.bean.OperationEvent;
import com.dradera.meetfriendsuser.ui.circlefriends.presenter.CirclePresenter;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.ICommentViewer;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.IZanViewer;
import com.dradera.meetfriendsuser.ui.login.activity.LoginActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.utils.ToastUtil;
import com.dradera.meetfriendsuser.widget.NoScrollGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 交友圈
 */
public class CircleFriendsAdapter extends RecyclerView.Adapter<CircleFriendsAdapter.CircleFriendsHolder> {

    /**
     * Rows shown, held by reference to the caller's list. Null means no rows.
     */
    private List<CircleFriendBean> mList;
    private Context mContext;

    public CircleFriendsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the whole list and rebinds every row with no payload, so each row takes the full
     * two-argument bind path.
     */
    public void setData(List<CircleFriendBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CircleFriendsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_friends_home, parent, false);
        return new CircleFriendsHolder(view);
    }

    /**
     * With no payload this falls through to the base class, which calls the two-argument bind
     * below for a full redraw. With a payload it refreshes the address and, when the first payload
     * is "updata", the likes, the comments and their layout. Avatar, text, images and time keep
     * whatever was last bound.
     */
    @Override
    public void onBindViewHolder(@NonNull CircleFriendsHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // 局部刷新：只更新点赞和评论
            CircleFriendBean circleFriendBean = mList.get(position);
            holder.addressTv.setText(circleFriendBean.getAddress());
            // Only the first payload is checked; any other value leaves just the address updated.
            if (payloads.get(0).equals("updata")) {
                // Joins liker names with commas and no trailing comma: [A, B, C] gives "A,B,C",
                // and an empty list gives "".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < circleFriendBean.getGivelike_list().size(); i++) {
                    stringBuffer.append(circleFriendBean.getGivelike_list().get(i).getUserhome_name());
                    if (i < circleFriendBean.getGivelike_list().size() - 1) {
                        stringBuffer.append(",");
                    }
                }
                holder.praiseTv.setText(stringBuffer.toString());
                // A fresh CommentAdapter is built on each pass, given the post id and this row
                // position, which it uses for replies and for its own OperationEvent.
                CommentAdapter commentAdapter = new CommentAdapter(mContext, circleFriendBean.getComments_list(), circleFriendBean.getId(), position);
                holder.commentRv.setAdapter(commentAdapter);
                // The divider shows only when there are both likes and comments. For example,
                // likes "A" with no comments hides the divider and the comment list but keeps the
                // praise row and the unfold block. With neither likes nor comments, the unfold
                // block is hidden too.
                if (TextUtils.isEmpty(stringBuffer.toString()) || circleFriendBean.getComments_list() == null || circleFriendBean.getComments_list().size() <= 0) {
                    holder.line.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(stringBuffer.toString()) && (circleFriendBean.getComments_list() == null || circleFriendBean.getComments_list().size() == 0)) {
                        holder.unfoldLayout.setVisibility(View.GONE);
                    } else {
                        holder.unfoldLayout.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(stringBuffer.toString())) {
                        holder.praiseLayout.setVisibility(View.GONE);
                    } else {
                        holder.praiseLayout.setVisibility(View.VISIBLE);
                    }
                    if (circleFriendBean.getComments_list() == null || circleFriendBean.getComments_list().size() == 0) {
                        holder.commentRv.setVisibility(View.GONE);
                    } else {
                        holder.commentRv.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.line.setVisibility(View.VISIBLE);
                    holder.praiseLayout.setVisibility(View.VISIBLE);
                    holder.commentRv.setVisibility(View.VISIBLE);
                    holder.unfoldLayout.setVisibility(View.VISIBLE);
                }

                // Rebinds the operation click so it captures this bind's position and bean. Here
                // the popup is anchored to operationIv, while the full bind anchors it to
                // lin_view.
                holder.operationIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(MFUApplication.getInstance().getUid())) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            showOperation(holder.operationIv, position, circleFriendBean);
                        }
                    }
                });
            }
        }
    }

    /**
     * Full bind of one post. Every view's visibility is set on each pass because holders are
     * reused across posts.
     */
    @Override
    public void onBindViewHolder(@NonNull CircleFriendsHolder holder, int position) {
        CircleFriendBean circleFriendBean = mList.get(position);
        GlideUtils.setImageCircle(circleFriendBean.getUser_image(), holder.photoIv);
        if (TextUtils.isEmpty(circleFriendBean.getUser_name())) {
            holder.titleTv.setVisibility(View.GONE);
        } else {
            holder.titleTv.setText(circleFriendBean.getUser_name());
            holder.titleTv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(circleFriendBean.getName())) {
            holder.contentTv.setVisibility(View.GONE);
        } else {
            holder.contentTv.setVisibility(View.VISIBLE);
            holder.contentTv.setText(circleFriendBean.getName());
        }
        holder.addressTv.setText(circleFriendBean.getAddress());
        // Image layout: no images hides both image views, exactly one image shows it in photoPic,
        // and two or more go in the grid. The unused view is hidden each time so a reused holder
        // shows no leftovers.
        if (circleFriendBean.getImages() == null || circleFriendBean.getImages().size() == 0) {
            holder.photoGv.setVisibility(View.GONE);
            holder.photoPic.setVisibility(View.GONE);
        } else {
            if (circleFriendBean.getImages().size() == 1) {
                holder.photoGv.setVisibility(View.GONE);
                holder.photoPic.setVisibility(View.VISIBLE);
                GlideUtils.setImageFillet(2, mList.get(position).getImages().get(0), holder.photoPic);
                holder.photoPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the viewer over all of this post's images starting at index 0. The
                        // list is looked up in mList at the bind-time position when tapped.
                        new ImageShowHelper(mContext).showImageUrls(mList.get(position).getImages(), 0);
                    }
                });
            } else {
                holder.photoPic.setVisibility(View.GONE);
                holder.photoGv.setVisibility(View.VISIBLE);
                PhotoAdapter photoAdapter = new PhotoAdapter(mContext, circleFriendBean.getImages());
                holder.photoGv.setAdapter(photoAdapter);
                holder.photoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The tapped grid index i becomes the viewer's start index.
                        new ImageShowHelper(mContext).showImageUrls(mList.get(position).getImages(), i);
                    }
                });
            }
        }
        holder.timeTv.setText(circleFriendBean.getCreatetime());
        // An empty result from this join is how the checks below detect "no likes".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < circleFriendBean.getGivelike_list().size(); i++) {
            stringBuffer.append(circleFriendBean.getGivelike_list().get(i).getUserhome_name());
            if (i < circleFriendBean.getGivelike_list().size() - 1) {
                stringBuffer.append(",");
            }
        }
        holder.praiseTv.setText(stringBuffer.toString());
        CommentAdapter commentAdapter = new CommentAdapter(mContext, circleFriendBean.getComments_list(), circleFriendBean.getId(), position);
        holder.commentRv.setAdapter(commentAdapter);
        // This is the same visibility rule as the payload bind; the two copies must stay in step.
        if (TextUtils.isEmpty(stringBuffer.toString()) || circleFriendBean.getComments_list() == null || circleFriendBean.getComments_list().size() <= 0) {
            holder.line.setVisibility(View.GONE);
            if (TextUtils.isEmpty(stringBuffer.toString()) && (circleFriendBean.getComments_list() == null || circleFriendBean.getComments_list().size() == 0)) {
                holder.unfoldLayout.setVisibility(View.GONE);
            } else {
                holder.unfoldLayout.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(stringBuffer.toString())) {
                holder.praiseLayout.setVisibility(View.GONE);
            } else {
                holder.praiseLayout.setVisibility(View.VISIBLE);
            }
            if (circleFriendBean.getComments_list() == null || circleFriendBean.getComments_list().size() == 0) {
                holder.commentRv.setVisibility(View.GONE);
            } else {
                holder.commentRv.setVisibility(View.VISIBLE);
            }
        } else {
            holder.line.setVisibility(View.VISIBLE);
            holder.praiseLayout.setVisibility(View.VISIBLE);
            holder.commentRv.setVisibility(View.VISIBLE);
            holder.unfoldLayout.setVisibility(View.VISIBLE);
        }

        // Without a uid the user is sent to LoginActivity and no popup opens.
        holder.operationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(MFUApplication.getInstance().getUid())) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    showOperation(holder.lin_view, position, circleFriendBean);
                }
            }
        });
        holder.photoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's profile, passing the author's user id as the "personId"
                // extra.
                mContext.startActivity(new Intent(mContext, PersonHomeActivity.class).putExtra("personId", circleFriendBean.getUserhome_id()));
            }
        });
    }

    /**
     * Shows a two-choice popup anchored at view. The first label reads "取消" when if_give is "1"
     * and "点赞" otherwise. Choice 1 sends the opposite state ("1" becomes "0", anything else
     * becomes "1"), choice 2 opens a comment input, and any other index does nothing.
     */
    public void showOperation(View view, int position, CircleFriendBean circleFriendBean) {
        OperationPopup operationPopup = new OperationPopup(mContext, (circleFriendBean.getIf_give().equals("1") ? "取消" : "点赞"), new OperationPopup.OnChooseTabListener() {
            @Override
            public void chooseTab(int index) {
                switch (index) {
                    case 1:
                        CirclePresenter.getInstance().sendZan(MFUApplication.getInstance().getUid(), circleFriendBean.getId(), (circleFriendBean.getIf_give().equals("1") ? "0" : "1"), new IZanViewer() {
                            @Override
                            public void zanSuccess(String msg) {
                                // The bean is not changed here; the event carries only the row
                                // position.
                                EventBus.getDefault().post(new OperationEvent(position));
                            }

                            @Override
                            public void onError(BaseResponse errorMsg) {
                                // A failure only shows the server message as a toast.
                                ToastUtil.showToastApplication(errorMsg.getMsg());
                            }
                        });
                        break;
                    case 2:
                        InputPopup inputPopup = new InputPopup(mContext, "请输入评论...");
                        inputPopup.setOnInputComfirmListener(new InputPopup.OnInputComfirmListener() {
                            @Override
                            public void onInputComfirm(String content) {
                                // Sends a comment on the post, passing an empty string as the
                                // fourth argument where CommentAdapter's replies pass the
                                // commented user's id.
                                CirclePresenter.getInstance().sendComment(MFUApplication.getInstance().getUid(), circleFriendBean.getId(), content, "", new ICommentViewer() {
                                    @Override
                                    public void commentSuccess(String msg) {
                                        EventBus.getDefault().post(new OperationEvent(position));
                                    }

                                    @Override
                                    public void onError(BaseResponse errorMsg) {
                                        ToastUtil.showToastApplication(errorMsg.getMsg());
                                    }
                                });
                            }
                        });
                        // The input popup is anchored at the same view as the operation popup.
                        inputPopup.show(view);
                        break;

                }
            }
        });
        operationPopup.show(view);
    }

    /**
     * A null list counts as empty, so the adapter can be attached before setData.
     */
    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Caches the views of one post row. It is an inner class because its layout manager needs the
     * adapter's mContext.
     */
    public class CircleFriendsHolder extends RecyclerView.ViewHolder {
        ImageView photoIv, operationIv,photoPic;
        TextView titleTv, contentTv, timeTv, praiseTv,addressTv;
        NoScrollGridView photoGv;
        View lin_view,line;
        LinearLayout praiseLayout;
        RecyclerView commentRv;
        LinearLayout unfoldLayout;

        public CircleFriendsHolder(@NonNull View itemView) {
            super(itemView);
            photoIv = itemView.findViewById(R.id.photo_iv);
            titleTv = itemView.findViewById(R.id.title_tv);
            contentTv = itemView.findViewById(R.id.content_tv);
            photoGv = itemView.findViewById(R.id.photo_gv);
            timeTv = itemView.findViewById(R.id.time_tv);
            operationIv = itemView.findViewById(R.id.operation_iv);
            praiseTv = itemView.findViewById(R.id.praise_tv);
            praiseLayout = itemView.findViewById(R.id.praise_layout);
            photoPic= itemView.findViewById(R.id.photo_pic);
            lin_view = itemView.findViewById(R.id.lin_view);
            line = itemView.findViewById(R.id.line);
            commentRv = itemView.findViewById(R.id.comment_rv);
            unfoldLayout = itemView.findViewById(R.id.unfold_layout);
            addressTv = itemView.findViewById(R.id.address_tv);

            photoGv.setNestedScrollingEnabled(true);
            commentRv.setNestedScrollingEnabled(true);

            // The comment list's layout manager refuses vertical scrolling, so the nested comment
            // list never scrolls on its own.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            commentRv.setLayoutManager(linearLayoutManager);
        }
    }
}
