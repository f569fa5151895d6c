/* Local stand-in for the app's backend server: the health reports, written from the app's callers
 * (ShopAppEngineImpl, HealthPresenter, HealthV3Presenter, the report presenters, the history list, calendar
 * and chart presenters, DateCenterPresenter) and from the beans they parse (EvaluatBean, EvaluatBeanArray,
 * EvaluatIntoBean, ShareEvaluatBean). appaddEvaluatData keeps what the scale measured (Store.Measurement);
 * every reply works the report out of it and the person's profile (sex, age, height):
 * - standard weight 22 x height² (m); standard ranges: fat 10-20 % (men) / 18-28 % (women) of the standard
 *   weight, water 55-65 % / 45-60 %, muscle and skeletal muscle the same share of the lean part (0.95 and
 *   0.52 of it), protein 16-20 %, bone 2.5/2.9/3.2 kg (men under 60 / under 75 / more), 1.8/2.2/2.5 kg
 *   (women under 45 / under 60 / more) +-10 %, basal metabolism 370 + 21.6 x standard lean mass +-10 %;
 * - levels as the screens read them: weight 1 偏瘦 (< 90 % of standard) 2 标准 (<= 110 %) 3, 4, 5 (<= 120 %,
 *   <= 130 %, more); BMI 1 < 18.5 <= 2 < 24 <= 3 < 28 <= 4; fat % and fat mass 1 below, 2 in the range, then
 *   3, 4, 5 (up to 5 and 10 points or 25 % and 50 % over it, more); water 1 low 2 normal 3 high; muscle,
 *   protein, bone, skeletal muscle 1 normal 2 low; basal metabolism 1 normal 2 low 3 high; visceral fat 1
 *   up to 6 (men) / 4 (women), 2 up to 4 more, 3 up to 9 more, 4 beyond;
 * - normal / warn / serious: the nine items in or out of their range (the extreme levels serious); score
 *   100 - 3 per warning - 6 per serious item - up to 20 for the distance from the standard weight, not
 *   below 40; ranking and percent among the latest scores of everyone measured; body age the age moved by
 *   half the fat points over the middle of the range; userDays the days since the person's first
 *   measurement, that day counted; lastWeight the one before; subtractWeight what was lost since the first
 *   (not below 0).
 * An empty page, day or home is refused with a message (the app shows it or its empty state). appsavemsg
 * keeps the BLE logs of the debug mode. */
package cn.sellazo.server;

import cn.sellazo.server.StubServer.ApiError;
import cn.sellazo.server.StubServer.Call;

import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static cn.sellazo.server.StubServer.array;
import static cn.sellazo.server.StubServer.map;

final class HealthApi {

    private HealthApi() {
    }

    static void register(StubServer s) {
        s.user("appaddEvaluatData", HealthApi::add);
        s.user("appqueryEvaluatHome", HealthApi::home);
        s.user("appqueryEvaluatInfo", HealthApi::info);
        s.user("appqueryEvaluatList", HealthApi::list);
        s.user("appqueryEvaluatOneDay", HealthApi::oneDay);
        s.user("appqueryEvaluatTrend", HealthApi::trend);
        s.user("appdeleteEvaluatData", HealthApi::delete);
        s.user("appqueryShareEvaluatList", HealthApi::share);
        s.user("appsavemsg", HealthApi::saveLog);
    }

    /** userId, subUserId, mWeight, mFat, mWater, mBone, mMuscle, mVisceralFat, mCalorie, mBmi -> EvaluatIntoBean. */
    static Object add(Call c) {
        c.own("userId");
        Store.Person p = person(c);
        Store.Measurement m = new Store.Measurement();
        m.userId = c.user.userId;
        m.personId = p.id;
        m.weight = number(c, "mWeight", "体重", 1, 300);
        m.fat = number(c, "mFat", "体脂率", 1, 80);
        m.water = number(c, "mWater", "水分", 1, 90);
        m.bone = number(c, "mBone", "骨量", 0, 20);
        m.muscle = number(c, "mMuscle", "肌肉", 0, 100);
        m.visceralFat = number(c, "mVisceralFat", "内脏脂肪", 0, 60);
        m.calorie = number(c, "mCalorie", "基础代谢", 0, 10000);
        m.bmi = number(c, "mBmi", "BMI", 1, 100);
        double heaviest = m.weight;
        for (Store.Measurement earlier : c.store.measurementsOf(p.id)) {
            heaviest = Math.max(heaviest, earlier.weight);
        }
        c.store.addMeasurement(m);
        List<Store.Measurement> all = c.store.measurementsOf(p.id);
        c.message = "保存成功";
        return map("DataId", m.id, "first", bean(c, all.get(0)), "now", bean(c, m),
                "subtractMaxWeight", one(heaviest - m.weight));
    }

    /** subUserId -> EvaluatBean of the person's latest measurement. */
    static Object home(Call c) {
        List<Store.Measurement> all = c.store.measurementsOf(person(c).id);
        if (all.isEmpty()) {
            throw new ApiError("400", "暂无评测数据");
        }
        c.message = "查询成功";
        return bean(c, all.get(all.size() - 1));
    }

    /** dataId, subUserId -> EvaluatBean. */
    static Object info(Call c) {
        c.message = "查询成功";
        return bean(c, measurement(c));
    }

    /** subUserId, page, pageSize -> EvaluatBeanArray, newest first. */
    static Object list(Call c) {
        List<Store.Measurement> all = c.store.measurementsOf(person(c).id);
        Collections.reverse(all);
        List<Store.Measurement> page = Store.page(all, c.param("page"), c.param("pageSize"));
        if (page.isEmpty()) {
            throw new ApiError("400", all.isEmpty() ? "暂无评测数据" : "暂无更多数据");
        }
        c.message = "查询成功";
        return beans(c, page);
    }

    /** subUserId, nowDate (yyyy-MM-dd) -> EvaluatBeanArray of that day, newest first. */
    static Object oneDay(Call c) {
        String day = date(c.require("nowDate", "日期")).toString();
        List<Store.Measurement> found = new ArrayList<>();
        for (Store.Measurement m : c.store.measurementsOf(person(c).id)) {
            if (m.createTime.startsWith(day)) {
                found.add(0, m);
            }
        }
        if (found.isEmpty()) {
            throw new ApiError("400", "当天没有测量数据");
        }
        c.message = "查询成功";
        return beans(c, found);
    }

    /** subUserId, startDate, endDate (yyyy-MM-dd, both included) -> EvaluatBeanArray, oldest first. */
    static Object trend(Call c) {
        LocalDate from = date(c.require("startDate", "开始日期")), to = date(c.require("endDate", "结束日期"));
        List<Store.Measurement> found = new ArrayList<>();
        for (Store.Measurement m : c.store.measurementsOf(person(c).id)) {
            LocalDate day = LocalDate.parse(m.createTime.substring(0, 10));
            if (!day.isBefore(from) && !day.isAfter(to)) {
                found.add(m);
            }
        }
        c.message = "查询成功";
        return beans(c, found);
    }

    /** subUserId, dataId -> the measurement is deleted. */
    static Object delete(Call c) {
        c.store.measurements.remove(measurement(c));
        c.message = "删除成功";
        return null;
    }

    /** subUserId -> ShareEvaluatBean: first and latest measurement, weight lost, days measured. */
    static Object share(Call c) {
        List<Store.Measurement> all = c.store.measurementsOf(person(c).id);
        Set<String> days = new LinkedHashSet<>();
        for (Store.Measurement m : all) {
            days.add(m.createTime.substring(0, 10));
        }
        c.message = "查询成功";
        if (all.isEmpty()) {
            return map("useDays", "0", "subtractWeight", "0.0");
        }
        Store.Measurement first = all.get(0), last = all.get(all.size() - 1);
        return map("first", bean(c, first), "last", bean(c, last), "useDays", String.valueOf(days.size()),
                "subtractWeight", one(Math.max(0, first.weight - last.weight)));
    }

    /** userId, message: a BLE log of the debug mode. */
    static Object saveLog(Call c) {
        c.own("userId");
        c.store.bleLogs.add(new String[]{Store.now(), c.user.userId, c.require("message", "日志")});
        c.message = "保存成功";
        return null;
    }

    /* ---------------------------------------------------------------- the report */

    /** The subUserId's person, who must be one of the logged-in account's. */
    private static Store.Person person(Call c) {
        Store.Person p = c.store.persons.get(c.require("subUserId", "用户"));
        if (p == null || !p.userId.equals(c.user.userId)) {
            throw new ApiError("400", "用户不存在");
        }
        return p;
    }

    private static Store.Measurement measurement(Call c) {
        Store.Person p = person(c);
        String id = c.require("dataId", "评测数据");
        for (Store.Measurement m : c.store.measurementsOf(p.id)) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        throw new ApiError("400", "评测数据不存在");
    }

    private static Map<String, Object> beans(Call c, List<Store.Measurement> list) {
        List<Object> out = new ArrayList<>();
        for (Store.Measurement m : list) {
            out.add(bean(c, m));
        }
        return array(out);
    }

    /** The EvaluatBean of a measurement. */
    static Map<String, Object> bean(Call c, Store.Measurement m) {
        Store.Person p = c.store.persons.get(m.personId);
        Report r = new Report(p, m);
        List<Store.Measurement> all = c.store.measurementsOf(m.personId);
        Store.Measurement first = all.isEmpty() ? m : all.get(0);
        int at = all.indexOf(m);
        double last = at > 0 ? all.get(at - 1).weight : m.weight;
        int higher = 0, others = 0;
        for (Store.Person q : c.store.persons.values()) {
            List<Store.Measurement> hers = c.store.measurementsOf(q.id);
            if (q != p && !hers.isEmpty()) {
                others++;
                double score = new Report(q, hers.get(hers.size() - 1)).score;
                higher += score > r.score ? 1 : 0;
            }
        }
        Map<String, Object> b = map("DataId", m.id, "userId", m.userId, "subUserId", m.personId,
                "createTime", m.createTime, "timeStamp", millis(m.createTime),
                "age", String.valueOf(r.age), "height", p.heigth,
                "weight", one(m.weight), "lastWeight", one(last), "bmi", one(m.bmi),
                "standardWeight", one(r.standard), "lbm", one(m.weight - r.fatWeight),
                "weightControl", one(m.weight - r.standard), "fatControl", one(r.fatWeight - r.standard * (r.fatMin + r.fatMax) / 2),
                "score", one(r.score), "normal", String.valueOf(r.normal), "warn", String.valueOf(r.warn),
                "serious", String.valueOf(r.serious), "ranking", String.valueOf(higher + 1),
                "percent", String.valueOf(others == 0 ? 100 : (others - higher) * 100 / others),
                "bodyAge", String.valueOf(r.bodyAge),
                "userDays", String.valueOf(ChronoUnit.DAYS.between(day(first), day(m)) + 1),
                "subtractWeight", one(Math.max(0, first.weight - m.weight)));
        b.put("fatPercentage", three(m.fat / 100));
        b.put("fatPercentageMin", three(r.fatMin));
        b.put("fatPercentageMax", three(r.fatMax));
        b.put("fatWeight", one(r.fatWeight));
        b.put("fatWeightMin", one(r.standard * r.fatMin));
        b.put("fatWeightMax", one(r.standard * r.fatMax));
        b.put("waterPercentage", three(m.water / 100));
        b.put("waterWeight", one(r.waterWeight));
        b.put("waterWeightMin", one(r.standard * r.waterMin));
        b.put("waterWeightMax", one(r.standard * r.waterMax));
        b.put("muscleWeight", one(r.muscleWeight));
        b.put("muscleWeightMin", one(r.leanMin * 0.95));
        b.put("muscleWeightMax", one(r.leanMax * 0.95));
        b.put("boneMuscleWeight", one(r.muscleWeight * 0.52));
        b.put("boneMuscleWeightMin", one(r.leanMin * 0.95 * 0.52));
        b.put("boneMuscleWeightMax", one(r.leanMax * 0.95 * 0.52));
        b.put("proteinWeight", one(r.proteinWeight));
        b.put("proteinWeightMin", one(r.standard * 0.16));
        b.put("proteinWeightMax", one(r.standard * 0.20));
        b.put("boneWeight", one(m.bone));
        b.put("boneWeightMin", one(r.bone * 0.9));
        b.put("boneWeightMax", one(r.bone * 1.1));
        b.put("bmr", String.valueOf(Math.round(m.calorie)));
        b.put("bmrMin", String.valueOf(Math.round(r.bmr * 0.9)));
        b.put("bmrMax", String.valueOf(Math.round(r.bmr * 1.1)));
        b.put("visceralFatPercentage", one(m.visceralFat));
        b.put("weightLevel", r.weightLevel);
        b.put("bmiLevel", r.bmiLevel);
        b.put("fatPercentageLevel", r.fatLevel);
        b.put("fatWeightLevel", r.fatWeightLevel);
        b.put("waterLevel", r.waterLevel);
        b.put("muscleLevel", r.muscleLevel);
        b.put("boneMuscleLevel", r.boneMuscleLevel);
        b.put("proteinLevel", r.proteinLevel);
        b.put("boneLevel", r.boneLevel);
        b.put("bmrLevel", r.bmrLevel);
        b.put("visceralFatPercentageLevel", r.visceralLevel);
        return b;
    }

    /** What a measurement says about its person: standard values, levels, counts and score. */
    private static class Report {
        final boolean man;
        final int age, bodyAge;
        final double standard, fatMin, fatMax, waterMin, waterMax, leanMin, leanMax, bone, bmr, score;
        final double fatWeight, waterWeight, muscleWeight, proteinWeight;
        final String weightLevel, bmiLevel, fatLevel, fatWeightLevel, waterLevel, muscleLevel, boneMuscleLevel,
                proteinLevel, boneLevel, bmrLevel, visceralLevel;
        int normal, warn, serious;

        Report(Store.Person p, Store.Measurement m) {
            man = "1".equals(p.sex);
            age = age(p.birthday);
            double h = Store.parseInt(p.heigth, 160) / 100.0, w = m.weight;
            standard = 22 * h * h;
            fatMin = man ? 0.10 : 0.18;
            fatMax = man ? 0.20 : 0.28;
            waterMin = man ? 0.55 : 0.45;
            waterMax = man ? 0.65 : 0.60;
            leanMin = standard * (1 - fatMax);
            leanMax = standard * (1 - fatMin);
            bone = man ? (w < 60 ? 2.5 : w < 75 ? 2.9 : 3.2) : (w < 45 ? 1.8 : w < 60 ? 2.2 : 2.5);
            bmr = 370 + 21.6 * standard * (1 - (fatMin + fatMax) / 2);
            fatWeight = w * m.fat / 100;
            waterWeight = w * m.water / 100;
            muscleWeight = w * m.muscle / 100;
            proteinWeight = Math.max(0, w * (m.muscle - m.water) / 100);

            double ratio = w / standard, fat = m.fat / 100, visceralMax = man ? 6 : 4;
            weightLevel = ratio < 0.9 ? "1" : ratio <= 1.1 ? "2" : ratio <= 1.2 ? "3" : ratio <= 1.3 ? "4" : "5";
            bmiLevel = m.bmi < 18.5 ? "1" : m.bmi < 24 ? "2" : m.bmi < 28 ? "3" : "4";
            fatLevel = fat < fatMin ? "1" : fat <= fatMax ? "2" : fat <= fatMax + 0.05 ? "3" : fat <= fatMax + 0.10 ? "4" : "5";
            double fwMin = standard * fatMin, fwMax = standard * fatMax;
            fatWeightLevel = fatWeight < fwMin ? "1" : fatWeight <= fwMax ? "2" : fatWeight <= fwMax * 1.25 ? "3"
                    : fatWeight <= fwMax * 1.5 ? "4" : "5";
            double water = m.water / 100;
            waterLevel = water < waterMin ? "1" : water <= waterMax ? "2" : "3";
            muscleLevel = muscleWeight >= leanMin * 0.95 ? "1" : "2";
            boneMuscleLevel = muscleWeight * 0.52 >= leanMin * 0.95 * 0.52 ? "1" : "2";
            proteinLevel = proteinWeight >= standard * 0.16 ? "1" : "2";
            boneLevel = m.bone >= bone * 0.9 ? "1" : "2";
            bmrLevel = m.calorie < bmr * 0.9 ? "2" : m.calorie > bmr * 1.1 ? "3" : "1";
            double v = m.visceralFat;
            visceralLevel = v <= visceralMax ? "1" : v <= visceralMax + 4 ? "2" : v <= visceralMax + 9 ? "3" : "4";

            count(fatLevel, "2", "1", "3");
            count(fatWeightLevel, "2", "1", "3");
            count(visceralLevel, "1", "2", "2");
            count(muscleLevel, "1", "2", "2");
            count(proteinLevel, "1", "2", "2");
            count(boneLevel, "1", "2", "2");
            count(bmiLevel, "2", "1", "3");
            count(boneMuscleLevel, "1", "2", "2");
            count(waterLevel, "2", "1", "3");
            score = Math.max(40, 100 - 3 * warn - 6 * serious - Math.min(20, Math.abs(ratio - 1) * 50));
            bodyAge = Math.max(1, age + (int) Math.round((fat - (fatMin + fatMax) / 2) * 100 / 2));
        }

        /** The item is normal at its normal level, a warning at either of the two levels next to it, else serious. */
        private void count(String level, String ok, String low, String high) {
            if (level.equals(ok)) {
                normal++;
            } else if (level.equals(low) || level.equals(high)) {
                warn++;
            } else {
                serious++;
            }
        }
    }

    /* ---------------------------------------------------------------- helpers */

    static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static long millis(String time) {
        return java.sql.Timestamp.valueOf(time).getTime();
    }

    private static LocalDate day(Store.Measurement m) {
        return LocalDate.parse(m.createTime.substring(0, 10));
    }

    private static LocalDate date(String value) {
        try {
            return LocalDate.parse(value);
        } catch (RuntimeException e) {
            throw new ApiError("400", "日期格式错误");
        }
    }

    private static double number(Call c, String name, String label, double min, double max) {
        try {
            double v = Double.parseDouble(c.require(name, label));
            if (v >= min && v <= max) {
                return v;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ApiError("400", label + "数据错误");
    }

    private static String one(double v) {
        return String.format(Locale.US, "%.1f", v);
    }

    private static String three(double v) {
        return String.format(Locale.US, "%.3f", v);
    }
}
