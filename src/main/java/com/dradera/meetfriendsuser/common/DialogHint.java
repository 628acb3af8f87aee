/*
 * Builds a two-button confirmation dialog from Builder values, which are read only in onCreate
 * when the dialog first shows. Each text view is shown only when its text is non-empty, so one
 * builder can give a message-only, one-button or two-button dialog. A button tap is passed to the
 * caller's listener with BUTTON_POSITIVE or BUTTON_NEGATIVE and never closes the dialog by itself.
 */
package com.dradera.meetfriendsuser.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dradera.meetfriendsuser.R;

/**
 * Centered yes/no confirmation: an optional title and message over a cancel and a confirm button.
 * A tap hands (this dialog, which) to the button's listener, which dismisses it when it wants to.
 */
public class DialogHint extends Dialog {
    /**
     * Read in onCreate, so Builder calls made after create() but before the first show still take
     * effect.
     */
    private final Builder builder;

    private DialogHint(@NonNull Context context, Builder builder) {
        super(context, R.style.TranslucentNoBar);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);
        setText(R.id.hint_title_tv, builder.title);
        setText(R.id.hint_message_tv, builder.message);
        setButton(R.id.hint_positive_tv, builder.positiveText, builder.positiveListener, BUTTON_POSITIVE);
        setButton(R.id.hint_negative_tv, builder.negativeText, builder.negativeListener, BUTTON_NEGATIVE);
        // The divider sits between the two buttons, so it goes when either one is hidden. For
        // example, a positive text with no negative text leaves a single confirm button and no
        // divider.
        if (TextUtils.isEmpty(builder.positiveText) || TextUtils.isEmpty(builder.negativeText)) {
            findViewById(R.id.hint_divider).setVisibility(View.GONE);
        }
    }

    private void setText(int id, String text) {
        TextView textView = findViewById(id);
        textView.setText(text);
        // Null or empty text hides the view with GONE, so it also takes no space.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void setButton(int id, String text, DialogInterface.OnClickListener listener, int which) {
        setText(id, text);
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onClick(DialogHint.this, which);
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String title, message, positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * The dialog keeps this builder itself rather than a copy of its values.
         */
        public DialogHint create() {
            return new DialogHint(context, this);
        }
    }
}
