/*
 * Runtime-retained annotation naming the parameter BaseRequest sends for a field.
 */
package com.dradera.meetfriendsuser.net;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {

    String value();
}
