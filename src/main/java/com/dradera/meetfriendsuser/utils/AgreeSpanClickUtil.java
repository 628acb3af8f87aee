/*
 * Makes the two agreement titles in a piece of text tappable. Each title found gets a
 * ClickableSpan that opens TextActivity with that title's type. The TextView gets
 * LinkMovementMethod so taps reach the spans.
 */
package com.dradera.meetfriendsuser.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dradera.meetfriendsuser.ui.login.activity.TextActivity;

/**
 * Makes 《用户协议》 and 《隐私政策》 in the agreement text open those texts.
 */
public class AgreeSpanClickUtil {

    public static void setClickTextViews(Context context, String text, TextView textView) {
        SpannableString spannable = new SpannableString(text);
        String[] names = {"《用户协议》", "《隐私政策》"};
        for (int i = 0; i < names.length; i++) {
            // Only the first occurrence of each title is linked, and a title missing from the text
            // is skipped.
            int start = text.indexOf(names[i]);
            if (start < 0) {
                continue;
            }
            // The type is the array position plus one: 《用户协议》 opens type 1 and 《隐私政策》 opens type
            // 2.
            int type = i + 1;
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    context.startActivity(TextActivity.GoToIntent(context, type));
                }
            }, start, start + names[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // Without a link movement method the spans are drawn but do not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
