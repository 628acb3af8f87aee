// Stand-in for Hyphenate IM SDK's com.hyphenate.chat.EMContactManager. Friendship is kept by the app's own server
// (follow/unfollow) and nothing in the app receives IM contact invitations, so the invitation goes nowhere.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMContactManager {

    public void addContact(String username, String reason) throws HyphenateException {
    }
}
