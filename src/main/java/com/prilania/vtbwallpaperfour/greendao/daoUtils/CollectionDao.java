/*
 * Thin wrapper over the generated collection DAO from the app's single session. The constructor
 * needs a context whose application object is App, and each method runs its query synchronously on
 * the calling thread.
 */
package com.prilania.vtbwallpaperfour.greendao.daoUtils;

import android.content.Context;

import com.prilania.vtbwallpaperfour.common.App;
import com.prilania.vtbwallpaperfour.entitys.CollectionEntity;
import com.prilania.vtbwallpaperfour.greendao.gen.CollectionEntityDao;
import com.prilania.vtbwallpaperfour.greendao.gen.CollectionEntityDao.Properties;

import java.util.List;

/**
 * Named collections, newest first. Their wallpapers are kept by {@link WallpaperDao}.
 */
public class CollectionDao {
    private final CollectionEntityDao dao;

    public CollectionDao(Context context) {
        dao = ((App) context.getApplicationContext()).getDaoSession().getCollectionEntityDao();
    }

    public void insert(CollectionEntity entity) {
        dao.insert(entity);
    }

    public List<CollectionEntity> getCollectionAll() {
        // Ties on vtbTime fall back to the higher id, so of two collections with the same time the
        // later insert comes first.
        return dao.queryBuilder().orderDesc(Properties.VtbTime, Properties.Id).list();
    }

    /**
     * Counts every row, with no filter.
     */
    public long getCollectionAllCount() {
        return dao.count();
    }

    /** The collection with this name, or null. */
    public CollectionEntity getCollection(String name) {
        // unique() throws when more than one row matches; limit(1) prevents that if names repeat.
        return dao.queryBuilder().where(Properties.Name.eq(name)).limit(1).unique();
    }
}
