/*
 * Keeps search keywords per type on the app's single session. An insert first deletes any row of
 * the same type with the same text and then adds a fresh row stamped with the current time, so
 * each keyword appears once per type and its latest use sorts first. Every query and delete is
 * filtered by type.
 */
package com.prilania.vtbwallpaperfour.greendao.daoUtils;

import android.content.Context;

import com.prilania.vtbwallpaperfour.common.App;
import com.prilania.vtbwallpaperfour.entitys.SearchRecordsEntity;
import com.prilania.vtbwallpaperfour.greendao.gen.SearchRecordsEntityDao;
import com.prilania.vtbwallpaperfour.greendao.gen.SearchRecordsEntityDao.Properties;

import java.util.List;

/**
 * Search keywords by type ("ordinary" history, "hot"), newest first, each keyword once a type.
 */
public class SearchRecordsDao {
    private final SearchRecordsEntityDao dao;

    public SearchRecordsDao(Context context) {
        dao = ((App) context.getApplicationContext()).getDaoSession().getSearchRecordsEntityDao();
    }

    /** Stores the keyword, or moves it to the front if already stored. */
    public void insertOrUp(String type, String name) {
        // Runs as a single SQL delete; entities already loaded stay in the session cache.
        dao.queryBuilder().where(Properties.VtbType.eq(type), Properties.VtbName.eq(name))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        SearchRecordsEntity entity = new SearchRecordsEntity();
        entity.setVtbType(type);
        entity.setVtbName(name);
        // This stamp drives newest-first ordering; two inserts in the same millisecond are ordered
        // by id instead.
        entity.setTime(System.currentTimeMillis());
        dao.insert(entity);
    }

    /**
     * Empties one type only; other types keep their rows.
     */
    public void deleteAll(String type) {
        dao.queryBuilder().where(Properties.VtbType.eq(type)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public List<SearchRecordsEntity> getSearchRecordsAllInType(String type) {
        return dao.queryBuilder().where(Properties.VtbType.eq(type)).orderDesc(Properties.Time, Properties.Id).list();
    }
}
