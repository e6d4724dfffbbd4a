/*
 * Registers seventeen Activity screens of the "deer" route group in a path-to-metadata map
 * supplied by the ARouter framework. loadInto receives that atlas map and puts one RouteMeta per
 * path, each built for an Activity class under the group name "deer". The root table in
 * ARouter$$Root$$app maps "deer" to this class, so the group string used here must stay equal to
 * that key.
 */
package com.alibaba.android.arouter.routes;

import static com.alibaba.android.arouter.facade.enums.RouteType.ACTIVITY;
import static com.alibaba.android.arouter.facade.model.RouteMeta.build;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnolio.doctor.business.followup.activity.FollowUpListActivity;
import com.evnolio.doctor.business.followup.activity.FollowUpTabActivity;
import com.evnolio.doctor.business.goods.activity.GoodsListActivity;
import com.evnolio.doctor.business.login.activity.LoginActivity;
import com.evnolio.doctor.business.main.activity.MainActivity;
import com.evnolio.doctor.business.main.activity.WebActivity;
import com.evnolio.doctor.business.my.activity.EditPwdActivity;
import com.evnolio.doctor.business.my.activity.GoodAtActivity;
import com.evnolio.doctor.business.my.activity.PrivacyActivity;
import com.evnolio.doctor.business.my.activity.ResumeActivity;
import com.evnolio.doctor.business.my.activity.UserServiceActivity;
import com.evnolio.doctor.business.resident.activity.HealthRecordsActivity;
import com.evnolio.doctor.business.resident.activity.InputTempActivity;
import com.evnolio.doctor.business.resident.activity.RecondHistoryActivity;
import com.evnolio.doctor.business.resident.activity.RecondInputActivity;
import com.evnolio.doctor.business.resident.activity.RecondReportActivity;
import com.evnolio.doctor.business.resident.activity.ResidentSearchActivity;

import java.util.Map;

public class ARouter$$Group$$deer implements IRouteGroup {


  /**
   * Entries are added with Map.put, so a path already present in the atlas is replaced by the
   * entry built here.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each map key is repeated as the path argument of build and must match it exactly. Every call
    // passes null for parameter types, -1 as priority and Integer.MIN_VALUE (-2147483648) as the
    // extra value.
    atlas
        .put("/deer/followup/recond_list", build(ACTIVITY, FollowUpListActivity.class, "/deer/followup/recond_list", "deer", null,
            -1,
            -2147483648));

    atlas.put("/deer/followup/recond_tab",
        build(ACTIVITY, FollowUpTabActivity.class, "/deer/followup/recond_tab", "deer", null, -1,
            -2147483648));
    atlas
        .put("/deer/goods/list", build(ACTIVITY, GoodsListActivity.class, "/deer/goods/list", "deer",
            null, -1,
            -2147483648));
    // Paths need not share a depth: "/deer/login" has one segment after the group, while
    // "/deer/my/edit_pwd" has two.
    atlas.put("/deer/login", build(ACTIVITY, LoginActivity.class, "/deer/login", "deer", null, -1,
        -2147483648));
    // "/deer/main" and "/deer/main/web" are separate keys, and map lookup uses the whole string,
    // so the shorter path never matches the longer one.
    atlas.put("/deer/main", build(ACTIVITY, MainActivity.class, "/deer/main", "deer", null, -1, -2147483648));
    atlas
        .put("/deer/main/web", build(ACTIVITY, WebActivity.class, "/deer/main/web", "deer", null, -1,
            -2147483648));

    atlas
        .put("/deer/my/edit_pwd", build(ACTIVITY, EditPwdActivity.class, "/deer/my/edit_pwd", "deer",
            null, -1,
            -2147483648));
    atlas
        .put("/deer/my/good_at", build(ACTIVITY, GoodAtActivity.class, "/deer/my/good_at", "deer",
            null, -1,
            -2147483648));
    // Callers navigate by this path string, and its privacy_policy segment differs from the class
    // name PrivacyActivity.
    atlas
        .put("/deer/my/privacy_policy", build(ACTIVITY, PrivacyActivity.class, "/deer/my/privacy_policy", "deer",
            null, -1, -2147483648));
    atlas
        .put("/deer/my/resume", build(ACTIVITY, ResumeActivity.class, "/deer/my/resume", "deer",
            null, -1,
            -2147483648));

    atlas
        .put("/deer/my/user_service",
            build(ACTIVITY, UserServiceActivity.class, "/deer/my/user_service", "deer", null,
                -1,
                -2147483648));

    atlas
        .put("/deer/resident/health_reconds",
            build(ACTIVITY, HealthRecordsActivity.class, "/deer/resident/health_reconds", "deer",
                null,
                -1, -2147483648));
    atlas
        .put("/deer/resident/input_temperature",
            build(ACTIVITY, InputTempActivity.class, "/deer/resident/input_temperature", "deer",
                null,
                -1, -2147483648));
    atlas
        .put("/deer/resident/recond_history",
            build(ACTIVITY, RecondHistoryActivity.class, "/deer/resident/recond_history", "deer",
                null,
                -1, -2147483648));
    atlas
        .put("/deer/resident/recond_input",
            build(ACTIVITY, RecondInputActivity.class, "/deer/resident/recond_input", "deer",
                null,
                -1,
                -2147483648));
    atlas
        .put("/deer/resident/recond_report",
            build(ACTIVITY, RecondReportActivity.class, "/deer/resident/recond_report", "deer",
                null,
                -1, -2147483648));
    // A new screen needs another put with the same string as key and path, and that key must be
    // unused, since a repeated key silently replaces the earlier entry.
    atlas
        .put("/deer/resident/search",
            build(ACTIVITY, ResidentSearchActivity.class, "/deer/resident/search", "deer",
                null,
                -1, -2147483648));
  }
}
