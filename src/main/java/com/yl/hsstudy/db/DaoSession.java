/*
 * greenDAO session that owns the single DataCacheDao. It builds the DAO from the config that the
 * caller's map holds for DataCacheDao, with an identity scope of the given type. It also registers
 * the DAO for DataCache entities.
 */
package com.yl.hsstudy.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dataCacheDaoConfig;

    private final DataCacheDao dataCacheDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session's identity scope is not shared with other sessions built from the
        // same map.
        dataCacheDaoConfig = daoConfigMap.get(DataCacheDao.class).clone();
        dataCacheDaoConfig.initIdentityScope(type);

        dataCacheDao = new DataCacheDao(dataCacheDaoConfig, this);

        registerDao(DataCache.class, dataCacheDao);
    }
    
    public void clear() {
        // Empties this session's entity cache only; rows in the database are untouched.
        dataCacheDaoConfig.clearIdentityScope();
    }

    public DataCacheDao getDataCacheDao() {
        return dataCacheDao;
    }

}
