// Stand-in for EaseUI's com.hyphenate.easeui.utils.EaseCommonUtils: the one-line text of a message (text messages only).
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;

public class EaseCommonUtils {

    public static String getMessageDigest(EMMessage message, Context context) {
        return message.getBody().getMessage();
    }
}
