/*
 * Reads the device contacts through the ContentResolver and turns each one into its own
 * ContactBean, tagged with an index letter for an alphabetical list. getAllContacts walks the
 * contacts table and runs a second phone query for each contact id. It then calls getPingYin to
 * turn Chinese characters in the display name into pinyin, so that the first letter can become the
 * tag. Names whose converted form does not start with A–Z are grouped under "#".
 */
package com.dradera.meetfriendsuser.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;

import com.dradera.meetfriendsuser.ui.my.bean.ContactBean;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 手机联系人工具类
 */
public class ContactUtils {

    /**
     * 获取全部联系人
     * @param context                       上下文
     * @return                              联系人列表
     */
    public static ArrayList<ContactBean> getAllContacts(Context context){
        // 1.获取内容解析者
        ArrayList<ContactBean> allContact = new ArrayList<>();

        ContentResolver contentResolver = context.getContentResolver();
        // 2.联系人表的地址
        Uri raw_uri = ContactsContract.Contacts.CONTENT_URI;
        // 3.查询联系人
        // projection : 查询的字段
        // selection : 查询的条件
        // selectionArgs : 查询条件的参数
        // sortOrder : 排序
        Cursor cursor = contentResolver.query(raw_uri, null, null, null, null);
        // 4.解析cursor
        while (cursor.moveToNext()) {
            // A fresh list, contact and bean are made for each row, so each ContactBean holds
            // exactly one contact.
            List<ContactBean.Contact> contactList = new ArrayList<>();
            ContactBean.Contact contact = new ContactBean.Contact();
            ContactBean contactBean = new ContactBean();
            // 5.获取查询的数据
            String contact_id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            String name = cursor.getString(cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME));
            contact.setName(name);
            // 6.根据查询出来contact_id 去查询电话号码
            Cursor c = contentResolver.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=" + contact_id, null, null);
            // Each phone row overwrites the previous one, so a contact with several numbers keeps
            // the last number the query returns. Dashes and spaces are stripped first, e.g.
            // "138-0000 1111" becomes "13800001111".
            while (c.moveToNext()) {
                String phone = c.getString(c.getColumnIndex(Phone.NUMBER)).replace("-","").replace(" ","");
                contact.setPhone(phone);
            }
            c.close();
            contactList.add(contact);
            //取拼音首字母
            String s = (getPingYin(name) + "#").substring(0, 1).toUpperCase();
            if (s.matches("[A-Z]")) {
                // 符合
                contactBean.setTag(s);
            } else {
                // 　不符合
                contactBean.setTag("#");
            }

            contactBean.setContactList(contactList);

            allContact.add(contactBean);
        }
        //防止内存泄漏
        cursor.close();
        return allContact;
    }


    /**
     * Converts each character in the range U+4E00–U+9FA5 to its first listed pinyin reading, in
     * upper case, without tone marks and with ü kept as a Unicode letter. Every other character is
     * copied unchanged. Null input is treated as empty, and the input is trimmed before
     * conversion.
     */
    public static  String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);

        char[] input = (inputString == null ? "" : inputString).trim().toCharArray();
        String output = "";

        try {
            for (char curchar : input) {
                if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
                    output += temp[0];
                } else
                    output += java.lang.Character.toString(curchar);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }

        // If the format combination is rejected, the text converted up to that point is returned.
        return output;
    }
}
