/*
 * Gives the app one shared object for adding, listing and removing stored History rows. The first
 * getInstance call builds the singleton and fetches the History DAO from the application's DAO
 * session into a static field that every method then uses. Only deleteHistory catches errors; the
 * others pass DAO exceptions to the caller.
 */
package com.drateza.comic.db.dao;

import android.util.Log;

import com.drateza.comic.ComicApplication;
import com.drateza.comic.db.HistoryDao;
import com.drateza.comic.home.entity.History;

import java.util.List;

public class HistoryManager {


    private static HistoryManager instance;
    private static HistoryDao historyDao;

    public static synchronized HistoryManager getInstance() {
        if (instance == null) {
            instance = new HistoryManager();
            historyDao = ComicApplication.getInstances().getDaoInstant().getHistoryDao();
        }
        return instance;
    }

    private HistoryManager() {
    }

    public void insertHistory(History history) {
        historyDao.insert(history);
    }

    public void deleteHistoryAll() {
        historyDao.deleteAll();
    }

    public void deleteHistory(History history) {
        // A failed delete is only logged at debug level, so the caller cannot tell it apart from
        // success.
        try {
            historyDao.delete(history);
        } catch (Exception e) {
            Log.d("info", "删除失败" + e.getMessage());
        }
    }

    public List<History> queryHistory() {
        return historyDao.loadAll();
    }
}
