package cn.sellazo.framework.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.utils.LogUtils;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "_sellazo3.0.db";

    private static final Map<String, DatabaseHelper> helpers = new HashMap<String, DatabaseHelper>();

    /** The DAOs that got this helper and have not closed it yet. */
    private int users;

    public DatabaseHelper(Context context, String name) {
        // The file name is an optional prefix followed by DB_NAME. For example, name "a" gives
        // "a_sellazo3.0.db".
        super(context, name != null ? name + DB_NAME : DB_NAME, null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // Only the Persioner table is created here.
            TableUtils.createTable(connectionSource, Persioner.class);
        } catch (SQLException e) {
            LogUtils.log("SQLException====" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only the step from 2 to 3 is handled; any other version change leaves the schema
        // untouched. Dropping the table discards all its rows.
        if (oldVersion == 2 && newVersion == 3) {
            try {
                TableUtils.dropTable(connectionSource, Persioner.class, true);
                TableUtils.createTable(connectionSource, Persioner.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Synchronized; returns one shared helper per name, closed when the last DAO that got it closes.
     */
    public static synchronized DatabaseHelper getInstance(Context context, String name) {
        DatabaseHelper helper = helpers.get(name);
        if (helper == null) {
            helper = new DatabaseHelper(context.getApplicationContext(), name);
            helpers.put(name, helper);
        }
        helper.users++;
        return helper;
    }

    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        return super.getDao(clazz);
    }

    @Override
    public void close() {
        synchronized (DatabaseHelper.class) {
            // Other DAOs may still use this helper's connection.
            if (--users > 0) {
                return;
            }
            helpers.values().remove(this);
        }
        super.close();
    }
}
