/*
 * Serializable container for a list of ProjectsItem entries, plus a nested ProjectsItem1 bean that
 * repeats ProjectsItem's fields with some type changes: questionNum and attArgs are Strings here.
 * Every nested member is a plain final getter or setter with no checks, so each value, null
 * included, is stored as given. Serializing an instance works only if every field value it holds
 * is itself serializable.
 */
package com.eldaria.quweiceshi.fragment.homePage.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.io.Serializable;
import java.util.List;

public final class Projects implements Serializable {

    /**
     * Null until setProjects is called; getProjects returns this same list, so changes made
     * through it show in the holder.
     */
    private List<ProjectsItem> projects;

    public List<ProjectsItem> getProjects() {
        return projects;
    }

    public final void setProjects(List<ProjectsItem> projects) {
        this.projects = projects;
    }

    /**
     * Static nested, so it can be created without an outer Projects instance through its public
     * no-argument constructor.
     */
    public static class ProjectsItem1 implements Serializable {

        private String guid;

        private String name;

        private String shortIntro;

        private String intro;

        private String imgProjectLogo;

        private String testPrice;

        private String reportPrice;

        /**
         * A String here, whereas ProjectsItem stores questionNum as an Integer, so values moved
         * between the two need converting.
         */
        private String questionNum;

        /**
         * Boxed Boolean, so it can be null as well as true or false; unboxing a null into a
         * boolean throws NullPointerException.
         */
        private Boolean needFamilyType;

        private String testerNum;

        /**
         * Starts at 0 rather than null, so a new instance reports id 0 until setId is called;
         * setId(null) can still make it null.
         */
        private Integer id = 0;

        private String imgProjectMain;

        private String consult;

        private String[] imgIntro;
        /**
         * Serializing an instance also serializes this object, so it must be serializable or left
         * null.
         */
        private TTNativeExpressAd nativeExpressAd;
        private String advTime;

        private String attArgs;

        /**
         * Starts at 0; it is read through isFree() and written through setFree, which both use
         * Integer, not boolean.
         */
        private Integer isFree = 0;

        public final String getTestPrice() {
            return this.testPrice;
        }

        public final void setTestPrice(String testPrice) {
            this.testPrice = testPrice;
        }

        public final String getReportPrice() {
            return this.reportPrice;
        }

        public final void setReportPrice(String reportPrice) {
            this.reportPrice = reportPrice;
        }

        public final Boolean getNeedFamilyType() {
            return this.needFamilyType;
        }

        public final void setNeedFamilyType(Boolean needFamilyType) {
            this.needFamilyType = needFamilyType;
        }

        public final String getAttArgs() {
            return this.attArgs;
        }

        public final void setAttArgs(String attArgs) {
            this.attArgs = attArgs;
        }


        public final String getImgProjectMain() {
            return this.imgProjectMain;
        }

        public final void setImgProjectMain(String imgProjectMain) {
            this.imgProjectMain = imgProjectMain;
        }

        public final String getIntro() {
            return this.intro;
        }

        public final void setIntro(String intro) {
            this.intro = intro;
        }

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getImgProjectLogo() {
            return this.imgProjectLogo;
        }

        public final void setImgProjectLogo(String imgProjectLogo) {
            this.imgProjectLogo = imgProjectLogo;
        }

        public final Integer getId() {
            return this.id;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final String getShortIntro() {
            return this.shortIntro;
        }

        public final void setShortIntro(String shortIntro) {
            this.shortIntro = shortIntro;
        }

        public final String getTesterNum() {
            return this.testerNum;
        }

        public final void setTesterNum(String testerNum) {
            this.testerNum = testerNum;
        }

        public final String getQuestionNum() {
            return this.questionNum;
        }

        public final void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

        /**
         * Returns the stored array itself, so writing into it changes this bean's contents.
         */
        public final String[] getImgIntro() {
            return this.imgIntro;
        }

        public final void setImgIntro(String[] imgIntro) {
            this.imgIntro = imgIntro;
        }

        public final TTNativeExpressAd getNativeExpressAd() {
            return this.nativeExpressAd;
        }

        public final void setNativeExpressAd(TTNativeExpressAd nativeExpressAd) {
            this.nativeExpressAd = nativeExpressAd;
        }

        /**
         * Despite the is prefix, this returns the Integer value, so callers compare it with a
         * number instead of testing a flag.
         */
        public final Integer isFree() {
            return this.isFree;
        }

        public final void setFree(Integer isFree) {
            this.isFree = isFree;
        }

        public final String getGuid() {
            return this.guid;
        }

        public final void setGuid(String guid) {
            this.guid = guid;
        }

        public final String getConsult() {
            return this.consult;
        }

        public final void setConsult(String consult) {
            this.consult = consult;
        }

        public final String getAdvTime() {
            return this.advTime;
        }

        public final void setAdvTime(String advTime) {
            this.advTime = advTime;
        }

        /**
         * Leaves every field null except id and isFree, which start at 0.
         */
        public ProjectsItem1() {
        }
    }
}
