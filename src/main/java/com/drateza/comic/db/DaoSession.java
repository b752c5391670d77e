/*
 * Gives one session access to the three DAOs. For each DAO, the constructor clones its
 * configuration from the DaoMaster's shared map and gives the clone its own identity cache of the
 * requested scope. It then builds the DAO on that clone and registers it under its entity class,
 * so AbstractDaoSession's generic methods can find it. Sessions made from the same DaoMaster share
 * the database but not their caches.
 */
package com.drateza.comic.db;

import com.drateza.comic.home.entity.History;
import com.drateza.comic.push.JPushEntity;
import com.drateza.comic.user.entity.UserInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig historyDaoConfig;
    private final DaoConfig jPushEntityDaoConfig;

    private final UserInfoDao userInfoDao;
    private final HistoryDao historyDao;
    private final JPushEntityDao jPushEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set on the next line private to this session, instead
        // of writing it into the map that every session made from the DaoMaster reads.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        historyDaoConfig = daoConfigMap.get(HistoryDao.class).clone();
        historyDaoConfig.initIdentityScope(type);

        jPushEntityDaoConfig = daoConfigMap.get(JPushEntityDao.class).clone();
        jPushEntityDaoConfig.initIdentityScope(type);

        // Each DAO receives this session, so entities it loads can be tied back to the session
        // that loaded them.
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        historyDao = new HistoryDao(historyDaoConfig, this);
        jPushEntityDao = new JPushEntityDao(jPushEntityDaoConfig, this);

        // Registration by entity class lets session calls such as insert(entity) pick the right
        // DAO.
        registerDao(UserInfo.class, userInfoDao);
        registerDao(History.class, historyDao);
        registerDao(JPushEntity.class, jPushEntityDao);
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }

    public JPushEntityDao getJPushEntityDao() {
        return jPushEntityDao;
    }
}
