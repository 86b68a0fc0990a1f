/*
 * Central screen navigation. Each static method takes the current Activity, builds an explicit
 * Intent to one target screen, puts any arguments in as extras under fixed string keys, and starts
 * the screen from that Activity. No state is kept between calls, so the methods can be called in
 * any order. Only the home method changes task behaviour; the others open the new screen on top of
 * the caller's task. Receivers must read the extras with the same keys and types used here.
 */
package com.eldaria.quweiceshi.base;

import android.app.Activity;
import android.content.Intent;

import com.example.myapplication.detail.DetailActivity;
import com.eldaria.quweiceshi.commom.audio.orderDetail.OrderDetailActivity;
import com.eldaria.quweiceshi.commom.classify.calmDown.CalmDownActivity;
import com.eldaria.quweiceshi.commom.download.DownloadActivity;
import com.eldaria.quweiceshi.commom.homePage.classifyList.ClassifyListActivity;
import com.eldaria.quweiceshi.commom.homePage.projectItem.ProjectItemActivity;
import com.eldaria.quweiceshi.commom.homePage.projectItem.ReportActivity;
import com.eldaria.quweiceshi.commom.homePage.projectItem.bean.ReportDetail;
import com.eldaria.quweiceshi.commom.homePage.projects.ProjectsActivity;
import com.eldaria.quweiceshi.commom.homePage.search.SearchActivity;
import com.eldaria.quweiceshi.commom.homePage.searchCommodity.SearchCommodityActivity;
import com.eldaria.quweiceshi.commom.myHome.collection.CollectionActivity;
import com.eldaria.quweiceshi.commom.myHome.customerService.CustomerServiceActivity;
import com.eldaria.quweiceshi.commom.myHome.personal.PersonalActivity;
import com.eldaria.quweiceshi.commom.myHome.serviceAgreement.ServiceAgreementActivity;
import com.eldaria.quweiceshi.commom.myHome.setting.SettingActivity;
import com.eldaria.quweiceshi.commom.myHome.setting.bean.CouponBean;
import com.eldaria.quweiceshi.commom.myHome.update.FollowedActivity;
import com.eldaria.quweiceshi.fragment.homePage.bean.BannerBean;
import com.eldaria.quweiceshi.fragment.homePage.bean.ProjectsItem;
import com.eldaria.quweiceshi.login.activity.findPassword.FindPasswordActivity;
import com.eldaria.quweiceshi.login.activity.setPassword.SetPasswordActivity;
import com.eldaria.quweiceshi.main.HomeActivity;

/**
 * 页面跳转控制类
 */

public class BaseStart {

    //首页
    public static void MainActivity(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        //清除任务栈中其上的界面后打开首页
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Because FLAG_ACTIVITY_CLEAR_TASK is set together with FLAG_ACTIVITY_NEW_TASK, every
        // activity already in the task is finished first. HomeActivity then starts as the only
        // screen in the task, and Back from it leaves the app.
        activity.startActivity(intent);
    }

    //设置密码
    public static void SetPassword(Activity activity) {
        Intent intent = new Intent(activity, SetPasswordActivity.class);
        activity.startActivity(intent);
    }

    //下载界面
    public static void DownloadActivity(Activity activity) {
        Intent intent = new Intent(activity, DownloadActivity.class);
        activity.startActivity(intent);
    }

    //    分类列表
    public static void ClassifyListActivity(Activity activity, int typeId) {
        Intent intent = new Intent(activity, ClassifyListActivity.class);
        // Extra keys are plain string literals shared with the receiving screen, so renaming one
        // here needs the same change where it is read.
        intent.putExtra("typeId", typeId);
        activity.startActivity(intent);
    }

    //检测项目
    public static void ProjectsActivity(Activity activity) {
        Intent intent = new Intent(activity, ProjectsActivity.class);
        activity.startActivity(intent);
    }

    //找回密码
    public static void FindPasswordActivity(Activity activity) {
        Intent intent = new Intent(activity, FindPasswordActivity.class);
        activity.startActivity(intent);
    }

    //搜索界面
    public static void SearchActivity(Activity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }

    //查看报告
    public static void ReportActivity(Activity activity, ReportDetail reportDetail) {
        Intent intent = new Intent(activity, ReportActivity.class);
        // The same "bean" key carries a different type in four helpers (ReportDetail, CouponBean,
        // BannerBean, ProjectsItem), so each receiver must read it as its own type.
        intent.putExtra("bean", reportDetail);
        activity.startActivity(intent);
    }

    //冷静
    public static void CalmDownActivity(Activity activity, Long startTime, Long endTime) {
        Intent intent = new Intent(activity, CalmDownActivity.class);
        // Boxed Long arguments bind to the putExtra(String, Serializable) overload, so a null time
        // is stored as null instead of failing on unboxing.
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
    }

//    我的界面

    //个人信息
    public static void PersonalActivity(Activity activity) {
        Intent intent = new Intent(activity, PersonalActivity.class);
        activity.startActivity(intent);
    }

    //我的关注
    public static void FollowedActivity(Activity activity) {
        Intent intent = new Intent(activity, FollowedActivity.class);
        activity.startActivity(intent);
    }

    //我的收藏
    public static void CollectionActivity(Activity activity) {
        Intent intent = new Intent(activity, CollectionActivity.class);
        activity.startActivity(intent);
    }

    //代金券
    public static void CouponActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    //客服
    public static void CustomerServiceActivity(Activity activity) {
        Intent intent = new Intent(activity, CustomerServiceActivity.class);
        activity.startActivity(intent);
    }

    //服务协议
    public static void ServiceAgreementActivity(Activity activity, CouponBean couponBean) {
        Intent intent = new Intent(activity, ServiceAgreementActivity.class);
        // The CouponBean goes under the shared "bean" key, the same key the report, detail and
        // project item screens use for their own types.
        intent.putExtra("bean", couponBean);
        activity.startActivity(intent);
    }


    //DetailActivity 页
    public static void DetailActivity(Activity activity, BannerBean bean) {
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    //ProjectItemActivity 页
    public static void ProjectItemActivity(Activity activity, ProjectsItem bean) {
        Intent intent = new Intent(activity, ProjectItemActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    //订单详情
    public static void OrderDetailActivity(Activity activity) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        activity.startActivity(intent);
    }

    //开屏页
    public static void Activity(Activity activity, Class c, int flag) {
        String codeId = "YOUR_SPLASH_CODE_ID";//开屏广告代码位Id

        // The target screen comes from c, while the three extras carry the same fixed values on
        // every call.
        Intent intent = new Intent(activity, c);
        intent.putExtra("splash_rit", codeId);
        intent.putExtra("is_express", false);
        intent.putExtra("is_half_size", false);
        activity.startActivity(intent);
    }

    //    商品搜索
    public static void SearchCommodityActivity(Activity activity) {
        Intent intent = new Intent(activity, SearchCommodityActivity.class);
        activity.startActivity(intent);
    }

}
