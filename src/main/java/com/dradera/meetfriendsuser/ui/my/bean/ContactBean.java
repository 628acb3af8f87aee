/*
 * Groups phone contacts under one heading for an index-lettered list. tag is the heading, and
 * contactList holds the entries under it, each a name and phone kept as plain strings and filled
 * through setters.
 */
package com.dradera.meetfriendsuser.ui.my.bean;

import java.util.List;

/**
 * Phone contacts under one index letter.
 */
public class ContactBean {
    /**
     * The heading string shown above this group's entries.
     */
    private String tag;
    private List<Contact> contactList;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<Contact> getContactList() {
        return contactList;
    }

    public void setContactList(List<Contact> contactList) {
        this.contactList = contactList;
    }

    /**
     * One entry inside a group, with only a name and a phone number.
     */
    public static class Contact {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
