package com.dradera.meetfriendsuser.ui.circlefriends.bean;

/**
 * 评论成功后发送的事件
 */
public class CircleFriendsDetailEvent {
}
