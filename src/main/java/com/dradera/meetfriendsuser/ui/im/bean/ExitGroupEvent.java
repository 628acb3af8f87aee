/*
 * Marker type with no fields; only its class carries meaning.
 */
package com.dradera.meetfriendsuser.ui.im.bean;

public class ExitGroupEvent{

}
