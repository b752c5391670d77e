/*
 * Lazily created singleton around the push-entity DAO, which is fetched from the application's DAO
 * session on the first getInstance call. Entities are added one at a time with insertJPush and
 * read back all at once with queryJPush.
 */
package com.drateza.comic.db.dao;

import com.drateza.comic.ComicApplication;
import com.drateza.comic.db.JPushEntityDao;
import com.drateza.comic.push.JPushEntity;

import java.util.List;

public class JPushManager {


    private static JPushManager instance;
    private static JPushEntityDao jPushEntityDao;

    public static synchronized JPushManager getInstance() {
        if (instance == null) {
            instance = new JPushManager();
            jPushEntityDao = ComicApplication.getInstances().getDaoInstant().getJPushEntityDao();
        }

        return instance;
    }

    private JPushManager() {
    }

    public void insertJPush(JPushEntity jPush){
        jPushEntityDao.insert(jPush);
    }

    /**
     * Clears the whole table, since there is no call to remove a single entry.
     */
    public void deleteJPush(){
        jPushEntityDao.deleteAll();
    }

    public List<JPushEntity> queryJPush(){
        return jPushEntityDao.loadAll();
    }

}
