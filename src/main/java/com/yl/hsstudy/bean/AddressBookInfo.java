/*
 * Contact entry with name, phone, uuid and friend/follow flags, plus pinyin helpers built on
 * PinYinUtils for ordering and index letters.
 */
package com.yl.hsstudy.bean;

import com.yl.hsstudy.utils.PinYinUtils;

public class AddressBookInfo {

    private String name;
    private String phone;
    private String uuid;
    private boolean friendStatus;
    private boolean followStatus;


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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(boolean friendStatus) {
        this.friendStatus = friendStatus;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(boolean isFollow) {
        this.followStatus = isFollow;
    }

    /**
     * First-spell pinyin of the full name from PinYinUtils; the private sort helper compares on
     * it.
     */
    public String getPinYin() {
        return PinYinUtils.getFirstSpell(name);
    }

    /**
     * Uses only the first character of name, so an empty name throws here; the head letter is
     * upper-cased.
     */
    public String getFirstPinYin() {
        return PinYinUtils.getPinYinHeadChar(name.substring(0, 1)).toUpperCase();
    }


    /**
     * Places o1 after o2 when o1's pinyin does not start with A-Z after upper-casing. That check
     * is made before o2's, so o2 is placed after only when o1 starts with a letter. Otherwise the
     * pinyin strings are compared in plain string order; for example, "li" sorts before "wang".
     */
    private int sort(AddressBookInfo o1, AddressBookInfo o2) {
        String py1 = o1.getPinYin();
        String py2 = o2.getPinYin();
        // An empty pinyin string would throw here from charAt(0).
        char c1 = py1.toUpperCase().charAt(0);
        char c2 = py2.toUpperCase().charAt(0);
        if (c1 < 'A' || c1 > 'Z') {//若c不是字母
            return 1;
        }
        if (c2 < 'A' || c2 > 'Z') {//若c不是字母
            return -1;
        }
        return o1.getPinYin().compareTo(o2.getPinYin());
    }


}
