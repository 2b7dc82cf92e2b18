/*
 * Singleton SQLite store on top of the DATA_CACHE table, used as a key-value cache of JSON
 * strings. Ordinary entries are tagged rows whose user column holds the current user's phone
 * number, taken from Config. The logged-in user's profile is kept in one fixed-tag row that does
 * not depend on which user is signed in. Every write deletes the older rows for its tag before
 * inserting, so a tag has at most one row after a write.
 */
package com.yl.hsstudy.db;

import android.content.Context;

import com.yl.hsstudy.App;
import com.yl.hsstudy.Config;

import java.util.List;

import org.greenrobot.greendao.database.Database;

public class DataCacheDbManager extends DaoMaster.DevOpenHelper {

	private static final String DB_NAME = "datacache.db";
	/**
	 * Volatile so the double-checked locking in getInstance sees a fully built instance.
	 */
	private static volatile DataCacheDbManager mDbManager;
	private DataCacheDao mDao;
	private DaoMaster.DevOpenHelper mHelper;

	public DataCacheDbManager(Context context) {
		super(context, DB_NAME);
		mHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
		// The DAO works on the writable database opened by mHelper, through a new session.
		mDao = new DaoMaster(mHelper.getWritableDb()).newSession().getDataCacheDao();
	}

	public static DataCacheDbManager getInstance() {
		if (mDbManager == null) {
			synchronized (DataCacheDbManager.class) {
				if (mDbManager == null) {
					// Created with the application context, so the singleton does not hold on to
					// an Activity.
					mDbManager = new DataCacheDbManager(App.getInstance());
				}
			}
		}
		return mDbManager;
	}

	public void insert(String tag, String json) {
		// Deletes rows with this tag for every user, not just the current one. For example, if
		// user A saved "news" and then user B saves "news", A's row is gone.
		List<DataCache> datas = mDao.queryBuilder().where(DataCacheDao.Properties.Tag.eq(tag)).list();
		if (datas != null && !datas.isEmpty()) {
			mDao.deleteInTx(datas);
		}
		mDao.insert(new DataCache(getUserId(), tag, json));
	}

	public String queryJsonByTag(String tag) {
		List<DataCache> datas = mDao.queryBuilder()
				.where(DataCacheDao.Properties.User.eq(getUserId()), DataCacheDao.Properties.Tag.eq(tag)).list();
		if (datas != null && !datas.isEmpty()) {
			return datas.get(0).getJson();
		}
		return null;
	}

	public void deleteByUser() {
		List<DataCache> datas = mDao.queryBuilder().where(DataCacheDao.Properties.User.eq(getUserId())).build().list();
		if (datas != null && !datas.isEmpty()) {
			mDao.deleteInTx(datas);
		}
	}
	
	private String getUserId() {
		// getPhone returns "" rather than null, so a user without a phone gets rows keyed to the
		// empty string.
		return Config.getInstance().getUser().getPhone();
	}

	// 当前用户信息
	private static final String TAG_USER_INFO = "LOGIN_USER_INFO";

	public void saveUserInfo(String json) {
		deleteUserInfo();
		// The user and tag columns both hold TAG_USER_INFO, so deleteByUser only removes this row
		// if the phone number equals that string.
		mDao.insert(new DataCache(TAG_USER_INFO, TAG_USER_INFO, json));
	}

	public String loadUserInfo() {
		List<DataCache> datas = mDao.queryBuilder().where(DataCacheDao.Properties.Tag.eq(TAG_USER_INFO)).list();
		if (datas != null && !datas.isEmpty()) {
			return datas.get(0).getJson();
		}
		return null;
	}

	public void deleteUserInfo() {
		List<DataCache> datas = mDao.queryBuilder().where(DataCacheDao.Properties.Tag.eq(TAG_USER_INFO)).list();
		if (datas != null && !datas.isEmpty()) {
			mDao.deleteInTx(datas);
		}
	}

	@Override
	public void onUpgrade(Database db, int oldVersion, int newVersion) {
		// Any version increase drops and recreates the table, which discards all cached rows.
		if (oldVersion < newVersion) {
			DataCacheDao.dropTable(db, true);
			DataCacheDao.createTable(db, false);
		}
	}

}
