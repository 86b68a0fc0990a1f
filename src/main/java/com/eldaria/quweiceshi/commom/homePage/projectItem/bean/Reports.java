/*
 * Wrapper holding a list of ReportDetail objects, readable only through its getter.
 */
package com.eldaria.quweiceshi.commom.homePage.projectItem.bean;

import java.util.List;

public class Reports {
    private List<ReportDetail> reports;

    public List<ReportDetail> getReports() { return reports; }
}
