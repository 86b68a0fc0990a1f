/*
 * Backs a photo picker grid whose first cell opens the camera and whose other cells show album
 * thumbnails, each cell sized to a third of the screen width. getView lays out each cell and loads
 * its bitmap through AlbumBitmapCacheHelper, and a bitmap that arrives late is matched to its cell
 * by the path stored as the view tag. Clicks toggle isPicked on the shared SingleImageModel list
 * and keep picklist, BaseData.pictures and the currentPicNums counter shown in line1 in step.
 * Tapping the camera cell launches CameraActivity and clears all of them.
 */
package com.eldaria.quweiceshi.commom.audio.picture.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import camera.CameraActivity;

import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.base.App;
import com.eldaria.quweiceshi.base.BaseData;
import com.eldaria.quweiceshi.commom.audio.picture.bean.SingleImageDirectories;
import com.eldaria.quweiceshi.commom.audio.picture.bean.SingleImageModel;
import com.eldaria.quweiceshi.commom.audio.picture.model.AlbumBitmapCacheHelper;
import com.eldaria.quweiceshi.utils.ResString;
import com.newland.springdialog.DisplayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    //图片列表格式
    private String[] SupportType = new String[]{"jpg", "jpeg", "png", "bmp"};
    private LayoutInflater inflater = null;
    /**
     * Only compared against 1; when it equals 1, newly inflated cells hide their pick marker.
     */
    private int picNums = 9;
    GridView gridView;

    //    图片存放
    private ArrayList<SingleImageModel> allImages;
    //图片类信息
    private List<SingleImageDirectories> imageDirectories;
    //当前每张图片
    int currentShowPosition = 1;
    /**
     * 拍摄的照片路径
     */
    String currentPhotoPath;
    Activity activity;
    //选取的图片列表
    ArrayList<String> picklist = new ArrayList<String>();
    //选中数量
    TextView pictureNum;
    //当前数量
    private int currentPicNums = 0;
    private int perWidth;

    /**
     * Only stored and returned here; nothing in this adapter reads it.
     */
    private boolean isScan = false;

    private String mPreviewText;
    LinearLayout line1;


    public GridViewAdapter(Activity activity, ArrayList<SingleImageModel> allImages, LinearLayout line1, GridView gridView) {
        this.activity = activity;
        this.allImages = allImages;
        this.gridView = gridView;
        this.line1 = line1;
        // line1 must contain a tv_pictureNum view, because the count label is taken from it.
        pictureNum = line1.findViewById(R.id.tv_pictureNum);
        inflater = LayoutInflater.from(activity);
        WindowManager wm = (WindowManager) App.app.getSystemService(Context.WINDOW_SERVICE);
        // Cell size is the display width minus DisplayUtil.dip2px(activity, 4.0F), divided by 3
        // with integer division. For example, if that call returns 12 on a 1080-pixel display,
        // each cell is (1080 - 12) / 3 = 356 pixels square.
        int width = wm.getDefaultDisplay().getWidth() - DisplayUtil.dip2px(activity, 4.0F);
        perWidth = width / 3;
        // Starts empty; toggleImagePicked replays each pick toggle into every directory held here.
        imageDirectories = Collections.synchronizedList(new ArrayList<>());
    }

    public ArrayList<SingleImageModel> getAllImages() {
        return allImages;
    }

    @Override
    public int getCount() {
        // The count includes index 0, which getView always draws as the camera cell, so allImages
        // needs an entry there whose image is never shown.
        return allImages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 优化ListView
        if (convertView == null || convertView.getTag() == null) {
            // Inflating with a null parent drops the root layout params from the layout file,
            // which is why square perWidth params are set explicitly further down.
            convertView = inflater.inflate(R.layout.item_pick_up_image1, null);
            GridViewHolder holder = new GridViewHolder();
            holder.iv_content = convertView.findViewById(R.id.iv_content);
            holder.v_gray_masking = convertView.findViewById(R.id.v_gray_masking);
            holder.camera = convertView.findViewById(R.id.camera);
            holder.iv_pick_or_not = convertView.findViewById(R.id.iv_pick_or_not);

//            若只允许拍摄一张照片
            if (picNums == 1) {
                holder.iv_pick_or_not.setVisibility(View.GONE);
            }
            // One listener per cell reads holder.position at click time, so a recycled cell acts
            // on the position it was last bound to.
            OnclickListenerWithHolder onclickListenerWithHolder = new OnclickListenerWithHolder(holder);
            holder.iv_content.setOnClickListener(onclickListenerWithHolder);
            holder.iv_pick_or_not.setOnClickListener(onclickListenerWithHolder);
            holder.camera.setOnClickListener(onclickListenerWithHolder);
            convertView.setTag(holder);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(perWidth, perWidth);
            convertView.setLayoutParams(lp);
        }
        GridViewHolder holder = (GridViewHolder) convertView.getTag();
        holder.position = position;
        if (isImagePicked(position)) {
            holder.v_gray_masking.setVisibility(View.VISIBLE);
            holder.iv_pick_or_not.setImageResource(R.mipmap.yuanred1);
        } else {
            holder.v_gray_masking.setVisibility(View.GONE);
            holder.iv_pick_or_not.setImageResource(R.mipmap.yuanred);
        }
        // The content tag holds the path this cell showed before; that path is taken off the
        // helper's show list before the cell takes the path for this position.
        if (holder.iv_content.getTag() != null) {
            String path = (String) holder.iv_content.getTag();
            AlbumBitmapCacheHelper.getInstance().removePathFromShowlist(path);
        }
        holder.camera.setVisibility(View.GONE);
        holder.iv_content.setVisibility(View.VISIBLE);
        holder.iv_pick_or_not.setVisibility(View.VISIBLE);
        // Position 0 is always the camera cell: the camera icon is shown, the image and pick
        // marker are hidden, and no bitmap is requested.
        if (position == 0) {
            holder.camera.setVisibility(View.VISIBLE);
            holder.iv_content.setVisibility(View.GONE);
            holder.iv_pick_or_not.setVisibility(View.GONE);
        } else {
            final String path = getImagePath(position);
            AlbumBitmapCacheHelper.getInstance().addPathToShowlist(path);
            // The callback looks up the cell by this path tag. A bitmap that arrives after the
            // cell has been rebound to another path finds no view and is dropped instead of
            // landing on the wrong cell.
            holder.iv_content.setTag(path);
            Bitmap bitmap = AlbumBitmapCacheHelper.getInstance().getBitmap(path, perWidth, perWidth, new AlbumBitmapCacheHelper.ILoadImageCallback() {
                @Override
                public void onLoadImageCallBack(Bitmap bitmap, String path, Object... objects) {
                    if (bitmap == null) {
                        return;
                    }
                    BitmapDrawable bd = new BitmapDrawable(activity.getResources(), bitmap);
                    View view = gridView.findViewWithTag(path);
                    if (view != null) {
                        view.setBackgroundDrawable(bd);
                    }
                }
            }, position);
            // A bitmap returned here is shown at once; otherwise loading_bg stays until the
            // callback sets the bitmap.
            if (bitmap != null) {
                BitmapDrawable bd = new BitmapDrawable(activity.getResources(), bitmap);
                holder.iv_content.setBackgroundDrawable(bd);
            } else {
                holder.iv_content.setBackgroundResource(R.drawable.loading_bg);
            }
        }
        return convertView;
    }

    private String getImagePath(int position) {
        return allImages.get(position).path;
    }

    private boolean isImagePicked(int position) {
        return allImages.get(position).isPicked;
    }

    public boolean isScan() {
        return isScan;
    }

    public void setScan(boolean scan) {
        isScan = scan;
    }

    private class OnclickListenerWithHolder implements View.OnClickListener {
        GridViewHolder holder;

        public OnclickListenerWithHolder(GridViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // For position 0 the camera opens and every selection is reset. Because currentPicNums
            // is set to 0 just before the check, the bar is hidden, and notifyDataSetChanged
            // redraws all markers as unpicked.
            int position = holder.position;
            if (position == 0) {
                startCamera();
                BaseData.pictures.clear();
                for (int i = 0; i < allImages.size(); i++) {
                    allImages.get(i).isPicked = false;
                }
                currentPicNums = 0;
                picklist.clear();
                if (currentPicNums == 0) {
                    line1.setVisibility(View.GONE);
                } else if (currentPicNums > 0) {
                    pictureNum.setText(ResString.getString(R.string.PT_Page_Tips).replace("%s", Integer.toString(currentPicNums)));
                    line1.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            } else {
                String path = allImages.get(position).path.trim();
                int last_of = path.lastIndexOf(".");
                // A path with no dot is ignored entirely: the pick state, both lists and the
                // counter stay unchanged.
                if (last_of == -1) {
                    return;
                }
                String suffix = allImages.get(position).path.trim().substring(last_of + 1).toLowerCase();
                // The branch below tests the state after toggling. A newly picked path is appended
                // to both lists and the count rises. An unpicked path is removed from both by
                // equal value and the count falls, hiding the bar at zero.
                toggleImagePicked(position);
                if (isImagePicked(position)) {
                    picklist.add(getImagePath(holder.position));
                    BaseData.pictures.add(getImagePath(holder.position));
                    holder.iv_pick_or_not.setImageResource(R.mipmap.yuanred1);
                    holder.v_gray_masking.setVisibility(View.VISIBLE);
                    currentPicNums++;
                    // The count replaces %s in the PT_Page_Tips text; for example, after a third
                    // pick %s becomes 3.
                    pictureNum.setText(ResString.getString(R.string.PT_Page_Tips).replace("%s", Integer.toString(currentPicNums)));
                    line1.setVisibility(View.VISIBLE);
                } else {
                    picklist.remove(getImagePath(holder.position));
                    BaseData.pictures.remove(getImagePath(holder.position));
                    holder.iv_pick_or_not.setImageResource(R.mipmap.yuanred);
                    holder.v_gray_masking.setVisibility(View.GONE);
                    currentPicNums--;
                    if (currentPicNums == 0) {
                        line1.setVisibility(View.GONE);
                    } else if (currentPicNums > 0) {
                        pictureNum.setText(ResString.getString(R.string.PT_Page_Tips).replace("%s", Integer.toString(currentPicNums)));
                        line1.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void startCamera() {
        CameraActivity.startMe(activity, 21, CameraActivity.MongolianLayerType.IDCARD_POSITIVE);
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    /**
     * Only stored and returned; nothing in this adapter reads it.
     */
    public void setCurrentPhotoPath(String currentPhotoPath) {
        this.currentPhotoPath = currentPhotoPath;
    }

    /**
     * Flips isPicked on the shared model object, so the change is visible through getAllImages. It
     * then passes the same path to toggleSetImage on each directory's images.
     */
    private void toggleImagePicked(int position) {
        allImages.get(position).isPicked = !allImages.get(position).isPicked;
        for (SingleImageDirectories directory : imageDirectories) {
            directory.images.toggleSetImage(allImages.get(position).path);
        }
    }

    /**
     * Returns the field itself, so a caller changing this list changes what later picks add to and
     * remove from.
     */
    public ArrayList<String> getPicklist() {
        return picklist;
    }

    /**
     * Replaces the list that later picks go into; currentPicNums and BaseData.pictures are not
     * touched.
     */
    public void setPicklist(ArrayList<String> picklist) {
        this.picklist = picklist;
    }
}
