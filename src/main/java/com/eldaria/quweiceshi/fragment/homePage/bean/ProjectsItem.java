/*
 * Serializable bean holding one project entry's text, prices, images and an optional native
 * express ad, each behind a plain getter and setter with no checks. ProjectsAdapter reads its
 * name, main image and intro images, and ObjData and Projects hold instances of it. Setters store
 * values exactly as given, so every field accepts null.
 */
package com.eldaria.quweiceshi.fragment.homePage.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.io.Serializable;

public class ProjectsItem implements Serializable{

    private String guid;

    private String name;

    private String shortIntro;

    private String intro;

    private String imgProjectLogo;

    private String testPrice;

    private String reportPrice;

    /**
     * An Integer here, unlike the String field of the same name in Projects.ProjectsItem1.
     */
    private Integer questionNum;

    private Boolean needFamilyType;

    private String testerNum;

    /**
     * id and isFree start at 0, so a newly built instance reports 0 for both until they are set;
     * every other field starts null.
     */
    private Integer id = 0;

    private String imgProjectMain;

    private String consult;

    private String[] imgIntro;

    /**
     * Typed as Object, so any value can be stored; for serialization the value must be
     * serializable or null.
     */
    private Object  attArgs;
    private Integer isFree = 0;
    /**
     * Serializing this bean also serializes the ad object, so the ad must be serializable or left
     * null.
     */
    private TTNativeExpressAd nativeExpressAd;

    public TTNativeExpressAd getNativeExpressAd() {
        return nativeExpressAd;
    }

    public void setNativeExpressAd(TTNativeExpressAd nativeExpressAd) {
        this.nativeExpressAd = nativeExpressAd;
    }

    public String getTestPrice() {
        return testPrice;
    }

    public void setTestPrice(String testPrice) {
        this.testPrice = testPrice;
    }

    public String getReportPrice() {
        return reportPrice;
    }

    public void setReportPrice(String reportPrice) {
        this.reportPrice = reportPrice;
    }

    public Boolean getNeedFamilyType() {
        return needFamilyType;
    }

    public void setNeedFamilyType(Boolean needFamilyType) {
        this.needFamilyType = needFamilyType;
    }

    public Object getAttArgs() {
        return attArgs;
    }

    public void setAttArgs(Object attArgs) {
        this.attArgs = attArgs;
    }

    public String getImgProjectMain() {
        return imgProjectMain;
    }

    public void setImgProjectMain(String imgProjectMain) {
        this.imgProjectMain = imgProjectMain;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgProjectLogo() {
        return imgProjectLogo;
    }

    public void setImgProjectLogo(String imgProjectLogo) {
        this.imgProjectLogo = imgProjectLogo;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getTesterNum() {
        return testerNum;
    }

    public void setTesterNum(String testerNum) {
        this.testerNum = testerNum;
    }

    public Integer getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(Integer questionNum) {
        this.questionNum = questionNum;
    }

    /**
     * Returns the array itself; ProjectsAdapter checks it for null before reading its length.
     */
    public String[] getImgIntro() {
        return imgIntro;
    }

    public void setImgIntro(String[] imgIntro) {
        this.imgIntro = imgIntro;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getConsult() {
        return consult;
    }

    public void setConsult(String consult) {
        this.consult = consult;
    }

    public String getAdvTime() {
        return advTime;
    }

    public void setAdvTime(String advTime) {
        this.advTime = advTime;
    }

    /**
     * Declared after the accessors that use it, which Java allows; it starts null like the other
     * unset fields.
     */
    private String advTime;
}
