/*
 * Opens the SQLite file goods.db through OrmLite and makes sure the mall_goods and jyj_goods
 * tables exist, creating each one only if it is missing. An upgrade runs the same creation step,
 * so tables that already exist keep their rows and their columns.
 */
package com.common.ormlite.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.common.ormlite.domain.Goods;
import com.common.ormlite.domain.JyjGoods;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The local database of the two carts (mall and jyj) kept while logged out.
 */
public class GoodsHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "goods.db";
    /**
     * Raising this makes OrmLite call onUpgrade on devices with an older file, and onUpgrade only
     * adds tables that are missing.
     */
    private static final int DATABASE_VERSION = 1;

    public GoodsHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, Goods.class);
            TableUtils.createTableIfNotExists(connectionSource, JyjGoods.class);
        } catch (SQLException e) {
            // onCreate cannot throw SQLException, so a failed table creation is rethrown unchecked
            // and opening the database fails with it.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // createTableIfNotExists leaves existing tables as they are and only adds ones that are
        // missing.
        onCreate(database, connectionSource);
    }
}
