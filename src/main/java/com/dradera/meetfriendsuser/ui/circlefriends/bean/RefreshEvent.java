/*
 * Empty marker event whose type alone is the message; it carries no data.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.bean;

public class RefreshEvent {
}
