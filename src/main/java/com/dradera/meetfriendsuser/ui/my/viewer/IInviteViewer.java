package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

/**
 * Contract for the invite screen, which gets back a message string.
 */
public interface IInviteViewer extends BaseViewer {

    void inviteSuccess(String message);






}
