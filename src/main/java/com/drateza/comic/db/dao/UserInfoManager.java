/*
 * Keeps one UserInfo record as the only row of its table, reached through a singleton whose DAO is
 * fetched on the first getInstance call. isUserLogin reports true whenever such a row exists.
 */
package com.drateza.comic.db.dao;

import com.drateza.comic.ComicApplication;
import com.drateza.comic.db.UserInfoDao;
import com.drateza.comic.user.entity.UserInfo;

public class UserInfoManager {
    private static UserInfoManager instance;
    private static UserInfoDao userInfoDao;

    public static synchronized UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
            userInfoDao = ComicApplication.getInstances().getDaoInstant().getUserInfoDao();
        }

        return instance;
    }

    private UserInfoManager() {
    }

    public void insertUserInfo(UserInfo userInfo) {
        // Clearing first keeps at most one row, so queryUserInfo returns the most recent insert.
        userInfoDao.deleteAll();
        userInfoDao.insert(userInfo);
    }

    public UserInfo  queryUserInfo() {
        // get(0) throws on an empty table, so callers should check isUserLogin first.
        return userInfoDao.loadAll().get(0);
    }

    public void deleteUserInfo() {
        userInfoDao.deleteAll();
    }

    public boolean isUserLogin() {
        return userInfoDao.loadAll().size() > 0;
    }
}
