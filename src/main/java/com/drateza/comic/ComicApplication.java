/*
 * Creates the database session once at startup and keeps it together with the Application object
 * in static reach, so code without a Context can still get the DAOs.
 */
package com.drateza.comic;

import android.app.Application;

import com.drateza.comic.db.DaoMaster;
import com.drateza.comic.db.DaoSession;

/**
 * Opens the app's database ("comic.db") and hands out its DaoSession.
 */
public class ComicApplication extends Application {

    private static ComicApplication instances;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        // DevOpenHelper drops and recreates every table when the stored schema version is older
        // than DaoMaster.SCHEMA_VERSION.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "comic.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static ComicApplication getInstances() {
        return instances;
    }

    public DaoSession getDaoInstant() {
        return daoSession;
    }
}
