/*
 * Holds one report's display data. Java serialization of a ReportDetail also writes its nested
 * Report and Analysis objects, so both must stay Serializable, as must any element type stored in
 * its lists.
 */
package com.eldaria.quweiceshi.commom.homePage.projectItem.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One report of the questionAnswer reply (only the parts the report screen reads).
 * indicators2 rows: name, score, total, HTML text; indicators rows: one cell per projectAttributes title.
 */
public class ReportDetail implements Serializable {
    private List<String> projectAttributes;
    private List<String[]> indicators2;
    private List<String[]> indicators;
    private List<Analysis> analysisItem;
    private Report report;

    public List<String> getProjectAttributes() { return projectAttributes; }
    public List<String[]> getIndicators2() { return indicators2; }
    public List<String[]> getIndicators() { return indicators; }
    public List<Analysis> getAnalysisItem() { return analysisItem; }
    public Report getReport() { return report; }

    public static class Report implements Serializable {
        /**
         * The id is a long, so values beyond the int range are kept.
         */
        private long reportId;
        private String name;

        public long getReportId() { return reportId; }
        public String getName() { return name; }
    }

    /**
     * One analysis section: a title, content text, and an image string with its description.
     */
    public static class Analysis implements Serializable {
        private String title;
        private String content;
        private String img;
        private String imgDesc;

        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getImg() { return img; }
        public String getImgDesc() { return imgDesc; }
    }
}
