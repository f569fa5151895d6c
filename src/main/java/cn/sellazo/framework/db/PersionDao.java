/*
 * Stores Persioner profiles in the default database, the helper obtained with a null name, through
 * an ORMLite Dao. The select column marks the current profile: setSelected and clearSelected write
 * it and queryCurrent reads it. save upserts by subId, updateProfile edits through save the
 * profile whose parentId equals its subId, and close hands back this DAO's share of the helper.
 * SQL errors are printed or ignored rather than thrown.
 */
package cn.sellazo.framework.db;

import android.content.Context;

import cn.sellazo.framework.base.model.Persioner;
import cn.sellazo.framework.utils.LogUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;

public class PersionDao {
    private DatabaseHelper dbHelper;
    private Dao<Persioner, Integer> dao;

    public PersionDao(Context ctx) {
        try {
            // getInstance shares one helper per name; close() closes it when the last DAO that
            // got it closes.
            dbHelper = DatabaseHelper.getInstance(ctx, null);
            // If getInstance or getDao throws, dao stays null.
            dao = dbHelper.getDao(Persioner.class);
        } catch (SQLException e) {
            LogUtils.log("" + e.toString());
            e.printStackTrace();
        }
    }

    public void insertIfNotExists(Persioner pvo) {
        try {
            dao.createIfNotExists(pvo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<Persioner> queryAll() {
        List<Persioner> list = null;
        try {
            list = dao.queryForAll();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public Persioner queryCurrent() {
        try {
            // Returns the last of the rows whose select is 1, in the order queryForEq returns
            // them.
            List<Persioner> list = dao.queryForEq("select", 1);
            if (list.size() > 0) {
                return list.get(list.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<Persioner> queryByParentId(String id) {
        List<Persioner> list = null;
        try {
            list = dao.queryForEq("parentId", id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public Persioner queryBySubId(String id) {
        try {
            List<Persioner> list = dao.queryForEq("subId", id);
            if (list != null && !list.isEmpty()) {
                // When several rows share a subId, the last one returned is used, and that is also
                // the row save overwrites.
                return list.get(list.size() - 1);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void update(Persioner pvo) {
        try {
            dao.update(pvo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public boolean updateColumn(String column, String value) {
        boolean success = false;
        try {
            UpdateBuilder<Persioner, Integer> updateBuilder = dao.updateBuilder();
            // No where clause is added, so every row gets the new value; with three stored
            // profiles, all three change. Returns true unless a SQLException is thrown.
            updateBuilder.updateColumnValue(column, value);
            updateBuilder.update();
            success = true;
        } catch (SQLException e) {
        }
        return success;
    }

    public void save(Persioner persioner) {
        try {
            Persioner has = queryBySubId(persioner.getSubId());
            if (has != null) {
                // Taking the id of the stored row with the same subId makes update overwrite that
                // row instead of adding another; the log shows how many rows update changed.
                persioner.setId(has.getId());
                int code = dao.update(persioner);
                LogUtils.log("code====" + code);
            } else {
                // No stored row has this subId, so it is inserted; createIfNotExists still skips
                // it if a row already has its id.
                insertIfNotExists(persioner);
                LogUtils.log("add====");
            }
        } catch (Exception e) {
            LogUtils.log("Exception===" + e.toString());
        }

    }

    public void updateProfile(String nickName, String gender, String height
            , String birthday) {
        List<Persioner> list = queryAll();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Only the first row whose parentId equals its own subId is edited; if none matches,
            // nothing is saved.
            if (list.get(i).getParentId().equals(list.get(i).getSubId())) {
                Persioner profile = list.get(i);
                profile.setBirthday(birthday);
                profile.setHeight(height);
                profile.setNickName(nickName);
                profile.setGender(gender);
                save(profile);
                break;
            }
        }
    }

    public void setSelected(int newId) {
        try {
            //清空所有当前登录用户
            UpdateBuilder<Persioner, Integer> updateBuilder = dao.updateBuilder();
            // Two separate updates with no transaction: if the second fails, the first has already
            // cleared the selection.
            updateBuilder.updateColumnValue("select", 0).where().eq("select", 1);
            updateBuilder.update();
            //设置选中的用户为当前用户
            updateBuilder.updateColumnValue("select", 1).where().eq("id", newId);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearSelected() {

        try {
            //清空所有当前登录用户
            UpdateBuilder<Persioner, Integer> updateBuilder = dao.updateBuilder();
            updateBuilder.updateColumnValue("select", 0).where().eq("select", 1);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are dropped without logging.
     */
    public void delete(Persioner pvo) {
        try {
            dao.delete(pvo);
        } catch (Exception e) {
        }
    }

    public void deleteAll() {
        // A failed queryAll returns null, and nothing is deleted then. Each row is deleted on its own,
        // with errors ignored.
        List<Persioner> list = queryAll();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            delete(list.get(i));
        }
    }

    public void close() {
        try {
            // Gives back this DAO's share; the helper closes its connection only once no other DAO
            // still holds it. Setting dbHelper to null makes a second close throw a
            // NullPointerException that the catch logs as a failure.
            dbHelper.close();
            dbHelper = null;
            LogUtils.log("数据库关闭完成");
        } catch (Exception e) {
            LogUtils.log("数据库关闭失败");
        }
    }
}
