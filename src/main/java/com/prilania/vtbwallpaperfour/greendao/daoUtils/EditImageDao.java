/*
 * Wraps the generated editor-image DAO from the app's single session; insert stores a row, and the
 * list query returns every row.
 */
package com.prilania.vtbwallpaperfour.greendao.daoUtils;

import android.content.Context;

import com.prilania.vtbwallpaperfour.common.App;
import com.prilania.vtbwallpaperfour.entitys.EditImageEntity;
import com.prilania.vtbwallpaperfour.greendao.gen.EditImageEntityDao;

import java.util.List;

/**
 * Images saved by the editor, in the order they were stored.
 */
public class EditImageDao {
    private final EditImageEntityDao dao;

    public EditImageDao(Context context) {
        dao = ((App) context.getApplicationContext()).getDaoSession().getEditImageEntityDao();
    }

    public void insert(EditImageEntity entity) {
        dao.insert(entity);
    }

    public List<EditImageEntity> getImageAll() {
        // Ascending id puts the oldest insert first when ids are assigned in increasing order.
        return dao.queryBuilder().orderAsc(EditImageEntityDao.Properties.Id).list();
    }
}
