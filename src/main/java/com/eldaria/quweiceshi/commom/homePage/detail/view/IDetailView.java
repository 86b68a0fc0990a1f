/*
 * Declares two view callbacks: one receives a MainBean, the other a report HTML string.
 */
package com.eldaria.quweiceshi.commom.homePage.detail.view;

import com.example.myapplication.main.bean.MainBean;
import com.eldaria.quweiceshi.base.IBaseView;

public interface IDetailView extends IBaseView {
    void detail(MainBean bean);
    void GetReportHtml(String reportHtml);
}
