package com.prilania.vtbwallpaperfour.greendao.daoUtils;

import android.content.Context;
import android.text.TextUtils;

import com.prilania.vtbwallpaperfour.common.App;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperfour.greendao.gen.CollectionEntityDao;
import com.prilania.vtbwallpaperfour.greendao.gen.DaoSession;
import com.prilania.vtbwallpaperfour.greendao.gen.WallpaperEntityDao;
import com.prilania.vtbwallpaperfour.greendao.gen.WallpaperEntityDao.Properties;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;
import java.util.Map;

/**
 * Wallpaper storage. Each row is one of: a catalogue wallpaper (not collected, no record type),
 * a copy filed in a collection (isCollection, collectionTime, collectionName) or a browse or
 * download record (recordType), so one kind never changes another.
 */
public class WallpaperDao {
    /**
     * Stored in the RecordType column, so changing either value leaves rows already written under
     * the old value outside getWallpaperInBrowseRecords and getWallpaperInDownLoad.
     */
    private static final String BROWSE = "browse";
    private static final String DOWNLOAD = "download";
    private final DaoSession session;
    private final WallpaperEntityDao dao;

    public WallpaperDao(Context context) {
        // The context's application must be App, or this cast throws ClassCastException.
        session = ((App) context.getApplicationContext()).getDaoSession();
        dao = session.getWallpaperEntityDao();
    }

    /**
     * One async transaction storing each non-null list under its key as vtbType; a wallpaper
     * already in that category is not stored again. The caller sets the session's listener; the
     * merge flag makes the session wait its merge time (50 ms) first, so that listener is set in time.
     */
    public AsyncSession insertWallpaperAll(Map<String, List<WallpaperEntity>> map) {
        // Each call opens its own async session, so a listener set on one call's session never
        // sees another call's work.
        AsyncSession asyncSession = session.startAsyncSession();
        asyncSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<String, List<WallpaperEntity>> entry : map.entrySet()) {
                    if (entry.getValue() == null) {
                        continue;
                    }
                    for (WallpaperEntity entity : entry.getValue()) {
                        // Set before the duplicate check because that check compares vtbType too.
                        // The same wallpaper under two keys is stored once per key.
                        entity.setVtbType(entry.getKey());
                        // Runs inside the transaction, so rows inserted earlier in this run count.
                        // A wallpaper repeated within one list is stored once.
                        if (same(rows(false), entity).count() == 0) {
                            dao.insert(entity);
                        }
                    }
                }
            }
        }, AsyncOperation.FLAG_MERGE_TX);
        return asyncSession;
    }

    /** Catalogue wallpapers of a type (isCollection false), or its collected copies (true). */
    public List<WallpaperEntity> getWallpaperInType(String type, boolean isCollection) {
        return rows(isCollection).where(Properties.VtbType.eq(type)).list();
    }

    /** Catalogue wallpapers whose name or classes contain the keyword; type "" means all types. */
    public List<WallpaperEntity> getWallpaperInLike(String type, String keyword) {
        QueryBuilder<WallpaperEntity> qb = rows(false);
        if (!TextUtils.isEmpty(type)) {
            qb.where(Properties.VtbType.eq(type));
        }
        String like = "%" + keyword + "%";
        // Combined with the conditions above by AND: (catalogue AND type) AND (name LIKE OR
        // classes LIKE). For example, "cat" matches the name "black cat".
        qb.whereOr(Properties.Name.like(like), Properties.Classes.like(like));
        return qb.list();
    }

    /**
     * Exact match on all four fields among catalogue rows or collection copies. A null argument
     * matches only a null column.
     */
    public List<WallpaperEntity> getWallpaperInCollection(String vtbType, String name, String classes, String url, boolean isCollection) {
        return same(rows(isCollection), vtbType, name, classes, url).list();
    }

    /**
     * true files a copy in the collection (once per collection); false takes the wallpaper out
     * of every collection.
     */
    public void setWallpaperInCollection(WallpaperEntity entity, boolean isCollection, String collectionTime, String collectionName) {
        if (isCollection) {
            // CollectionTime is part of the check, so one wallpaper can sit in many collections
            // but only once in each. The name is not compared.
            if (same(rows(true), entity).where(Properties.CollectionTime.eq(collectionTime)).count() == 0) {
                // The caller's entity is left unchanged. The copy carries no id, flags or record
                // type from it.
                WallpaperEntity copy = copy(entity);
                copy.setIsCollection(true);
                copy.setCollectionTime(collectionTime);
                copy.setCollectionName(collectionName);
                dao.insert(copy);
            }
        } else {
            // Not limited by CollectionTime, so copies in every collection are deleted.
            same(rows(true), entity).buildDelete().executeDeleteWithoutDetachingEntities();
            // Only the caller's object changes here; its own row is not updated.
            entity.setIsCollection(false);
        }
    }

    public List<WallpaperEntity> getWallpaperInCollectionOnAll(String collectionTime) {
        return rows(true).where(Properties.CollectionTime.eq(collectionTime)).list();
    }

    /** Removes the collection's wallpapers and the collection itself. */
    public void deleteAllCollection(String collectionTime, String collectionName) {
        // Both time and name must match. Rows where only one matches stay.
        rows(true).where(Properties.CollectionTime.eq(collectionTime), Properties.CollectionName.eq(collectionName))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // collectionTime must parse as a long. Otherwise NumberFormatException is thrown after the
        // wallpapers above are already deleted, because the two deletes share no transaction.
        session.getCollectionEntityDao().queryBuilder()
                .where(CollectionEntityDao.Properties.VtbTime.eq(Long.parseLong(collectionTime)),
                        CollectionEntityDao.Properties.Name.eq(collectionName))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void setWallpaperInBrowseRecords(WallpaperEntity entity) {
        record(entity, BROWSE);
    }

    public List<WallpaperEntity> getWallpaperInBrowseRecords() {
        return records(BROWSE);
    }

    public void setWallpaperInDownLoad(WallpaperEntity entity) {
        record(entity, DOWNLOAD);
    }

    public List<WallpaperEntity> getWallpaperInDownLoad() {
        return records(DOWNLOAD);
    }

    // Puts the wallpaper at the front of that record list, replacing its older entry.
    private void record(WallpaperEntity entity, String type) {
        // Removes the older entry first, so the new row has the highest id and comes first in
        // records().
        same(dao.queryBuilder().where(Properties.RecordType.eq(type)), entity)
                .buildDelete().executeDeleteWithoutDetachingEntities();
        WallpaperEntity copy = copy(entity);
        copy.setRecordType(type);
        dao.insert(copy);
    }

    private List<WallpaperEntity> records(String type) {
        // Newest first, as long as ids grow with each insert.
        return dao.queryBuilder().where(Properties.RecordType.eq(type)).orderDesc(Properties.Id).list();
    }

    // Catalogue rows (false) or collection copies (true), never records.
    private QueryBuilder<WallpaperEntity> rows(boolean isCollection) {
        // RecordType null keeps browse and download copies out of catalogue and collection
        // queries.
        return dao.queryBuilder().where(Properties.IsCollection.eq(isCollection), Properties.RecordType.isNull());
    }

    private static QueryBuilder<WallpaperEntity> same(QueryBuilder<WallpaperEntity> qb, WallpaperEntity e) {
        return same(qb, e.getVtbType(), e.getName(), e.getClasses(), e.getUrl());
    }

    // Narrows a query to one wallpaper: same type, name, classes and url.
    private static QueryBuilder<WallpaperEntity> same(QueryBuilder<WallpaperEntity> qb, String vtbType, String name, String classes, String url) {
        return qb.where(eq(Properties.VtbType, vtbType), eq(Properties.Name, name),
                eq(Properties.Classes, classes), eq(Properties.Url, url));
    }

    private static WhereCondition eq(Property property, String value) {
        // SQL "= NULL" never matches, so a null value has to become IS NULL.
        return value == null ? property.isNull() : property.eq(value);
    }

    /**
     * Only name, url, classes and vtbType are copied. Collection fields and recordType start
     * unset.
     */
    private static WallpaperEntity copy(WallpaperEntity entity) {
        WallpaperEntity copy = new WallpaperEntity();
        copy.setName(entity.getName());
        copy.setUrl(entity.getUrl());
        copy.setClasses(entity.getClasses());
        copy.setVtbType(entity.getVtbType());
        return copy;
    }
}
