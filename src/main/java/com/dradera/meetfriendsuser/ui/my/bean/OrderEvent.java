package com.dradera.meetfriendsuser.ui.my.bean;

/**
 * 订单相关操作，刷新页面EventBus
 */
public class OrderEvent {
}
