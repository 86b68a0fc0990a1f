/*
 * Collects the server endpoints, each built by appending a path to server when the class is
 * initialised; server comes from the quweiceshi.server system property, or the built-in address
 * when the property is unset.
 */
package com.eldaria.quweiceshi.okhttp;

public class Constants {
    /**
     * Reassigning server later does not change the other urls, which were built from its first
     * value.
     */
    public static String server = System.getProperty("quweiceshi.server", "http://203.0.113.10:6987");
    public static String url = server + "/download.html";
    public static String typelist = server + "/typelist";
    public static String detlist = server + "/detlist";
    public static String projectList = server + "/projectList";
    public static String projectDetail = server + "/projectDetail";
    public static String questionList = server + "/questionList";
    public static String questionAnswer = server + "/questionAnswer";
    public static String reportHtml = server + "/reportHtml";
    public static String detail = server + "/detail";
    public static String GetReportHtml = server + "/GetReportHtml";
    public static String audiolist = server + "/audiolist";
    public static String bcont = server + "/bcont";
    public static String apiv2 = server + "/apiv2";
    public static String login = server + "/login";
    public static String mobileLogin = server + "/mobileLogin";
    public static String setPassword = server + "/setPassword";
    public static String ForgetPassword = server + "/ForgetPassword";
    public static String gexihuaAppid = "YOUR_GEXIHUA_APPID";
    public static String gexihuaKEY = "YOUR_GEXIHUA_KEY";
    /**
     * Not assigned here, so it starts at 0.
     */
    public static int MoreType;
}
