/*
 * Keeps the signed-in session as a single shared object. The constructor reads phone, password,
 * token, sign, the login flag and the selected class id from SPUtils-backed storage, and loads the
 * User. The setters for those stored keys update the field and then write the same key back, so
 * memory and storage stay in step. Role checks compare the current user's role id with fixed
 * strings, and parent is whatever role matches none of the others. exit clears cached user data,
 * the login flag, the token, the password and the selected class, then puts an empty User in place
 * of the old one.
 */
package com.yl.hsstudy;

import android.content.Context;

import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.db.DataCacheDbManager;
import com.yl.hsstudy.utils.SPUtils;

public class Config {

    public static final int NETEASE_VIDEO_TEMPLATE = 173371;
    /**
     * Role ids are compared as strings with getUser().getRole_id(). Two ids count as director and
     * two as teacher, so isDirector and isTeacher each accept either id of their pair.
     */
    private static final String ROLE_DIRECTOR_MAIN = "2";  //园长id
    private static final String ROLE_DIRECTOR_OTHER = "9";  //园长其他id
    private static final String ROLE_TEACHER_MAIN = "3";   //老师id
    private static final String ROLE_TEACHER_OTHER = "4";  //老师其他id
    private static final String ROLE_THOSE_IN = "11";  //教导主任

    public static final String LOGIN_ROLE_PARENT = "parent";
    public static final String LOGIN_ROLE_TEACHER = "teacher";

    private String phone;
    private String password;
    private String token;
    private String sign;
    private boolean login;
    private User user;
    /**
     * The class name is never written to storage. After a restart the constructor restores only
     * the id, which defaults to an empty string, and the name stays null until it is set again.
     */
    private String teacherSelectedClassId = null;
    private String teacherSelectedClassName = null;

    private static final String KEY_PHONE = "phone";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SIGN = "sign";
    private static final String KEY_LOGIN_STATUS = "login_status";
    private static final String EMPTY = "";
    private static final String KEY_SELECTED_CLASS = "selected_class";

    private Context mContext;

    /**
     * Runs once, on the first getInstance, so App.getInstance() must already return a context by
     * then. Each cast needs the stored value to have the same type as its default, otherwise a
     * ClassCastException is thrown.
     */
    private Config() {
        mContext = App.getInstance();
        phone = (String) SPUtils.get(mContext, KEY_PHONE, EMPTY);
        password = (String) SPUtils.get(mContext, KEY_PASSWORD, EMPTY);
        token = (String) SPUtils.get(mContext, KEY_TOKEN, EMPTY);
        sign = (String) SPUtils.get(mContext, KEY_SIGN, EMPTY);
        login = (boolean) SPUtils.get(mContext, KEY_LOGIN_STATUS, false);
        teacherSelectedClassId = (String) SPUtils.get(mContext, KEY_SELECTED_CLASS, EMPTY);
        user = User.load();
    }

    /**
     * The JVM initializes Holder only on first access, so the instance is created lazily and
     * exactly once, and class initialization makes that thread-safe.
     */
    public static Config getInstance() {
        return Config.Holder.INSTANCE;
    }

    public static class Holder {
        public static final Config INSTANCE = new Config();
    }

    /**
     * Writes each field and its preference key one after the other. The user and the selected
     * class are not touched here and must be set separately.
     */
    public void saveLoginInfo(String phone, String password, String token, boolean login,
                              String sign) {

        this.phone = phone;
        SPUtils.put(mContext, KEY_PHONE, phone);
        this.password = password;
        SPUtils.put(mContext, KEY_PASSWORD, password);
        this.token = token;
        SPUtils.put(mContext, KEY_TOKEN, token);
        this.login = login;
        SPUtils.put(mContext, KEY_LOGIN_STATUS, login);
        this.sign = sign;
        SPUtils.put(mContext, KEY_SIGN, sign);
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
        SPUtils.put(mContext, KEY_SIGN, sign);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        SPUtils.put(mContext, KEY_PHONE, phone);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        SPUtils.put(mContext, KEY_PASSWORD, password);
    }

    public String getToken() {
        // Returns an empty string rather than null, so callers can send or concatenate the token
        // without a null check.
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
        SPUtils.put(mContext, KEY_TOKEN, token);
    }

    public boolean isLogin() {
        return login;
    }

    /**
     * app是否已经登录
     */
    public boolean isAppHasLogin() {
        // Needs both the stored login flag and a loaded user. After exit the user is non-null but
        // the flag is false, so the result is false.
        User u = getUser();
        return isLogin() && u != null;
    }

    public void setLogin(boolean login) {
        this.login = login;
        SPUtils.put(mContext, KEY_LOGIN_STATUS, login);
    }


    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        // Saves through the passed object itself, so passing null throws a NullPointerException
        // after the field has already been assigned.
        this.user.save();
    }

    public String getRoleName() {
        // Anyone who is not a parent, directors and the dean included, is reported with the
        // teacher login role.
        return isParent() ? LOGIN_ROLE_PARENT : LOGIN_ROLE_TEACHER;
    }

    public boolean isThoseInDean(){
        return ROLE_THOSE_IN.equals(getUser().getRole_id());
    }

    public boolean isParent() {
        // Parent is the fallback: a role id that matches none of the five constants, null
        // included, counts as parent.
        return !isDirector() && !isTeacher()&&!isThoseInDean();

    }

    public boolean isTeacher() {
        return isMainTeacher() || isOtherTeacher();
    }

    public boolean isMainTeacher() {
        return ROLE_TEACHER_MAIN.equals(getUser().getRole_id());
    }

    private boolean isOtherTeacher() {
        return ROLE_TEACHER_OTHER.equals(getUser().getRole_id());
    }

    public boolean isDirector() {
        return isMainDirector() || isOtherDirector();
    }

    public boolean isMainDirector() {
        return ROLE_DIRECTOR_MAIN.equals(getUser().getRole_id());
    }

    public boolean isOtherDirector() {
        return ROLE_DIRECTOR_OTHER.equals(getUser().getRole_id());
    }

    public void exit() {
        // Deletes the cached user info first, then clears the login flag, token and password in
        // storage. Phone and sign are kept, so a later login screen can still read the phone.
        removeUserInfo();
        setLogin(false);
        setToken(EMPTY);
        setPassword(EMPTY);
        SPUtils.remove(mContext, KEY_SELECTED_CLASS);
        teacherSelectedClassId = null;
        teacherSelectedClassName = null;
        User.clear();
        // Puts a fresh User in place of the old one rather than null, so getUser() still returns
        // an object after logout.
        user = new User();
    }

    public String getTeacherSelectedClassId() {
        return teacherSelectedClassId;
    }

    public void setTeacherSelectedClassId(String teacherSelectedClassId) {
        this.teacherSelectedClassId = teacherSelectedClassId;
        SPUtils.put(mContext, KEY_SELECTED_CLASS, teacherSelectedClassId);
    }

    public String getTeacherSelectedClassName() {
        return teacherSelectedClassName;
    }

    public void setTeacherSelectedClassName(String teacherSelectedClassName) {
        this.teacherSelectedClassName = teacherSelectedClassName;
    }

    public void setTeacherSelectedClass(String classId, String className) {
        // Only the id goes through the storing setter; the name is kept in memory alone.
        setTeacherSelectedClassId(classId);
        setTeacherSelectedClassName(className);
    }

    private void removeUserInfo() {
        DataCacheDbManager.getInstance().deleteUserInfo();
    }
}
