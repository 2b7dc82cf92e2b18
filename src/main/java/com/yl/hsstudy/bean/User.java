/*
 * Holds one account's profile and gives it two separate storage routes. The static save, get and
 * clear methods go through DataHelper device data under SAVE_KEY_USER, and get first prefers the
 * in-memory user held by Config. The instance save and static load turn the whole object into JSON
 * with Gson and keep it in the DataCacheDbManager table. Many string getters turn null into an
 * empty string. getDef_school_code and getDefChildName build their results from fallback fields.
 */
package com.yl.hsstudy.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yl.hsstudy.App;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.db.DataCacheDbManager;
import com.yl.hsstudy.utils.DataHelper;
import com.yl.hsstudy.utils.ImageFormat;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable{

	public static final String SAVE_KEY_USER = "USER";
	
	/**
	 * 保存用户配置信息
	 */
	public static void save(User user) {
		// Stored under the same key that get reads back and clear removes.
		DataHelper.saveDeviceData(App.getInstance(), SAVE_KEY_USER, user);
	}
	
	/**
	 * 获取用户配置信息
	 */
	public static User get() {
		User user = Config.getInstance().getUser();
		// getname never returns null, so this test only rejects a missing or empty name; a Config
		// user with an empty name falls through to the stored copy. The cast on that copy throws
		// ClassCastException if something other than a User was stored under the key.
		if (user != null && !TextUtils.isEmpty(user.getname())) {
			return user;
		} else {
			return (User) DataHelper.getDeviceData(App.getInstance(), SAVE_KEY_USER);
		}
	}
	
	/**
	 * 清除用户配置信息
	 */
	public static void clear() {
		DataHelper.removeSF(App.getInstance(), SAVE_KEY_USER);
	}
	
	/**
	 * 用户类型
	 */
	public enum UserRole {
		/**
		 * Each constant carries the string code that the roleId field is documented to hold.
		 */
		TOURISTS("10"),			// 游客
		PARENTS("9"),			// 家长
		TEACHER("4"),			// 老师
		DIRECTOR("2"),
		HEAD_TEACHER("3"),
		ORGANIZATION("8");		// 教育机构
		
		private String mRoleId;
		UserRole(String roleId) {
			this.mRoleId = roleId;
		}
	}
	
	/** 默认校区id */
	private String defSchool;
	/**
	 * Fields without accessor renaming keep their own names as JSON keys, because Gson maps by
	 * field name.
	 */
	private String defClass; 
	private String imToken;
	private boolean hasFollow;
	/** 所在班级 */
	private List<ManageClass> classList;
	/** 校区码 */
	private String schoolCode;
	/** 用户个人签名 */
	private String sign;
	private String doubles;
	private String defaultDouble;
	/**
	 * Matched against Child.getS_code() in getDefChildName to find the default child's name.
	 */
	private String def_stu_code;
	/**
	 * Doubles as a cache: getDefChildName writes the looked-up name here, so later calls return
	 * early.
	 */
	private String def_stu_name;
	private String def_school_code;
	/** 所有校区信息 */
	private List<Child> branchSchools;
	/** 角色id{@link UserRole} */
	private String roleId;
	/** 角色名称 */
	private String role_name;
	/** 校区名称 */
	private String schoolName;
	/** name */
	private String name;
	/** password */
	private String pwd;
	/** 用户id */
	private String id;
	/** 用户昵称 */
	private String nickname;
	/** 电话 */
	private String phone;
	/** 请求口令 */
	private String token;
	/** 头像 */
	private String picUrl;
	/** 生日 */
	private String birthday;
	/** 邮箱 */
	private String email;
	/** 班级 */
	private String className;
	/** 发布权限 */
	private boolean release;
	private String uuid;
	private String wyy_uuid;
	private String firstLogin;
	
	private List<Child> childList;
	
	/**
	 * Not static or transient, so Gson includes it when save writes this object to JSON.
	 */
	private boolean isSelected;
	
	/**
	 * Static, so Gson leaves it out of the JSON and it is shared by every User.
	 */
	private static String EMPTY = "";

	public String getDefSchool() {
		return defSchool;
	}

	public void setDefSchool(String defSchool) {
		this.defSchool = defSchool;
	}

	public String getDefClass() {
		return defClass;
	}

	public void setDefClass(String defClass) {
		this.defClass = defClass;
	}

	public String getImToken() {
		return imToken;
	}

	public void setImToken(String imToken) {
		this.imToken = imToken;
	}

	public boolean isHasFollow() {
		return hasFollow;
	}

	public void setHasFollow(boolean hasFollow) {
		this.hasFollow = hasFollow;
	}

	public List<ManageClass> getClassList() {
		return classList;
	}

	public void setClassList(List<ManageClass> classList) {
		this.classList = classList;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getDoubles() {
		return doubles;
	}

	public void setDoubles(String doubles) {
		this.doubles = doubles;
	}

	public String getDefaultDouble() {
		return defaultDouble;
	}

	public void setDefaultDouble(String defaultDouble) {
		this.defaultDouble = defaultDouble;
	}

	public String getDef_stu_code() {
		return def_stu_code;
	}

	public void setDef_stu_code(String def_stu_code) {
		this.def_stu_code = def_stu_code;
	}

	public String getDef_stu_name() {
		return def_stu_name;
	}

	public void setDef_stu_name(String def_stu_name) {
		this.def_stu_name = def_stu_name;
	}

	public String getDef_school_code() {
		// Falls back in order: def_school_code, then schoolCode, then defSchool. For example, with
		// def_school_code null, schoolCode "" and defSchool "A01", the result is "A01". If all
		// three are empty, the empty or null def_school_code is returned.
		if (TextUtils.isEmpty(def_school_code)) {
			if (!TextUtils.isEmpty(schoolCode)) {
				return schoolCode;
			}
			if (!TextUtils.isEmpty(defSchool)) {
				return defSchool;
			}
		}
		return def_school_code;
	}

	public void setDef_school_code(String def_school_code) {
		this.def_school_code = def_school_code;
	}

	public List<Child> getBranchSchools() {
		return branchSchools;
	}

	public void setBranchSchools(List<Child> branchSchools) {
		this.branchSchools = branchSchools;
	}

	public String getRole_id() {
		// Gson serializes the field, so the JSON key is roleId, not role_id.
		return roleId;
	}

	public void setRole_id(String roleId) {
		this.roleId = roleId;
	}

	public String getRole_name() {
		return role_name;
	}

	public void setRole_name(String role_name) {
		this.role_name = role_name;
	}

	public String getSchool_name() {
		return schoolName;
	}

	public void setSchool_name(String schoolName) {
		// Stored in schoolName; the JSON key follows that field name.
		this.schoolName = schoolName;
	}

	public String getname() {
		// Returns EMPTY instead of null, so callers such as get can test it without a null check.
		return name == null ? EMPTY : name;
	}

	public void setname(String nam) {
		this.name = nam;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getId() {
		return id == null ? "" : id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNickname() {
		return nickname == null ? EMPTY : nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPhone() {
		return phone == null ? EMPTY : phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getToken() {
		return token == null ? EMPTY : token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public Object getPhoto() {
		// Returns the default head drawable's resource id when picUrl is null or empty, and
		// otherwise whatever ImageFormat.formatUrl gives. The return type is Object so either kind
		// can be returned. This reads picUrl, a different field from the pic_url used by
		// getPic_url.
		return TextUtils.isEmpty(picUrl) ? R.mipmap.icon_default_man_head : ImageFormat.formatUrl(picUrl);
	}

	public void setPhoto(String photo) {
		this.picUrl = photo;
	}

	public String getBirthday() {
		return birthday == null ? EMPTY : birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getEmail() {
		return email == null ? EMPTY : email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getClass_name() {
		return className == null ? EMPTY : className;
	}

	public void setClass_name(String className) {
		this.className = className;
	}

	public boolean isRelease() {
		return release;
	}

	public void setRelease(boolean release) {
		this.release = release;
	}

	public String getUuid() {
		return uuid == null ? EMPTY : uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public String getWyy_uuid() {
		return wyy_uuid;
	}

	public void setWyy_uuid(String wyy_uuid) {
		this.wyy_uuid = wyy_uuid;
	}

	public String getFirst_login() {
		return firstLogin;
	}

	public void setFirst_login(String firstLogin) {
		this.firstLogin = firstLogin;
	}

	public List<Child> getChilds() {
		return childList;
	}

	public void setChilds(List<Child> childs) {
		this.childList = childs;
	}
	
	public boolean isFirstLogin() {
		// Only the exact lowercase "y" counts; null, "Y" or "yes" give false.
		return "y".equals(firstLogin);
	}
	
	public boolean isWeakPwd(){
		return "y".equals(weak_pwd);
	}
	
	/**
	 * A field declared after its first use is still valid Java, and Gson still reads and writes
	 * it.
	 */
	private String weak_pwd;
	
	public static User load() {
		// Catches RuntimeException, which covers Gson parse errors. load therefore never returns
		// null: a missing, empty or unparsable record all yield a fresh empty User.
		try {
			String userInfo = DataCacheDbManager.getInstance().loadUserInfo();
			if (!TextUtils.isEmpty(userInfo)) {
				return new Gson().fromJson(userInfo, User.class);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return new User();// empty
	}

	public String getWeak_pwd() {
		return weak_pwd;
	}

	public void setWeak_pwd(String weak_pwd) {
		this.weak_pwd = weak_pwd;
	}

	public void save() {
		// Writes every non-static, non-transient field as one JSON string. saveUserInfo replaces
		// any earlier record, so only the latest save is kept.
		DataCacheDbManager.getInstance().saveUserInfo(new Gson().toJson(this));
	}
	
	public String getDefChildName() {
		// The stored name wins first. Otherwise the children are searched for the one whose code
		// equals def_stu_code, and that name is cached into def_stu_name. The result is "" when
		// there is no match or no children.
		if (!TextUtils.isEmpty(def_stu_name)) { return def_stu_name; }
		if (childList != null && !childList.isEmpty()) {
			for (Child item : childList) {
				if (item.getS_code().equals(def_stu_code)) {
					def_stu_name = item.getS_name();
					return def_stu_name;
				}
			}
		}
		return "";
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public Object getPic_url() {
		// Same fallback as getPhoto, but it reads pic_url, so the two getters can return different
		// images.
		return TextUtils.isEmpty(pic_url) ? R.mipmap.icon_default_man_head : ImageFormat.formatUrl(pic_url);
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	private String pic_url;
}
