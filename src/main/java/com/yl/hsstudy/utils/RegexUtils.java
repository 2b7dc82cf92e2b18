/*
 * Validates phone numbers, fixed-length digit strings, passwords and 18-character ID numbers with
 * regular expressions; null input throws NullPointerException.
 */
package com.yl.hsstudy.utils;

public class RegexUtils {

    public static boolean isMobilePhoneNumber(String phoneNumber) {
        phoneNumber = phoneNumber.trim();
        return isInteger(phoneNumber, 11) && phoneNumber.startsWith("1");
    }


    public static boolean isInteger(String cardNumber, int len) {
        return cardNumber.matches("^\\d{" + len + "}$");
    }


    public static boolean isMatchesPwd(String pwd) {
        // Needs 6 to 16 characters that are not all digits, not all letters and not all other
        // symbols: "abc123" passes, while "123456" fails.
        return pwd.matches("^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,16}$");
    }

    public static boolean isIdCardPwd(String idCard) {
        return idCard.matches("^(\\d{18}|\\d{17}x|\\d{17}X)$");
    }


}
