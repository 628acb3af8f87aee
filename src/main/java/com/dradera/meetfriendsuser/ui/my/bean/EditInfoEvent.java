/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.dradera.meetfriendsuser.ui.my.bean;

public class EditInfoEvent {
}
