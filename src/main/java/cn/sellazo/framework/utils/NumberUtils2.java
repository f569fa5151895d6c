/*
 * Converts numeric strings; null, blank or unparsable input yields 0 or "0" instead of an
 * exception.
 */
package cn.sellazo.framework.utils;

import java.text.DecimalFormat;

/**
 * <pre>
 *     desc   : 数字处理
 * </pre>
 */
public class NumberUtils2 {
    /**
     *  翻译非浮点型得到浮点型。
     */
    public static double parseNumber(String value) {
        // DecimalFormat.parse reads the longest leading number, so "12.345" gives 12.345 and
        // "12abc" gives 12; input with no leading number ends in the catch and returns 0.
        double result = 0;
        if (value != null) {
            if (!"".equals(value.trim())) {
                try {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    result = ((Number) decimalFormat.parse(value)).doubleValue();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * 显示十分数
     * @param value  *10
     */
    public static String formatTenths(String value) {
        String displayValue="0";
        if (value != null) {
            if (!"".equals(value.trim())) {
                try {
                    // "2.5" gives total 25.0, and 25.0 % 1 == 0, so the result is "25"; "0.25"
                    // gives 2.5, which goes to NumberUtils.formatDecimal.
                    double total = Double.parseDouble(value) * 10;
                    //判断是否有小数
                    if (total%1==0){
                        displayValue= (int) total+"" ;
                    }else {
                        displayValue= NumberUtils.formatDecimal(total) ;
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return displayValue;
    }
}
