/*
 * Reads and writes EvaluatBean rows of a named database through an ORMLite Dao obtained from the
 * shared DatabaseHelper. Rows are matched by their timeStamp column. insertIfAbsent and
 * saveOrUpdate look a bean up by timestamp before inserting or updating, and replaceAll deletes
 * and reinserts per timestamp under one lock shared by all instances. queryRecent builds on
 * queryAllDesc, and getNext builds on queryRecent. Errors are printed and swallowed, so callers
 * see null or no effect instead of an exception.
 */
package cn.sellazo.framework.db;

import android.content.Context;

import cn.sellazo.framework.db.comparator.TimeStampComparator;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class EvaluatBeanDao {
    private Dao<EvaluatBean, Integer> dao;
    /**
     * Static, so replaceAll calls from different instances and threads run one at a time.
     */
    private static final Lock LOCK = new ReentrantLock();
    public EvaluatBeanDao(Context ctx, String name) {
        try {
            // If getInstance or getDao throws, dao stays null.
            DatabaseHelper helper = DatabaseHelper.getInstance(ctx, name);
            dao = helper.getDao(EvaluatBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(EvaluatBean bean) {
        try {
            // ORMLite looks the bean up by its id and inserts only when no row has that id; it
            // does not compare timeStamp.
            dao.createIfNotExists(bean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insertIfAbsent(EvaluatBean bean) {
        // Deduplicates by timeStamp rather than by id: the bean is inserted only when no stored
        // row has its timestamp.
        EvaluatBean evaluatBean = findLastByTimeStamp(bean.getTimeStamp());
        if (evaluatBean == null)
            insert(bean);
    }

    public void replaceAll(final List<EvaluatBean> beans) {
        LOCK.lock();
        try {
            // All deletes and inserts run as one batch task; an exception stops the remaining
            // beans and is printed below.
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // Walks the list from the end toward the front.
                    for (int i = beans.size() - 1; i > 0; i--) {
                        EvaluatBean bean = beans.get(i);
                        //先删除当前timestamp的数据
                        DeleteBuilder<EvaluatBean, Integer> deleteBuilder = dao.deleteBuilder();
                        // Deleting every row with this timestamp before inserting leaves one row
                        // for it, the bean just passed in.
                        deleteBuilder.where().eq("timeStamp", bean.getTimeStamp());
                        deleteBuilder.delete();
                        //再插入
                        insert(bean);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after the catch too, so the lock is released when the batch fails with an
        // exception.
        LOCK.unlock();
    }

    public List<EvaluatBean> queryRecent() {
        try {
            // Rows are scanned in descending timestamp order. The first bean seen for each
            // StringUtils.toTimeKey key is kept, and the scan stops at 30 distinct keys. For
            // example, 40 rows spread over 35 keys yield 30 beans.
            List<EvaluatBean> list = queryAllDesc();
            // An empty table falls through to return null; a null list from a failed queryAllDesc
            // throws here, is caught below and also gives null.
            if (list.size() > 0) {
                HashMap<String, EvaluatBean> beanHashMap = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    EvaluatBean bean = list.get(i);
                    // The key is StringUtils.normalize applied to the timestamp as decimal text;
                    // because rows arrive newest first, the containsKey check keeps the newest
                    // bean for each key.
                    if (!beanHashMap.containsKey(StringUtils.normalize("" + bean.getTimeStamp()))) {
                        beanHashMap.put(StringUtils.normalize("" + bean.getTimeStamp()), bean);
                    }
                    // Checked after each put, so the map never holds more than 30 beans.
                    if (beanHashMap.size() >= 30) {
                        break;
                    }
                }
                // HashMap iteration order is arbitrary, so the beans are re-sorted with
                // TimeStampComparator before returning.
                ArrayList<EvaluatBean> subList = new ArrayList<>(beanHashMap.values());
                Collections.sort(subList, new TimeStampComparator());
                return subList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public EvaluatBean getNext(int position) {
        try {
            List<EvaluatBean> list = queryRecent();
            // Example: with 5 recent beans, position 2 returns index 3 and position 4 returns
            // null. A null list from queryRecent throws and also ends in null; each call reruns
            // the full query.
            if (list.size() > position + 1) {
                return list.get(position + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<EvaluatBean> queryAllDesc() {
        List<EvaluatBean> list = null;
        try {
            QueryBuilder<EvaluatBean, Integer> queryBuilder = dao.queryBuilder();
            // false sorts by timeStamp descending, newest first.
            queryBuilder.orderBy("timeStamp", false);
            list = queryBuilder.query();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<EvaluatBean> queryAllAsc() {
        List<EvaluatBean> list = null;
        try {
            QueryBuilder<EvaluatBean, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("timeStamp", true);
            list = queryBuilder.query();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<EvaluatBean> queryLimited(long num) {
        List<EvaluatBean> list = null;
        try {
            QueryBuilder<EvaluatBean, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("timeStamp", false);
            // Caps the result at num rows, newest first.
            queryBuilder.limit(num);
            queryBuilder.query();
            list = queryBuilder.query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public EvaluatBean findByTimeStamp(long timeStamp) {
        try {
            List<EvaluatBean> list = dao.queryForEq("timeStamp", timeStamp);
            if (list.size() > 0) {
                // Returns the last of the matching rows in the order queryForEq delivers them.
                return list.get(list.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public EvaluatBean findLastByTimeStamp(long timeStamp) {
        try {
            List<EvaluatBean> list = dao.queryForEq("timeStamp", timeStamp);
            if (list.size() > 0) {
                return list.get(list.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void delete(EvaluatBean pvo) {
        try {
            // ORMLite deletes the row with the bean's id.
            dao.delete(pvo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveOrUpdate(EvaluatBean bean) {
        // Without braces, this if guards the whole try block.
        if (bean != null)
            try {
                EvaluatBean index = findLastByTimeStamp(bean.getTimeStamp());
                if (index != null) {
                    // Copying id, timeStamp and dataId from the stored row makes update target
                    // that row and keeps its dataId. A null bean is ignored, and errors are
                    // logged.
                    bean.setId(index.getId());
                    bean.setTimeStamp(index.getTimeStamp());
                    bean.setDataId(index.getDataId());
                    dao.update(bean);
                } else {
                    insert(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public void update(EvaluatBean bean) {

        try {
            // Failures are logged and not rethrown.
            dao.update(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
