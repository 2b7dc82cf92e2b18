package com.yl.hsstudy.bean;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A contact of the device's address book.
 */
public class MyContacts implements Serializable {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Reads every phone number of the device's contacts (READ_CONTACTS must be granted), with
     * spaces and dashes removed. Returns an empty list when nothing can be read.
     */
    public static ArrayList<MyContacts> getAllContacts(Context context) {
        ArrayList<MyContacts> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                MyContacts contacts = new MyContacts();
                contacts.name = cursor.getString(0);
                String number = cursor.getString(1);
                contacts.phone = number == null ? "" : number.replace(" ", "").replace("-", "");
                list.add(contacts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }
}
