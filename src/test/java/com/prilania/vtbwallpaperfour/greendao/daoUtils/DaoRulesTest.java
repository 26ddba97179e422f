/*
 * Checks the rules of WallpaperDao, CollectionDao and SearchRecordsDao against each test's own
 * Robolectric application. Most tests first run load to store a three-row catalogue, then act
 * through the DAOs and compare names, sizes and flags. Collections, browse records and downloads
 * hold copies of catalogue rows, so several tests also confirm that the new type still counts two.
 */
package com.prilania.vtbwallpaperfour.greendao.daoUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.vtbwallpaperfour.entitys.CollectionEntity;
import com.prilania.vtbwallpaperfour.entitys.SearchRecordsEntity;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Rules of the daoUtils wrappers on the app's database: catalogue loads, queries, collections,
 * records and search history.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoRulesTest {
    /**
     * Two wallpapers of one class plus one of another type give the like queries both names and
     * classes to tell apart.
     */
    private static final String NEW = "[{\"name\":\"星空之夜\",\"url\":\"u/xk.png\",\"classes\":\"风景\"},"
            + "{\"name\":\"海边日落\",\"url\":\"u/hb.png\",\"classes\":\"风景\"}]";
    private static final String HEAD = "[{\"name\":\"猫咪头像\",\"url\":\"u/mm.png\",\"classes\":\"头像\"}]";
    private Context context;
    private WallpaperDao waDao;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        waDao = new WallpaperDao(context);
    }

    // One launch's load as MainPresenter builds it: the sticker list failed to parse (null).
    private void load() {
        Map<String, List<WallpaperEntity>> map = new HashMap<>();
        map.put("new_wallpaper_data", parse(NEW));
        map.put("touxiang_wallpaper_data", parse(HEAD));
        map.put("biaoqing_bao_data", null);
        // waitForCompletion blocks until the insert job has written its rows, so the queries that
        // follow see them.
        waDao.insertWallpaperAll(map).waitForCompletion();
    }

    private static List<WallpaperEntity> parse(String json) {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds WallpaperEntity
        // objects rather than maps.
        return new Gson().fromJson(json, new TypeToken<List<WallpaperEntity>>() {
        }.getType());
    }

    private static List<String> names(List<WallpaperEntity> list) {
        return list.stream().map(WallpaperEntity::getName).collect(Collectors.toList());
    }

    private List<WallpaperEntity> newType() {
        return waDao.getWallpaperInType("new_wallpaper_data", false);
    }

    @Test
    public void insertAllTwiceStoresEachOnceAndSkipsNullList() {
        load();
        load();
        List<WallpaperEntity> list = newType();
        assertEquals(Arrays.asList("星空之夜", "海边日落"), names(list));
        assertEquals("风景", list.get(0).getClasses());
        assertEquals(1, waDao.getWallpaperInType("touxiang_wallpaper_data", false).size());
        assertTrue(waDao.getWallpaperInType("biaoqing_bao_data", false).isEmpty());
    }

    @Test
    public void typeAndLikeQueries() {
        load();
        // An empty type searches all types, and the term also matches classes: 风景 appears in no
        // name yet finds both wallpapers of that class, while 猫 finds only the HEAD entry by name.
        assertEquals(2, waDao.getWallpaperInLike("", "风景").size());
        assertEquals(Arrays.asList("猫咪头像"), names(waDao.getWallpaperInLike("", "猫")));
        assertTrue(waDao.getWallpaperInLike("new_wallpaper_data", "猫").isEmpty());
        assertEquals(Arrays.asList("海边日落"), names(waDao.getWallpaperInLike("new_wallpaper_data", "海边")));
        // Copies and records are not catalogue rows.
        WallpaperEntity w = newType().get(0);
        // Collecting and browsing make copies, yet the new type still counts two and a name search
        // still finds one, so copies stay out of catalogue queries.
        waDao.setWallpaperInCollection(w, true, "1000", "我的");
        waDao.setWallpaperInBrowseRecords(w);
        assertEquals(2, newType().size());
        assertEquals(1, waDao.getWallpaperInLike("", "星空").size());
    }

    @Test
    public void collectUncollectAndDeleteCollection() {
        load();
        CollectionDao cDao = new CollectionDao(context);
        // A collection's vtbTime is its key, and the DAO takes it as a string, here 1000 and 2000.
        cDao.insert(collection("我的", 1000L));
        cDao.insert(collection("其他", 2000L));
        assertEquals(2, cDao.getCollectionAllCount());

        WallpaperEntity w = newType().get(0);
        waDao.setWallpaperInCollection(w, true, "1000", "我的");
        // Collecting twice into 1000 keeps one copy, and 2000 adds a second, so collected finds
        // two; the catalogue entity w itself stays unflagged.
        waDao.setWallpaperInCollection(w, true, "1000", "我的");
        waDao.setWallpaperInCollection(w, true, "2000", "其他");
        assertEquals(1, waDao.getWallpaperInCollectionOnAll("1000").size());
        assertEquals(2, collected(w).size());
        assertFalse(w.getIsCollection());

        // Uncollect from a copy opened in a collection: out of every collection.
        WallpaperEntity copy = waDao.getWallpaperInCollectionOnAll("1000").get(0);
        assertTrue(copy.getIsCollection());
        waDao.setWallpaperInCollection(copy, false, "", "");
        assertFalse(copy.getIsCollection());
        assertTrue(collected(w).isEmpty());

        waDao.setWallpaperInCollection(w, true, "2000", "其他");
        // Deleting collection 2000 removes its row and its copies but leaves 我的 and the catalogue.
        waDao.deleteAllCollection("2000", "其他");
        assertEquals(1, cDao.getCollectionAllCount());
        assertTrue(waDao.getWallpaperInCollectionOnAll("2000").isEmpty());
        assertEquals("我的", cDao.getCollectionAll().get(0).getName());
        assertEquals(2, newType().size());
    }

    private List<WallpaperEntity> collected(WallpaperEntity w) {
        // Matches copies by type, name, classes and url, with the collection flag set.
        return waDao.getWallpaperInCollection(w.getVtbType(), w.getName(), w.getClasses(), w.getUrl(), true);
    }

    private static CollectionEntity collection(String name, long time) {
        CollectionEntity entity = new CollectionEntity();
        entity.setName(name);
        entity.setUrl("u/xk.png");
        entity.setVtbTime(time);
        return entity;
    }

    @Test
    public void browseAndDownloadRecordsNewestFirstWithoutDoubles() {
        load();
        WallpaperEntity a = newType().get(0);
        WallpaperEntity b = newType().get(1);
        // Browsing a, b, a yields a then b, because a repeat moves to the front instead of adding
        // a row. Two downloads of b leave one entry, and a reload keeps both the records and the
        // catalogue size.
        waDao.setWallpaperInBrowseRecords(a);
        waDao.setWallpaperInBrowseRecords(b);
        waDao.setWallpaperInBrowseRecords(a);
        waDao.setWallpaperInDownLoad(b);
        waDao.setWallpaperInDownLoad(b);
        load();
        assertEquals(Arrays.asList("星空之夜", "海边日落"), names(waDao.getWallpaperInBrowseRecords()));
        assertEquals(Arrays.asList("海边日落"), names(waDao.getWallpaperInDownLoad()));
        assertEquals(2, newType().size());
    }

    @Test
    public void searchHistoryDedupeAndClearOfOneType() {
        SearchRecordsDao dao = new SearchRecordsDao(context);
        // Re-adding 猫 moves it ahead of 海 instead of doubling it, and deleteAll of ordinary leaves
        // the hot record.
        dao.insertOrUp("ordinary", "猫");
        dao.insertOrUp("ordinary", "海");
        dao.insertOrUp("ordinary", "猫");
        dao.insertOrUp("hot", "星空");
        assertEquals(Arrays.asList("猫", "海"), dao.getSearchRecordsAllInType("ordinary").stream()
                .map(SearchRecordsEntity::getVtbName).collect(Collectors.toList()));
        dao.deleteAll("ordinary");
        assertTrue(dao.getSearchRecordsAllInType("ordinary").isEmpty());
        assertEquals(1, dao.getSearchRecordsAllInType("hot").size());
    }
}
