/*
 * Renders each comment on a post as one line of styled text and opens a reply box when a row is
 * tapped. onBindViewHolder first builds the plain string in the TextView, reads it back into a
 * SpannableStringBuilder, then lays color and SpanClickUtil spans over character ranges computed
 * from the name lengths. A tap checks the application's uid. With none it starts LoginActivity;
 * otherwise it shows an InputPopup whose confirmed text goes to CirclePresenter.sendComment, with
 * releaseId as the post and the tapped comment's author as the reply target. Success only posts a
 * CircleFriendsDetailEvent, and the list itself is not changed here.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.common.InputPopup;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.circlefriends.bean.CircleFriendBean;
import com.dradera.meetfriendsuser.ui.circlefriends.bean.CircleFriendsDetailEvent;
import com.dradera.meetfriendsuser.ui.circlefriends.presenter.CirclePresenter;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.ICommentViewer;
import com.dradera.meetfriendsuser.ui.login.activity.LoginActivity;
import com.dradera.meetfriendsuser.utils.SpanClickUtil;
import com.dradera.meetfriendsuser.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 其他人评论适配器
 */
public class OtherCommentAdapter extends RecyclerView.Adapter<OtherCommentAdapter.CommentHolder> {
    private Context mContext;
    private List<CircleFriendBean.CommentBean> commentList;
    /**
     * Id of the post these comments belong to, sent as the post id with every reply made from this
     * adapter.
     */
    private String releaseId;

    /**
     * The list is stored by reference, so later changes made by the caller show up here once the
     * adapter is notified.
     */
    public OtherCommentAdapter(Context mContext, List<CircleFriendBean.CommentBean> commentList,String releaseId) {
        this.mContext = mContext;
        this.commentList = commentList;
        this.releaseId = releaseId;
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment,parent,false);
        return new CommentHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        CircleFriendBean.CommentBean bean = commentList.get(position);
        // An empty or null reply_id marks a direct comment; otherwise the line reads as the
        // commenter's name, 回复, then the replied-to user's name.
        if(TextUtils.isEmpty(bean.getReply_id())){
            holder.itemCommentTv.setText(bean.getUserhome_name());
        }else {
            holder.itemCommentTv.setText(bean.getUserhome_name() + "回复" + bean.getReply_name());
        }

        // Reads back the text set by the branch above and appends the full-width colon and the
        // comment text, so the view now holds the whole plain line that the spans below index
        // into.
        holder.itemCommentTv.setText(holder.itemCommentTv.getText().toString() + "：" + bean.getValue());

        ForegroundColorSpan noColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_3997F01));
        ForegroundColorSpan hasColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_444246));

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_444246));
        // Every span offset below counts from index 0 of this string, so its layout must match the
        // text built above character for character.
        final SpannableStringBuilder style = new SpannableStringBuilder(holder.itemCommentTv.getText().toString());
        if(TextUtils.isEmpty(bean.getReply_id())) {//无被回复人，评论人昵称可点击
            // For the name "Amy" this covers [0,3), with the commenter id and type 1; the rest of
            // the line keeps the TextView's default color.
            style.setSpan(new SpanClickUtil(mContext, R.color.color_3997F01, bean.getUserhome_id(), "",1), 0, bean.getUserhome_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {//有被回复人，评论人和被回复人昵称都可点击，其余文字变颜色
            style.setSpan(new SpanClickUtil(mContext, R.color.color_3997F01, bean.getUserhome_id(), "",1), 0, bean.getUserhome_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // For "Amy回复Bob：hi" the commenter span is [0,3), this colors 回复 as [3,5), the reply
            // name span is [5,8), and [8,11) colors the colon and text. The +2 is the length of
            // 回复, so changing that connector word means changing every +2 here.
            style.setSpan(colorSpan, bean.getUserhome_name().length(), bean.getUserhome_name().length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Passes the replied-to id in the other id slot with type 2, the mirror of the
            // commenter span's id slot and type 1.
            style.setSpan(new SpanClickUtil(mContext, R.color.color_3997F01, "", bean.getReply_id(),2), bean.getUserhome_name().length()+2, bean.getUserhome_name().length()+2+bean.getReply_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(hasColorSpan, bean.getUserhome_name().length()+2+bean.getReply_name().length(), holder.itemCommentTv.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.itemCommentTv.setMovementMethod(LinkMovementMethod.getInstance());//此句必须要写，否则点击无反应
        // Replaces the plain text with the styled builder so that the spans are what is shown.
        holder.itemCommentTv.setText(style);

        // The whole row, not only the names, opens the reply flow.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // An empty or null uid is treated as logged out, so the login screen is shown
                // instead of the input box.
                if (TextUtils.isEmpty(MFUApplication.getInstance().getUid())){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else {
                    InputPopup inputPopup = new InputPopup(mContext,"回复"+ bean.getUserhome_name());
                    inputPopup.setOnInputComfirmListener(new InputPopup.OnInputComfirmListener() {
                        @Override
                        public void onInputComfirm(String input) {
                            // The comment author becomes reply_id, so the new comment is a reply
                            // to that user on the post in releaseId.
                            CirclePresenter.getInstance().sendComment(MFUApplication.getInstance().getUid(), releaseId, input, bean.getUserhome_id(), new ICommentViewer() {
                                @Override
                                public void commentSuccess(String msg) {
                                    // The event carries no data, so any refresh of the comments is
                                    // left to its subscribers.
                                    EventBus.getDefault().post(new CircleFriendsDetailEvent());
                                }

                                @Override
                                public void onError(BaseResponse error) {
                                    // Shows the server message from the failed response.
                                    ToastUtil.showToastApplication(error.getMsg());
                                }
                            });
                        }
                    });
                    inputPopup.show(holder.itemView);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to read from it.
        if (commentList!=null){
            return commentList.size();
        }
        return 0;
    }

    public class CommentHolder extends RecyclerView.ViewHolder{
        TextView itemCommentTv;
        public CommentHolder(@NonNull View itemView) {
            super(itemView);
            itemCommentTv = itemView.findViewById(R.id.item_comment_tv);
        }
    }
}
