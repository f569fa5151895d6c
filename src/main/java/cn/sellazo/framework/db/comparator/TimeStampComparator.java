/*
 * Orders two objects by their timeStamp, smaller first, after casting both to EvaluatBean; the DAO
 * uses it to sort its recent-record lists.
 */
package cn.sellazo.framework.db.comparator;

import cn.sellazo.mvp.main.healthv2.model.EvaluatBean;

import java.util.Comparator;

public class TimeStampComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        EvaluatBean s1 = (EvaluatBean) lhs;
        EvaluatBean s2 = (EvaluatBean) rhs;
        // Sorts ascending by timeStamp; equal stamps return 0.
        return s1.getTimeStamp()>s2.getTimeStamp()?1:(s1.getTimeStamp()<s2.getTimeStamp()?-1:0);
    }
}
