/*
 * Loads the device's images from MediaStore on a background thread, groups them by parent folder
 * and hands lists to an IPictureView. Construction checks the storage permission and either starts
 * the scan or asks for that permission. The scan fills allImages and imageDirectories, then sends
 * a message to mAlbumHandler, whose handleMessage passes the full list to the view. setPopuwindow
 * shows a drop-down of folders built from imageDirectories: row 0 stands for all images, and every
 * later row filters allImages by parent path. Both lists are shared between the scan thread and
 * the handler and popup code.
 */
package com.eldaria.quweiceshi.commom.audio.picture.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.audio.picture.adapter.GridViewAdapter;
import com.eldaria.quweiceshi.commom.audio.picture.adapter.PopShowAdapter;
import com.eldaria.quweiceshi.commom.audio.picture.bean.ImageDirectoryModel;
import com.eldaria.quweiceshi.commom.audio.picture.bean.SingleImageDirectories;
import com.eldaria.quweiceshi.commom.audio.picture.bean.SingleImageModel;
import com.eldaria.quweiceshi.commom.audio.picture.model.PictureModel;
import com.eldaria.quweiceshi.commom.audio.picture.view.IPictureView;
import com.eldaria.quweiceshi.utils.ResString;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicturePresenter extends BasePresenter<IPictureView> implements IPicturePresenter{
    Activity activity ;
    PictureModel model;
    public static final int CODE_FOR_PIC_BIG = 1;
    public static final int CODE_FOR_PIC_BIG_PREVIEW = 2;
    public static final int CODE_FOR_TAKE_PIC = 3;
    public static final int CODE_FOR_WRITE_PERMISSION = 100;
    public static final String EXTRA_NUMS = "extra_nums";
    private long lastPicTime = 0;
    /**
     * Every scanned image whose file exists, filled by the scan thread; the handler sends it whole
     * to the view, and the popup filters it per folder.
     */
    private ArrayList<SingleImageModel> allImages;
    /**
     * One entry per parent folder, appended in the order folders are first met while scanning;
     * after a scan, index 0 holds a blank entry standing for all images, so folder positions line
     * up with popup rows.
     */
    private List<SingleImageDirectories> imageDirectories;

    /**
     * Both lists are created before getAllImages because the scan thread may start writing them at
     * once; mView is the base class field that the handler and popup read.
     */
    public PicturePresenter(Activity activity, IPictureView mView) {
        this.activity = activity;
        this.mView = mView;
        allImages = new ArrayList<>();
        imageDirectories = new ArrayList<>();
        model = new PictureModel();
        // The scan starts from the constructor; mAlbumHandler is already set at this point because
        // field initializers run before the constructor body.
        getAllImages();
    }

    public Activity getActivity() {

        return activity;
    }

    public void result(String path){
    };

    public void previewShow(GridViewAdapter adapter){

    };


    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so
     * handleMessage runs there rather than on the scan thread; scanAllImages sends only
     * IMAGE_SCAN_DOWN_MSG to it.
     */
    private Handler mAlbumHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Shows a title-and-message alert with no buttons, built from the activity's
                // string resources.
                case IMAGE_TOO_LARGE_MSG:
                    AlertDialog.Builder imageLoadDialog = new AlertDialog.Builder(activity);
                    imageLoadDialog.setTitle(ResString.getString(activity,R.string.PT_Main_AddDevice_Tips));
                    imageLoadDialog.setMessage(ResString.getString(activity,R.string.PT_Print_ImageUnableToLoad_Tips));
                    imageLoadDialog.create().show();
                    break;
                // Sent when a scan finishes; the view gets the whole allImages list, and nothing
                // is shown if mView has been cleared.
                case IMAGE_SCAN_DOWN_MSG:
                    if (mView != null) {
                        mView.getPictureList(allImages);
                    }
                    break;
                // Unlike the first dialog, this one cannot be cancelled by back or outside taps,
                // so the confirm button is the only way to close it.
                case IMAGE_NOTEXIST_MSG:
                    AlertDialog.Builder imageExist = new AlertDialog.Builder(activity);
                    imageExist.setTitle(ResString.getString(activity,R.string.PT_Main_AddDevice_Tips));
                    imageExist.setMessage(ResString.getString(activity,R.string.PT_Print_ImageNotExist_Tips));
                    imageExist.setCancelable(false);
                    imageExist.setPositiveButton(ResString.getString(activity,R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    imageExist.create().show();
                    break;
            }
        }
    };

    /**
     * 监听popuwindow分组的展开
     */
    public void setPopuwindow(View v, final View rl, final TextView tv){
        // Inflated with a null parent, so the layout root's own layout params are not applied; the
        // PopupWindow below sets the width to match the parent and the height to wrap the content.
        View view = activity.getLayoutInflater().inflate(R.layout.pop_show_files, null,false);
        //创建popuwindow
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          // Color.alpha(128) extracts the top byte of 128, which is 0, so the popup background is
          // a fully transparent ColorDrawable.
          popupWindow.setBackgroundDrawable(new ColorDrawable(Color.alpha(128)));
          // 设置PopupWindow可获得焦点
          popupWindow.setFocusable(true);
          // 设置PopupWindow是否能响应外部点击事件
          popupWindow.setOutsideTouchable(true);
          // 更新
          popupWindow.update();
          // 显示PopupWindow
          popupWindow.showAsDropDown(v);
        ListView listView =view.findViewById(R.id.lv_files);
        // The adapter receives the folder list, whose entry 0 is the all-images slot, along with
        // the total image count.
        listView.setAdapter(new PopShowAdapter(imageDirectories,allImages.size()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(mView!=null){
                    // Position 0 maps to the blank entry added after the scan, so it restores the
                    // unfiltered list; any other position is a real folder in imageDirectories.
                    if(position==0){
                        tv.setText(ResString.getString(activity,R.string.PT_Print_AllPic_Tips));
                        mView.getPictureList(allImages);
                    }else {
                        tv.setText(imageDirectories.get(position).directoryName);
                        ArrayList<SingleImageModel> partLists = new ArrayList<>();
                        // Builds a fresh list of the images whose parentPath exactly equals the
                        // folder's path, keeping allImages order; with folders [all, Camera,
                        // Screenshots], tapping row 2 keeps only images under Screenshots.
                        for(int i =0;i<allImages.size();i++){
                            if(imageDirectories.get(position).directoryPath.equals(allImages.get(i).getParentPath())){
                                 partLists.add(allImages.get(i));
                            }
                        }
                        mView.getPictureList(partLists);
                    }

                }
                // Dismissing fires the listener below, which undoes the dimming of rl.
                popupWindow.dismiss();
            }
        });
        //设置背景色
        rl.setBackgroundResource(R.color.black);
        // rl stays dimmed while the popup is open; the dismiss listener restores a transparent
        // background and full opacity, whether the popup closes by a row tap or by an outside
        // touch.
        rl.setAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rl.setBackgroundResource(R.color.transparent);
                rl.setAlpha(1f);
            }
        });
    }

    /**
     * 获取全部的图片
     */

    private static final int IMAGE_TOO_LARGE_MSG = 0;
    private static final int IMAGE_SCAN_DOWN_MSG = 1;
    private static final int IMAGE_NOTEXIST_MSG = 3;
    /**
     * WRITE_EXTERNAL_STORAGE is needed before querying MediaStore; when it is missing, the scan is
     * not started here and the request carries CODE_FOR_WRITE_PERMISSION so the result callback
     * can be told apart.
     */
    private void getAllImages(){
        int permission = ContextCompat.checkSelfPermission(getActivity().getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(permission == PackageManager.PERMISSION_GRANTED){
            startGetImageThread();
        }else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},CODE_FOR_WRITE_PERMISSION);
        }
    }
    /**
     * Runs the MediaStore query off the calling thread so a large gallery does not block it;
     * results come back through mAlbumHandler.
     */
    private void startGetImageThread(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                scanAllImages("");
            }
        }).start();
    }

    private void scanAllImages(String path) {
        // No projection, selection or sort order is given, so every column of every external image
        // row comes back in the provider's default order.
        Cursor mCursor = getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                null);

        // A null cursor ends the scan silently: no list changes, no message is sent and the view
        // is never called.
        if (mCursor != null) {
            allImages.clear();
            while (mCursor.moveToNext()) {
                String name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                byte[] data = mCursor.getBlob(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String descriptions = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DESCRIPTION));
                SingleImageModel singleImageModel = new SingleImageModel();
                singleImageModel.path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                try {
                    // Falls back to the current time in seconds, the column's unit, when the
                    // column does not parse as a number.
                    singleImageModel.date = Long.parseLong(mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)));
                } catch (NumberFormatException nfe) {
                    singleImageModel.date = System.currentTimeMillis() / 1000;
                }
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the _ID column is
                    // absent; a value that will not parse leaves the id at 0.
                    singleImageModel.id = Long.parseLong(mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
                } catch (NumberFormatException nfe) {
                    singleImageModel.id = 0L;
                }
                File file = singleImageModel.path != null ? new File(singleImageModel.path) : null;
                // Rows with no path, or whose file is gone from disk, are skipped and join no folder.
                if (file != null && file.exists()) {
                    String mPath = singleImageModel.path;
                    String mParentPath = file.getParent();
                    String mParentName = new File(mParentPath).getName();
                    // Registers the image under its folder before storing it; the folder entry is
                    // keyed by the parent path and uses the folder's own name as its display name.
                    putImageToParentDirectories(mParentPath, mPath, mParentName, singleImageModel.date, singleImageModel.id);
                    singleImageModel.setParentPath(mParentPath);
                    // Inserting at index 0 reverses cursor order: rows A, B, C give allImages [C,
                    // B, A].
                    allImages.add(0, singleImageModel);
                }
            }
            // 列表首项对应“全部图片”
            imageDirectories.add(0, new SingleImageDirectories());
            // Sent only after the loop has finished both lists, so the handler sees them complete;
            // the cursor is closed after sending.
            mAlbumHandler.sendEmptyMessage(IMAGE_SCAN_DOWN_MSG);
            mCursor.close();
        }
    }

    private void getAllImage() {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String mSelectionClause = "mime_type=? or mime_type=? or mime_type=? or _data like ?";
        String[] mSelectionArgs = {"image/jpg", "image/jpeg", "image/png", "%.bmp"};
        String mOrderBy = MediaStore.Images.Media.DATE_MODIFIED + " desc";

        Cursor mCursor = activity.getContentResolver().query(mImageUri, null, mSelectionClause, mSelectionArgs, mOrderBy);
        if (mCursor != null) {
            allImages.clear();
            while (mCursor.moveToNext()) {
                SingleImageModel singleImageModel = new SingleImageModel();
                singleImageModel.path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                try {
                    singleImageModel.date = Long.parseLong(mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)));
                } catch (NumberFormatException nfe) {
                    singleImageModel.date = System.currentTimeMillis() / 1000;
                }
                try {
                    singleImageModel.id = Long.parseLong(mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
                } catch (NumberFormatException nfe) {
                    singleImageModel.id = 0L;
                }
                File file = singleImageModel.path != null ? new File(singleImageModel.path) : null;
                if (file != null && file.exists()) {
                    String mPath = singleImageModel.path;
                    String mParentPath = file.getParent();
                    String mParentName = new File(mParentPath).getName();
                    putImageToParentDirectories(mParentPath, mPath, mParentName, singleImageModel.date, singleImageModel.id);
                    singleImageModel.setParentPath(mParentPath);
                    allImages.add(singleImageModel);
                }
            }
            mAlbumHandler.sendEmptyMessage(IMAGE_SCAN_DOWN_MSG);
        }
    }
    /**
     * Groups an image into the folder entry for parentDirectory, creating and appending that entry
     * the first time the folder is seen; /sdcard/DCIM/a.jpg and then /sdcard/DCIM/b.jpg create one
     * DCIM entry holding both.
     */
    private void putImageToParentDirectories(String parentDirectory, String childPath, String childPathName, long date, long id) {
        ImageDirectoryModel directoryModel = getModelFromKey(parentDirectory);
        if (directoryModel == null) {
            directoryModel = new ImageDirectoryModel();
            SingleImageDirectories singleImageDirectories = new SingleImageDirectories();
            singleImageDirectories.images = directoryModel;
            singleImageDirectories.directoryName = childPathName;
            singleImageDirectories.directoryPath = parentDirectory;
            imageDirectories.add(singleImageDirectories);
        }
        directoryModel.addImage(childPath, date, id);
    }
    /**
     * Linear search over imageDirectories comparing paths case-insensitively; it returns the first
     * match's image model, or null when no folder matches, which tells the caller to create one.
     */
    private ImageDirectoryModel getModelFromKey(String key) {
        for (SingleImageDirectories directory : imageDirectories) {
            if (directory.directoryPath.equalsIgnoreCase(key)) {
                return directory.images;
            }
        }
        return null;
    }

    private void setPathDir(String path, String mimeType) {
    }

}
