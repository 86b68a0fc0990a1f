/*
 * Gson bean that serves as both the report request body and its reply. DetailPresenter serializes
 * a DetailBean whose Result carries the question and answer list, MasterID, RealTest and
 * UserOpenID, then parses the reply into another DetailBean and reads the HTML from d.
 */
package com.eldaria.quweiceshi.commom.homePage.detail.bean;

import java.util.List;

public class DetailBean  {
    /**
     * Holds the report HTML that DetailPresenter reads after parsing the reply.
     */
    String d;
    Result result;

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Gson maps field names straight to JSON keys, so the capitalised names such as QAList and
     * MasterID must stay exactly as written.
     */
    public static class Result {
        List<QAList> QAList;
        String MasterID;
        /**
         * Gson builds Result through its implicit no-arg constructor, so this stays true when the
         * JSON omits RealTest, and it is sent as true unless set.
         */
        Boolean RealTest = true;
        String UserOpenID;

        public List<DetailBean.QAList> getQAList() {
            return QAList;
        }

        public void setQAList(List<DetailBean.QAList> qAList) {
            QAList = qAList;
        }

        public String getMasterID() {
            return MasterID;
        }

        public void setMasterID(String masterID) {
            MasterID = masterID;
        }

        public Boolean getRealTest() {
            return RealTest;
        }

        public void setRealTest(Boolean realTest) {
            RealTest = realTest;
        }

        public String getUserOpenID() {
            return UserOpenID;
        }

        public void setUserOpenID(String userOpenID) {
            UserOpenID = userOpenID;
        }
    }

    public static class QAList {
        String Q;
        String A;

        public String getQ() {
            return Q;
        }

        public void setQ(String q) {
            Q = q;
        }

        public String getA() {
            return A;
        }

        public void setA(String a) {
            A = a;
        }
    }

}
