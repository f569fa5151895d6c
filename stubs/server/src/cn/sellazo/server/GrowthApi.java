/* Local stand-in for the app's backend server: the tasks of the growth system, written from the app's
 * callers (MainPresenter, ShopDialogs.showTaskRuleDialog, CommunityAppEngineImpl, the share listeners):
 * the sign-in ladder of the seed (signIn: the points of day 1..n) as TaskRuleArray, task 1 (sign in
 * today), which adds that day's points to the account, and the other tasks of the seed (tasks: taskId,
 * name, integral, perDay), each paying its points as many times a day as its rule allows; for PointsApi,
 * the task rows of the growth system and the points paid today. */
package cn.sellazo.server;

import cn.sellazo.server.StubServer.ApiError;
import cn.sellazo.server.StubServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static cn.sellazo.server.StubServer.map;

final class GrowthApi {

    private GrowthApi() {
    }

    static void register(StubServer s) {
        s.user("appintegralqueryTaskRule", GrowthApi::taskRules);
        s.user("appgrowthsystemgainPoints", GrowthApi::gainPoints);
    }

    /** Days signed in the current run: the run breaks when yesterday was missed. */
    static int streak(Store.Account a) {
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();
        return today.equals(a.lastSignIn) || yesterday.equals(a.lastSignIn) ? a.signStreak : 0;
    }

    /** userId -> TaskRuleArray: one row a day (days, integral, status "1" = signed), todaySuccess on each. */
    static Object taskRules(Call c) {
        Store.Account a = c.user;
        JsonArray ladder = c.store.seed.getAsJsonArray("signIn");
        boolean signedToday = LocalDate.now().toString().equals(a.lastSignIn);
        int done = streak(a);
        if (done == ladder.size() && !signedToday) {
            done = 0;   // a full run ended yesterday: today starts a new one
        }
        String today = signedToday ? "1" : "0";
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < ladder.size(); i++) {
            rows.add(map("days", String.valueOf(i + 1), "integral", ladder.get(i).getAsString(),
                    "status", i < done ? "1" : "0", "todaySuccess", today));
        }
        c.message = "查询成功";
        return map("array", rows);
    }

    /** userId, taskId -> GetIntegralBean (integral gained). Task 1: sign in once a day. */
    static Object gainPoints(Call c) {
        Store.Account a = c.user;
        String taskId = c.require("taskId", "任务");
        String today = LocalDate.now().toString();
        if (!"1".equals(taskId)) {
            return task(c, taskId, today);
        }
        if (today.equals(a.lastSignIn)) {
            throw new ApiError("400", "今天已经签到过了");
        }
        JsonArray ladder = c.store.seed.getAsJsonArray("signIn");
        a.signStreak = streak(a) % ladder.size() + 1;
        a.lastSignIn = today;
        int points = ladder.get(a.signStreak - 1).getAsInt();
        a.integral += points;
        c.message = "签到成功";
        return map("integral", String.valueOf(points));
    }

    /** The points the account's tasks paid today: today's sign-in and the payments of the other tasks. */
    static int todayPoints(Store store, Store.Account a) {
        String today = LocalDate.now().toString();
        int points = today.equals(a.lastSignIn) ? store.seed.getAsJsonArray("signIn").get(a.signStreak - 1).getAsInt() : 0;
        for (JsonElement e : store.seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            points += today.equals(a.taskDay) ? a.tasksToday.getOrDefault(t.get("taskId").getAsString(), 0) * t.get("integral").getAsInt() : 0;
        }
        return points;
    }

    /**
     * The growth system's task rows (GrowthSystemQueryAllTaskArry): the sign-in with the points it gives
     * today, then the seed's tasks; success "1" once today's count reaches the rule's.
     */
    static List<Object> tasks(Store store, Store.Account a) {
        String today = LocalDate.now().toString();
        JsonArray ladder = store.seed.getAsJsonArray("signIn");
        boolean signed = today.equals(a.lastSignIn);
        List<Object> rows = new ArrayList<>();
        rows.add(map("id", "1", "taskName", "每日签到", "picture", "", "topTimes", "1", "success", signed ? "1" : "0",
                "integral", ladder.get(signed ? a.signStreak - 1 : streak(a) % ladder.size()).getAsString()));
        for (JsonElement e : store.seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            int done = today.equals(a.taskDay) ? a.tasksToday.getOrDefault(t.get("taskId").getAsString(), 0) : 0;
            rows.add(map("id", t.get("taskId").getAsString(), "taskName", t.get("name").getAsString(), "picture", "",
                    "integral", t.get("integral").getAsString(), "topTimes", t.get("perDay").getAsString(),
                    "success", done >= t.get("perDay").getAsInt() ? "1" : "0"));
        }
        return rows;
    }

    /** A task other than the sign-in: its points, while today's count is under its rule's perDay. */
    private static Object task(Call c, String taskId, String today) {
        for (JsonElement e : c.store.seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (taskId.equals(t.get("taskId").getAsString())) {
                Store.Account a = c.user;
                if (!today.equals(a.taskDay)) {
                    a.taskDay = today;
                    a.tasksToday.clear();
                }
                int done = a.tasksToday.getOrDefault(taskId, 0);
                if (done >= t.get("perDay").getAsInt()) {
                    throw new ApiError("400", "今天" + t.get("name").getAsString() + "的积分已领完");
                }
                a.tasksToday.put(taskId, done + 1);
                int points = t.get("integral").getAsInt();
                a.integral += points;
                c.message = t.get("name").getAsString() + "，获得" + points + "积分";
                return map("integral", String.valueOf(points));
            }
        }
        throw new ApiError("400", "任务不存在");
    }
}
