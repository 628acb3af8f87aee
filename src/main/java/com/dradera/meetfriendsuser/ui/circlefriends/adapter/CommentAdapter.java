/*
 * Lists the comments of one post as single text rows, either "name：text" or
 * "name回复replyName：text", with spans over the name parts. releaseId is the post id and index is
 * the post's row position in the feed, both supplied by the adapter that creates this one. Tapping
 * a row sends the user to login when no uid is stored; otherwise it opens an input popup and sends
 * a reply through CirclePresenter. On success it posts OperationEvent(index) on EventBus, and
 * nothing in this adapter adds the reply to commentList.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.adapter;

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
import com.dradera.meetfriendsuser.ui.circlefriends.bean.OperationEvent;
import com.dradera.meetfriendsuser.ui.circlefriends.presenter.CirclePresenter;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.ICommentViewer;
import com.dradera.meetfriendsuser.ui.login.activity.LoginActivity;
import com.dradera.meetfriendsuser.utils.SpanClickUtil;
import com.dradera.meetfriendsuser.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {

    /**
     * Held by reference; null counts as no rows.
     */
    private List<CircleFriendBean.CommentBean> commentList;
    private Context mContext;
    /**
     * Id of the post these comments belong to, sent with each reply.
     */
    private String releaseId;
    /**
     * Row position of the post in the outer feed, used only as the OperationEvent payload.
     */
    private int index;

    public CommentAdapter(Context context, List<CircleFriendBean.CommentBean> commentList, String releaseId, int index) {
        this.mContext = context;
        this.commentList = commentList;
        this.releaseId = releaseId;
        this.index = index;
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        CircleFriendBean.CommentBean commentBean = commentList.get(position);
        // A comment with no reply_id shows just the author's name. Otherwise it shows the author,
        // the two characters "回复" and the reply name.
        if (TextUtils.isEmpty(commentBean.getReply_id())) {
            holder.itemCommentTv.setText(commentBean.getUserhome_name());
        } else {
            holder.itemCommentTv.setText(commentBean.getUserhome_name() + "回复" + commentBean.getReply_name());
        }
        // The full label is composed in the TextView and read back, so the span offsets below
        // depend on this exact order and separator.
        holder.itemCommentTv.setText(holder.itemCommentTv.getText().toString() + "：" + commentBean.getValue());

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_3997F01));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_444246));
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_444246));

        // Offsets assume "回复" is 2 characters. For example, name "Li", reply name "Wang" and value
        // "hi" give "Li回复Wang：hi" (11 characters), with spans at [0,2) for the author, [2,4) for
        // "回复", [4,8) for the reply name and [8,11) for the rest.
        SpannableStringBuilder builder = new SpannableStringBuilder(holder.itemCommentTv.getText().toString());
        if (TextUtils.isEmpty(commentBean.getReply_id())) {
            // Without a reply, only the author name gets a span; the colon and the text stay
            // plain.
            builder.setSpan(new SpanClickUtil(mContext, R.color.color_3997F01, commentBean.getUserhome_id(), "", 1), 0, commentBean.getUserhome_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(new SpanClickUtil(mContext, R.color.color_3997F01, commentBean.getUserhome_id(), "", 1), 0, commentBean.getUserhome_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new SpanClickUtil(mContext, R.color.color_333333, "", "", 2), commentBean.getUserhome_name().length(), commentBean.getUserhome_name().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new SpanClickUtil(mContext, R.color.color_3997F01, "", commentBean.getReply_id(), 3), commentBean.getUserhome_name().length() + 2, commentBean.getUserhome_name().length() + 2 + commentBean.getReply_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new SpanClickUtil(mContext, R.color.color_333333, "", "", 2), commentBean.getUserhome_name().length() + 2 + commentBean.getReply_name().length(), holder.itemCommentTv.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod passes taps to clickable spans in the text, so the spans react only
        // once it is set.
        holder.itemCommentTv.setMovementMethod(LinkMovementMethod.getInstance());
        holder.itemCommentTv.setText(builder);

        // A tap anywhere on the row starts a reply to this comment's author.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(MFUApplication.getInstance().getUid())) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    InputPopup inputPopup = new InputPopup(mContext, "回复" + commentBean.getUserhome_name());
                    inputPopup.setOnInputComfirmListener(new InputPopup.OnInputComfirmListener() {
                        @Override
                        public void onInputComfirm(String content) {
                            // Sends the content under post releaseId, with this comment's author
                            // id as the fourth argument.
                            CirclePresenter.getInstance().sendComment(MFUApplication.getInstance().getUid(), releaseId, content, commentBean.getUserhome_id(), new ICommentViewer() {
                                @Override
                                public void commentSuccess(String msg) {
                                    EventBus.getDefault().post(new OperationEvent(index));
                                }

                                @Override
                                public void onError(BaseResponse errorMsg) {
                                    ToastUtil.showToastApplication(errorMsg.getMsg());
                                }
                            });
                        }
                    });
                    inputPopup.show(holder.itemView);
                }
            }
        });
    }

    /**
     * A null list gives zero rows.
     */
    @Override
    public int getItemCount() {
        if (commentList != null) {
            return commentList.size();
        }
        return 0;
    }

    public class CommentHolder extends RecyclerView.ViewHolder {
        TextView itemCommentTv;

        public CommentHolder(@NonNull View itemView) {
            super(itemView);
            itemCommentTv = itemView.findViewById(R.id.item_comment_tv);
        }
    }
}
