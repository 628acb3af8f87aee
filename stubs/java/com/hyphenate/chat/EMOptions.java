// Stand-in for Hyphenate IM SDK's com.hyphenate.chat.EMOptions. The stand-in has no contact invitations and no
// attachments (text messages only), so these options change nothing.
package com.hyphenate.chat;

public class EMOptions {

    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setAutoTransferMessageAttachments(boolean value) {
    }

    public void setAutoDownloadThumbnail(boolean value) {
    }
}
