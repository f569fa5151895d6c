/*
 * Stores and reads EvaluationResultBean rows through an ORMLite Dao taken from DatabaseHelper for
 * the given database name, which the constructor sets up before any other call. Writes insert
 * (skipping an id that already exists), update by id, or delete rows; saveIfNotExists and
 * createOrUpdate first look up an existing row with the same timeStamp. getLatest, getPrevious,
 * getRecentWeek and getRecentMonth pick rows by their position in queryForAll's result, while
 * getNewest, getAllAscending, getAllDescending, getLatestLimit and getRecentMonthOrdered sort on
 * the timeStamp column. Failures are printed and swallowed, so callers see null or no effect.
 */
package cn.sellazo.framework.db;

import android.content.Context;

import cn.sellazo.framework.base.model.EvaluationResultBean;
import cn.sellazo.framework.db.comparator.TimeStampComparator;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class EvaluationResultDao{

    /**
     * Static, so one lock is shared by every instance; only reinsertAll takes it, so it serializes
     * concurrent reinserts but does not guard the other methods.
     */
    private static final Lock lock = new ReentrantLock();
    /**
     * Stays null if the constructor's getDao call throws SQLException, because that exception is
     * only printed.
     */
    private Dao<EvaluationResultBean, Integer> dao;

    public EvaluationResultDao(Context context, String dbName) {
        try {
            dao = DatabaseHelper.getInstance(context, dbName).getDao(EvaluationResultBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * createIfNotExists looks the bean up by its id and creates the row only when no row has that
     * id, so it does not dedupe by timeStamp.
     */
    public void insert(final EvaluationResultBean evaluationbean) {
        try {
            dao.createIfNotExists(evaluationbean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //存储最后一条数不存在插入，存在不插入
    public void saveIfNotExists(final EvaluationResultBean evaluationbean) {
        // Guards by timeStamp rather than id: a bean whose timeStamp already has a row is dropped
        // even if its other fields differ.
        if (null == findLatestByTimeStamp(evaluationbean.getTimeStamp()))
            insert(evaluationbean);
    }
    /**
     * Replaces stored rows with the given beans inside one callBatchTasks run. It walks from the
     * last index down to 1, so index 0 is never touched: for a 3-element list, indices 2 then 1
     * are processed. An empty or single-element list does nothing.
     */
    public void reinsertAll(final List<EvaluationResultBean> beans) {
        lock.lock();
        try {
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    int count  = beans.size();
                    //跳过第0条
                    for (int i = count-1; i > 0; i--) {
                        EvaluationResultBean bean = beans.get(i);
                        DeleteBuilder<EvaluationResultBean, Integer> deleteBuilder = dao.deleteBuilder();
                        Where where = deleteBuilder.where();
                        where.eq("timeStamp", bean.getTimeStamp());
                        deleteBuilder.delete();
                        insert(bean);
                        LogUtils.log(beans.size()+"======"+beans.get(i).getBodyAge()+"======="+"身体年龄====="+bean.getTimeStamp());
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception from the batch is caught above as Exception, so execution still reaches
        // this unlock.
        lock.unlock();
    }

    //获取最后一条数据
    public EvaluationResultBean getLatest() {
        try {
            List<EvaluationResultBean> beans = dao.queryForAll();
            if (beans.size() > 0) {
                return beans.get(beans.size()-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //获取最近一周数据
    public List<EvaluationResultBean> getRecentWeek() {
        try {
            List<EvaluationResultBean> beanlist = dao.queryForAll();
            if (beanlist.size() > 0) {
                //冗余数据筛选时间筛选一周数据
                HashMap hm = new HashMap();
                for (int i = 0; i<beanlist.size();i++){
                    EvaluationResultBean e = beanlist.get(beanlist.size() - 1 - i);
                    // The key is the timestamp text passed through StringUtils.normalize, so beans
                    // whose keys match after that call count as one.
                    if (!hm.containsKey(StringUtils.normalize(e.getTimeStamp()+""))) {
                        hm.put(StringUtils.normalize(e.getTimeStamp()+""), e);
                    }
                    if(hm.size()>=7){
                        break;
                    }
                }
                // HashMap values have no defined order, which is why the list is sorted before it
                // is returned.
                List<EvaluationResultBean> list = new ArrayList<EvaluationResultBean>(hm.values());
                //根据测量时间排序
                Collections.sort(list, new TimeStampComparator());
                return list;
            }else{
                return null;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取最近一月数据
    public List<EvaluationResultBean> getRecentMonth() {
        try {
            List<EvaluationResultBean> beanlist = dao.queryForAll();
            if (beanlist.size() > 0) {
                //冗余数据筛选时间筛选一月数据
                HashMap hm = new HashMap();
                for (int i = 0; i<beanlist.size();i++){
                    EvaluationResultBean e = beanlist.get(beanlist.size() - 1 - i);
                    if (!hm.containsKey(StringUtils.normalize(e.getTimeStamp()+""))) {
                        hm.put(StringUtils.normalize(e.getTimeStamp()+""), e);
                    }
                    if(hm.size()>=30){
                        break;
                    }
                }
                List<EvaluationResultBean> list = new ArrayList<EvaluationResultBean>(hm.values());
                //根据测量时间排序
                Collections.sort(list, new TimeStampComparator());
                return list;
            }else{
                return null;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }


    //获取Month数据，按照上升序
    public List<EvaluationResultBean> getRecentMonthOrdered() {
        // Because the input is sorted ascending by timeStamp, walking from the end visits the
        // largest stamps first, so this keeps the 30 most recent distinct keys rather than the
        // last 30 in storage order. If getAllAscending returns null, the size call throws and the
        // catch returns null.
        try {
            List<EvaluationResultBean> beanlist = this.getAllAscending();
            if (beanlist.size() > 0) {
                //冗余数据筛选时间筛选一月数据
                HashMap hm = new HashMap();
                for (int i = 0; i<beanlist.size();i++){
                    EvaluationResultBean e = beanlist.get(beanlist.size() - 1 - i);
                    if (!hm.containsKey(StringUtils.normalize(e.getTimeStamp()+""))) {
                        hm.put(StringUtils.normalize(e.getTimeStamp()+""), e);
                    }
                    if(hm.size()>=30){
                        break;
                    }
                }
                List<EvaluationResultBean> list = new ArrayList<>(hm.values());
                //根据测量时间排序
                Collections.sort(list, new TimeStampComparator());
                return list;
            }else{
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取上一条
    public EvaluationResultBean getPrevious(){
        try {
            List<EvaluationResultBean> evaluationBeens = dao.queryForAll();
            if (evaluationBeens.size() > 1) {
                return evaluationBeens.get(evaluationBeens.size() -2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * All rows sorted by timeStamp, largest first; null on error.
     */
    public List<EvaluationResultBean> getAllDescending(){
        try {
            QueryBuilder<EvaluationResultBean, Integer> qb = dao.queryBuilder();
            qb.orderBy("timeStamp", false);
            return qb.query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * All rows sorted by timeStamp, smallest first; getRecentMonthOrdered builds on this.
     */
    public List<EvaluationResultBean> getAllAscending(){
        try {
            QueryBuilder<EvaluationResultBean, Integer> qb = dao.queryBuilder();
            qb.orderBy("timeStamp", true);
            return qb.query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * queryForFirst on the descending order yields the row with the largest timeStamp, or null
     * when the table is empty.
     */
    public EvaluationResultBean getNewest(){
        try {
            QueryBuilder<EvaluationResultBean, Integer> qb = dao.queryBuilder();
            qb.orderBy("timeStamp", false);
            return qb.queryForFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * At most limit rows with the largest timeStamps, largest first.
     */
    public List<EvaluationResultBean> getLatestLimit(long limit){
        try {
            QueryBuilder<EvaluationResultBean, Integer> qb = dao.queryBuilder();
            qb.orderBy("timeStamp", false);
            qb.limit(limit);
            qb.query();
            return qb.query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //根据时间戳查询
    public EvaluationResultBean findByTimeStamp(long timeStamp) {
        try {
            List<EvaluationResultBean> beans = dao.queryForEq("timeStamp", timeStamp);
            if(beans.size()>0){
                return beans.get(beans.size()-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //根据时间戳查询
    public EvaluationResultBean findLatestByTimeStamp(long timeStamp) {
        try {
            List<EvaluationResultBean> beans = dao.queryForEq("timeStamp", timeStamp);
            if(beans.size()>0){
                return beans.get(beans.size()-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //根据时间删除
    public void deleteByTime(long time) {
        try {
            DeleteBuilder<EvaluationResultBean, Integer> deleteBuilder = dao.deleteBuilder();
            Where where = deleteBuilder.where();
            where.eq("time", time);
            deleteBuilder.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ORMLite deletes the row whose id matches the bean's id.
     */
    public void delete(EvaluationResultBean evaluationbean) {
        try {
            dao.delete(evaluationbean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //插入数据，根据时间去重
    public void createOrUpdate(EvaluationResultBean evaluationbean) {
        if (null == evaluationbean) {
            return;
        }
        try {
            EvaluationResultBean evaluationbeen = findLatestByTimeStamp(evaluationbean.getTimeStamp());
            if (evaluationbeen != null) {
                // The id must be copied because dao.update matches rows by id.
                evaluationbean.setId(evaluationbeen.getId());
                evaluationbean.setTimeStamp(evaluationbeen.getTimeStamp());
                evaluationbean.setDataId(evaluationbeen.getDataId());
                dao.update(evaluationbean);
            } else {
                insert(evaluationbean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The row is matched by the bean's id; errors are logged and not rethrown.
     */
    public void update(EvaluationResultBean evaluationbean) {
        try {
            dao.update(evaluationbean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
