/*
 * Checks Chinese resident ID numbers. A 15-digit number needs only a real birth date, read as
 * 19YYMMDD. An 18-digit one needs a real birth date and a final check character that matches one
 * computed from weighted digits.
 */
package cn.sellazo.framework.utils.idcard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 居民身份证号码校验（18 位：出生日期 + 校验码；15 位：出生日期）
 * </pre>
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValid(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Trimming and upper-casing let surrounding spaces and a lowercase x check code pass.
        String id = idCard.trim().toUpperCase(Locale.US);
        if (id.matches("\\d{15}")) {
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[\\dX]") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder picks the expected character: a weighted sum of 200 gives 200 % 11 = 2, so
        // the last character must be X.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    /** yyyyMMdd 是否为今天以前的真实日期 */
    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date.before(new Date()) && !date.before(format.parse("19000101"));
        } catch (ParseException e) {
            return false;
        }
    }
}
