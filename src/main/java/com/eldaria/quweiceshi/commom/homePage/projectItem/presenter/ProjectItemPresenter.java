/*
 * Drives one test project's screen: it requests the project details and the question list, posts
 * the user's answers, opens the report page, and renders HTML with remote images into a TextView.
 * Replies arrive in onSuccess, which parses them by request tag and forwards beans to the view.
 * The project-detail reply also stores projectsItem, which questionAnswer needs, so details must
 * load before answers are submitted. HTML images load on background threads into placeholder
 * drawables, and a Handler re-sets the stored TextView's text so the finished images show.
 * setReport parses an embedded report string instead of making a request.
 */
package com.eldaria.quweiceshi.commom.homePage.projectItem.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.base.BaseStart;
import com.eldaria.quweiceshi.commom.homePage.projectItem.bean.Answer;
import com.eldaria.quweiceshi.commom.homePage.projectItem.bean.Questions;
import com.eldaria.quweiceshi.commom.homePage.projectItem.bean.ReportDetail;
import com.eldaria.quweiceshi.commom.homePage.projectItem.bean.Reports;
import com.eldaria.quweiceshi.commom.homePage.projectItem.model.ProjectItemModel;
import com.eldaria.quweiceshi.commom.homePage.projectItem.view.IProjectItemView;
import com.eldaria.quweiceshi.commom.myHome.setting.bean.CouponBean;
import com.eldaria.quweiceshi.fragment.homePage.bean.ObjData;
import com.eldaria.quweiceshi.fragment.homePage.bean.ProjectsItem;
import com.eldaria.quweiceshi.okhttp.Constants;
import com.eldaria.quweiceshi.okhttp.JSONArray;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONObject;
import org.xml.sax.XMLReader;

/**
 * Presenter for one test project: loads its details and questions, submits answers and renders
 * HTML into a TextView. Every request passes this as callback, so onSuccess tells the replies
 * apart by the request tag.
 */
public class ProjectItemPresenter extends BasePresenter<IProjectItemView> implements IProjectItemPresenter, RequestCallBack {
    /**
     * Performs the GET and POST requests and builds query strings; it is created once in the
     * constructor.
     */
    ProjectItemModel model;
    /**
     * Used for resources and the placeholder drawable, and as the context for opening the report
     * page.
     */
    Activity activity;
    /**
     * The last TextView passed to showHtml. The handler re-sets this view's text when an image
     * finishes, so an image from an earlier showHtml call refreshes whichever TextView was passed
     * most recently.
     */
    TextView textView;
    /**
     * Read once at construction; its widthPixels is the width that full-size HTML images are
     * scaled to.
     */
    DisplayMetrics displayMetrics;
    /**
     * Filled only by the projectDetail reply in onSuccess; questionAnswer returns without sending
     * while it is null.
     */
    ProjectsItem projectsItem;
    /**
     * Image sources collected by DetailTagHandler; it is replaced by a new list each time a
     * handler is made.
     */
    private List<String> imageUrls;
    /**
     * Embedded report JSON with a reports array, parsed by setReport into the same Reports bean
     * that the questionAnswer reply uses.
     */
    String reportJson = "{\"reports\":[{\"result\":[{\"score\":12,\"title\":\"极高自杀风险\"}],\"chartList\":[],\"projectAttributes\":[\"指标\",\"得分\",\"得分范围\"],\"abnormalList\":[{\"score\":12,\"ref\":25,\"abnormal\":1,\"name\":\"总分\",\"id\":96}],\"indicators2\":[[\"总分\",12,25,\"极高自杀风险，请及时联系医护人员，注意身心健康\",1]],\"report\":{\"ver\":0,\"reportId\":238845,\"timeUsed\":0,\"warnLevel\":0,\"sumScore\":12,\"isValid\":1,\"rich\":0,\"reportTitle\":\"自杀风险评估（NGASR）\",\"imgProjectMain\":\"https://api.report-demo.example/upload/imgProjectMain/bd347a7e8e8e8e94881d1e7a80753168.jpg\",\"isBadRpt\":1,\"imgIntro\":[\"https://api.report-demo.example/upload/imgIntro/bfab1bd194ab0134b4afe20069046cb4.jpg\"],\"name\":\"自杀风险评估（NGASR）\",\"abnormals\":1,\"imgProjectLogo\":\"https://api.report-demo.example/upload/imgProjectLogo/s-two.png\",\"id\":238845,\"wxName\":\"自杀风险评估（NGASR）\",\"projectId\":21},\"analysisItem\":[],\"consult\":\"\",\"reportPrice\":0.00,\"indicators\":[[\"总分\",\"12\",\"0～25\"]],\"tips\":\"\",\"indicatorsEx\":[]}]}";
    /**
     * Stores the view so onSuccess can forward results; the display metrics are read here once and
     * not refreshed later.
     */
    public ProjectItemPresenter(Activity activity, IProjectItemView mView) {
        this.activity = activity;
        displayMetrics = activity.getResources().getDisplayMetrics();
        this.mView = mView;
        model = new ProjectItemModel();
    }

    /**
     * Returns the first report from reportJson. The argument comes back unchanged only when that
     * fails, for example when the reports list is empty or null, since any exception is caught and
     * logged.
     */
    public ReportDetail setReport(ReportDetail reportDetail){
        try {
            reportDetail = new Gson().fromJson(reportJson, Reports.class).getReports().get(0);
            LogUtils.v("===========" +  new Gson().toJson(reportDetail));
        } catch (Exception e) {
            LogUtils.v("===========" +  e.toString());

        }
        return reportDetail;
    }

    /**
     * 项目详情
     * projectId
     */
    public void projectDetail(Integer id){
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("projectId", id);
        // The reply comes back through onSuccess under the Constants.projectDetail tag, where
        // projectsItem is set from it.
        model.getData(Constants.projectDetail, params, this);
    }

    /**
     * 提交问卷答案
     */
    public void questionAnswer(List<Answer> answers) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Needs the project from a completed projectDetail reply; without it nothing is sent and
        // the view gets no callback.
        if (projectsItem == null)
            return;
        params.put("projectId", projectsItem.getId());
            try {
                JSONObject jsonObject;
                JSONArray jsonArray = new JSONArray();
                // Each answer becomes one object holding its a and id values, in list order; an
                // empty list sends an empty array.
                for (int i = 0; i < answers.size(); i++) {
                    jsonObject = new JSONObject();
                    jsonObject.put("a", answers.get(i).getA());
                    jsonObject.put("id", answers.get(i).getId());
                    jsonArray.add(jsonObject);
                }
                params.put("answers", jsonArray);
                // The reply arrives in onSuccess under the questionAnswer tag and is forwarded as
                // its first report, if there is one.
                model.postData(Constants.questionAnswer, params, this);
            }catch (Exception e){
                // A failure while building the array is only logged; no request is made and the
                // view hears nothing.
                LogUtils.v(e.toString());
            }
    }

    /**
     * 打开报告详情页
     */
    public void reportHtml(ReportDetail reportDetail){
        TreeMap<String, Object> params = new TreeMap<>();
        // reportDetail and its report must be non-null; the report id is the only query parameter.
        params.put("reportId", reportDetail.getReport().getReportId());
        String query = model.getParamData(params);
        LogUtils.v(Constants.reportHtml+"?"+query);
        CouponBean couponBean = new CouponBean();
        // The page URL is the reportHtml endpoint plus the model's query string; BaseStart opens
        // it with the report name.
        couponBean.setUrl(Constants.reportHtml+"?"+query);
        couponBean.setName(reportDetail.getReport().getName());
        BaseStart.ServiceAgreementActivity(activity, couponBean);
    }

    /**
     * 获取问卷问题list
     */
    public void questionList(Integer id){
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("projectId", id);
        // The reply is parsed into Questions in onSuccess, and its list is passed to
        // mView.questionList.
        model.getData(Constants.questionList, params, this);
    }

    public void showHtml(TextView textView, String html){
        // Kept for the image-refresh handler. Each call also makes a new DetailTagHandler, which
        // clears imageUrls.
        this.textView = textView;
        // API 24 and up take a mode flag; FROM_HTML_MODE_LEGACY keeps the block spacing of the
        // older overload used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, getter, new DetailTagHandler(activity)));
        }else{
            textView.setText(Html.fromHtml(html,  getter, new DetailTagHandler(activity)));

        }
        // Makes links in the rendered HTML respond to clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onSuccess(String tag, Object object) {
        // Replies that arrive after the view is gone are dropped.
        if (mView!=null){
            String response = GsonUtils.toJson(object);
            // tag is the endpoint constant the request was made with. The reply object is
            // serialized back to JSON and parsed into the bean for that endpoint.
            if (tag.equals(Constants.projectDetail)){
                LogUtils.v(response);
                // The project is cached before the view is told, so questionAnswer can use it from
                // then on.
                ObjData data = new Gson().fromJson(response, ObjData.class);
                this.projectsItem = data.getProject();
                mView.projectDetail(data.getProject());
            }else if (tag.equals(Constants.questionList)){
                Questions questions = new Gson().fromJson(response, Questions.class);
                mView.questionList(questions.getQuestions());
            }else if (tag.equals(Constants.questionAnswer)){
                Reports reports = new Gson().fromJson(response, Reports.class);
                // A missing or empty report list gives the view no callback.
                if (reports!=null && reports.getReports()!=null && reports.getReports().size()>0)
                    mView.questionAnswer(reports.getReports().get(0));
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    /**
     * Returns a LevelListDrawable at once so Html.fromHtml can lay out the text. A new thread per
     * img source fills it in later.
     */
    Html.ImageGetter getter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            LogUtils.v(source);

            final LevelListDrawable mDrawable;
            mDrawable = new LevelListDrawable();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //先放一张占位图，再在子线程加载网络图片
                    mDrawable.addLevel(0, 0, activity.getResources().getDrawable(R.mipmap.yiwen));
                    // These 200 by 300 pixel bounds stay in place until a bitmap is decoded.
                    mDrawable.setBounds(0, 0, 200, 300);

                    Bitmap bitmap = null;

                    // Opens the source URL directly; any network or decode error leaves bitmap
                    // null and is printed.
                    try (InputStream in = new URL(source).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        BitmapDrawable drawable = new BitmapDrawable(null, bitmap);
                        mDrawable.addLevel(1, 1, drawable);
                        // Full-width scaling keeps the aspect ratio. For example, a 600 by 400
                        // bitmap on a screen 1080 pixels wide becomes 1080 by 1080*400/600 = 720;
                        // integer division truncates the height.
                        int width = displayMetrics.widthPixels;
                        int height = width * bitmap.getHeight() / bitmap.getWidth();
                        if (type==0)
                            mDrawable.setBounds(0, 0, width, height);
                        else
                            mDrawable.setBounds(0, 0, 300, 300);
                        // Level 1 is the loaded bitmap; without one the placeholder stays.
                        mDrawable.setLevel(1);
                    }
                    // Sent after the level and bounds are set, also when the download or decode
                    // failed; the handler then only re-sets the existing text.
                    Message message = handler.obtainMessage();
                    // 1123 only pairs this message with the check in handleMessage, which does not
                    // read the bitmap in obj.
                    message.what = 1123;
                    message.obj = bitmap;
                    handler.sendMessage(message);

                }
            }).start();

            return mDrawable;
        }
    };

    /**
     * The no-argument Handler uses the looper of the thread that builds the presenter, so the
     * refresh runs there and not on the download thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1123){
                CharSequence charSequence = textView.getText();
                textView.setText(charSequence);//重新设置文本，刷新已加载的图片
                // Requests a redraw even if re-setting the text left the layout unchanged.
                textView.invalidate();
            }
        }
    };

    /**
     * Chooses how getter sizes loaded images: 0, the initial value, scales them to screen width,
     * and any other value fixes a 300 by 300 box.
     */
    int type = 0;

    /**
     * 处理只存在图片的TextView
     * 获取到每篇文章的所有图片地址，先放入list
     */
    public class DetailTagHandler implements Html.TagHandler{
        private Context context;
        /**
         * Each new handler replaces the shared URL list, so it holds only the images from the
         * latest showHtml call.
         */
        public DetailTagHandler(Context context){
            this.context = context;
            imageUrls = new ArrayList<>();
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            //处理标签<img>
            if("img".equals(tag.toLowerCase(Locale.getDefault()))) {
                //获取长度
                int len = output.length();
                //获取图片地址
                ImageSpan[] images = output.getSpans(len-1, len, ImageSpan.class);
                // Takes the source of the first ImageSpan that overlaps the last character of the
                // output built so far; the tag check ignores case using the default locale.
                String imgURL = images[0].getSource();
                // Sources are not checked for duplicates, so a source seen twice is stored twice,
                // in order.
                imageUrls.add(imgURL);

            }
        }

    }

}
