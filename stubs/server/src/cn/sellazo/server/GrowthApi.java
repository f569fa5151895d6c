/* Local stand-in for the app's backend server: the daily sign-in task of the growth system, written from
 * the app's callers (MainPresenter, ShopDialogs.showTaskRuleDialog, CommunityAppEngineImpl): the sign-in
 * ladder of the seed (signIn: the points of day 1..n) as TaskRuleArray, and task 1 (sign in today),
 * which adds that day's points to the account. */
package cn.sellazo.server;

import cn.sellazo.server.StubServer.ApiError;
import cn.sellazo.server.StubServer.Call;

import com.google.gson.JsonArray;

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
    private static int streak(Store.Account a) {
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
        if (!"1".equals(c.require("taskId", "任务"))) {
            throw new ApiError("400", "任务不存在");
        }
        String today = LocalDate.now().toString();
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
}
