package com.dradera.meetfriendsuser.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;

/**
 * A coloured, not underlined part of a comment. A user's name (userId, or replyId for the one
 * replied to) opens that user's home page; a span with neither id is plain text.
 */
public class SpanClickUtil extends ClickableSpan {

    private Context context;
    private int colorRes;
    private String userId;
    private String replyId;

    /**
     * @param type the part of the comment; the adapters number their parts each in their own way,
     *             so the ids alone decide what a tap does
     */
    public SpanClickUtil(Context context, int colorRes, String userId, String replyId, int type) {
        this.context = context;
        this.colorRes = colorRes;
        this.userId = userId;
        this.replyId = replyId;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(colorRes));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        String personId = !TextUtils.isEmpty(userId) ? userId : replyId;
        if (TextUtils.isEmpty(personId)) {
            return;
        }
        context.startActivity(new Intent(context, PersonHomeActivity.class).putExtra("personId", personId));
    }
}
