/*
 * Read-only row of the points history: a label, the signed points amount and the creation time,
 * each a string with a getter and no setter.
 */
package com.dradera.meetfriendsuser.ui.my.bean;

/**
 * One points income or expense.
 */
public class IntegralDetailBean {
    private String name;
    private String integral;//带符号，如 +10
    private String createtime;

    public String getName() {
        return name;
    }

    public String getIntegral() {
        return integral;
    }

    public String getCreatetime() {
        return createtime;
    }
}
