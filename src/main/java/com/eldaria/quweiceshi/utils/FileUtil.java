/*
 * File and directory helpers for app storage. Most paths hang off the app-specific external files
 * directory. The office, temp, temp/scan, shareHistory and scanHistory folders are created when
 * first requested, while the resources folder and the fallback data path use internal storage.
 * Content is moved by 1024-byte stream copies in saveFileByPath and copyFile, and saveFile and
 * saveFileByUri route into saveFileByPath once they have chosen a target path. The other helpers
 * rename, size, classify and delete files; clearing removes only the direct children of a
 * directory.
 */
package com.eldaria.quweiceshi.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.eldaria.quweiceshi.base.App;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
 *  对文件的操作
 *  1.checkFileExist(String path):检查文件是否存在
 *  2.getMainPath() 获取sd卡第三方应用程序下的files路径
 *  3.getOfficePath()
 *  4.getScanPath()
 *  5.getSharePath()
 *  6.getTempPath()
 *  7.clearTempPath() 清空缓存
 *  8.getResourcesPath()
 *  9.isExists(String path) 判断文件是否存在
 *  10.saveFile(FileInputStream in, String fileName) 保存网络下载的文件到本地
 *  11.saveFileByPath(FileInputStream in, String path)
 *  12.saveBitmap(Bitmap bitmap, String path) 保存图片到本地
 *  13.clearPath(String path) 清空缓存
 *  15.createImageFile(Activity activity,String file) 创建拍照图片
 *  16.saveFileByUri(Activity activity, String filePath, Uri shareUri) 分享路径
 *  17.reName(String path, String newName) 修改文件名字
 *  18.isImageFile 是否是图片
 *  19.getSize 获取文件大小
 *  20.createImageFile 拍照图片路径
 *  21.createImageFilePath 拍照图片路径
 *  22.copyFile(String oldPath, String newPath) 复制文件
 *  23.getDataPath
 *  24.getExtensionName
 *  25.isExistSDcard
 * */
public class FileUtil {

    /***
     * 检查文件是否存在
     */
    public static boolean checkFileExist(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 获取sd卡第三方应用程序下的files路径
     *
     */
    public static String getMainPath() {
            // Returns the external files directory path without a trailing separator, so callers
            // append "/" or File.separator themselves.
            return Utils.getApp().getExternalFilesDir(null).getPath();
    }


    /**
     * 获取Office的缓存路径
     *
     */
    public static String getOfficePath() {
        File officePath = new File(getMainPath() + "/office/");
        // The folder is created lazily, and the mkdirs result is only logged, so the path is
        // returned even if creation failed.
        if (!officePath.exists()) {
            Log.w("ceshi", "Office路径创建：" + officePath.mkdirs());
        }
        return getMainPath() + "/office/";
    }

    /**
     * 获取Scan的缓存路径
     */
    public static String getScanPath() {
        File scanPath = new File(getMainPath() + File.separator + "temp" + File.separator + "scan" + File.separator);
        if (!scanPath.exists()) {
            Log.w("ceshi", "Scan路径创建：" + scanPath.mkdirs());
        }
        return getMainPath() + File.separator + "temp" + File.separator + "scan" + File.separator;
    }

    /**
     * 获取Share的缓存路径
     */
    public static File getSharePath() {
        File fileRoot = null;
        // Builds the path straight from the external files directory with a trailing slash. The
        // File is returned whether or not mkdirs succeeded.
        String sharePath = Utils.getApp().getExternalFilesDir(null).getPath() + "/shareHistory/";
        fileRoot = new File(sharePath);
        if (!fileRoot.exists()) {
            Log.w("ceshi", "Share路径创建：" + fileRoot.mkdirs());
        }
        return fileRoot;
    }

    /**
     * 获取缓存文件目录
     */
    public static String getTempPath() {
        // Gives getMainPath plus "/temp/". saveFile writes into this folder and clearTempPath
        // empties it.
        File temp = new File(getMainPath() + File.separator + "temp" + File.separator);
        if (!temp.exists()) {
            Log.w("ceshi", "temp路径创建：" + temp.mkdirs());
        }
        return getMainPath() + File.separator + "temp" + File.separator;
    }

    /**
     * 清空缓存文件
     */
    public static void clearTempPath() {
        File temp = new File(getTempPath());
        if (temp.exists() && temp.isDirectory()) {
            // Only direct children are deleted. File.delete fails on a non-empty subdirectory,
            // such as temp/scan once it holds files, so such folders remain. If temp is missing or
            // is not a directory, mkdirs is tried instead.
            for (File file : temp.listFiles()) {
                file.delete();
            }
        } else {
            temp.mkdirs();
        }
    }

    public static File getResourcesPath() {
        // Points at "do" inside internal storage and, unlike the getters above, does not create
        // the folder.
        return new File(Utils.getApp().getFilesDir().getAbsolutePath() + File.separator + "do");
    }

    /**
     * 判断文件是否存在
     */
    public static boolean isExists(String filePath) {
        // Any exception from building or checking the File is printed and reported as false.
        boolean result = false;
        try {
            File f = new File(filePath);
            result = f.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

    /**
     * 保存网络下载的文件到本地
     */
    public static void saveFile(FileInputStream in, String fileName) {
        // fileName is appended directly to the temp path, so it names a file under temp. The
        // boolean result of saveFileByPath is discarded.
        String path = getTempPath() + fileName;
        saveFileByPath(in, path);
    }

    /**
     * 将输入流保存到指定路径；复制失败时返回 false
     */
    public static boolean saveFileByPath(FileInputStream in, String path) {
        Log.w("ceshi", "保存路径：" + path);
        // Everything up to and including the last slash becomes the parent folder: "/a/b/c.txt"
        // gives "/a/b/". A path with no slash gives "", so no folder is created and the relative
        // path resolves against the process working directory.
        File file = new File(path.substring(0, path.lastIndexOf("/") + 1));
        if (!file.exists()) {
            Log.w("ceshi", "临时文件路径创建：" + file.mkdirs());
        }
        File pathFile;
        pathFile = new File(path);
        LogUtils.v("saveFileByPath=" + path);
        // This method closes the input stream it was given and its output, whether or not the
        // copy succeeds. Errors are logged and give false.
        try (FileInputStream input = in; FileOutputStream fos = new FileOutputStream(pathFile)) {
            byte[] buffer = new byte[1024];
            int count;
            // read returns -1 at end of stream. Only the count bytes read each time are written,
            // so a short final read does not write stale buffer contents.
            while ((count = input.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            return true;
        } catch (Exception e) {
            LogUtils.v("saveFileByPathException=" + e.toString());
            return false;
        }


    }

    /**
     * 保存图片到本地
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        File file = null;//大图的图片file
        try {
            file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream outputStream = new FileOutputStream(path);
            // Always writes JPEG at quality 100, whatever extension path has. The FileOutputStream
            // would create a missing file by itself, so createNewFile only pre-creates it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空缓存文件
     */
    public static boolean clearPath(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            // Only direct children are removed, and true is returned for a directory however many
            // deletions failed. For a plain file, the result of delete itself is returned.
            for (File child : file.listFiles()) {
                child.delete();
            }
            return true;
        }
        return file.delete();
    }

    /**
     * 创建拍照图片
     */
    public static String createImageFile(Activity activity, String file) throws IOException {
        // Create an image file name

        String imageFileName = file;
        // A null or empty name falls back to "JPEG_yyyyMMdd_HHmmss_" built from the current local
        // time, with no extension added.
        if (TextUtils.isEmpty(imageFileName)) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            imageFileName = "JPEG_" + timeStamp + "_";
        }

        String path = activity.getExternalFilesDir("").getAbsolutePath() + "/scanHistory/";
        File fileRoot = new File(path);
        if (!fileRoot.exists()) fileRoot.mkdirs();
        File image = new File(path+imageFileName);
        // An existing file with the same name is reused rather than replaced, and its path is
        // returned. createNewFile throws IOException when the folder cannot be written.
        if (!image.exists()) image.createNewFile();
        String sharePath = image.getAbsolutePath();
        return sharePath;

    }

    /**
     * 分享路径
     */
    public static String createShareFile(Activity activity, String file) throws IOException {

        String path = activity.getExternalFilesDir("").getAbsolutePath() + "/shareHistory/";
        File fileRoot = new File(path);
        if (!fileRoot.exists()) fileRoot.mkdirs();
        // Follows the same scheme under shareHistory with the given name, so a repeated name
        // returns the existing file's path.
        File image = new File(path+file);
        if (!image.exists()) image.createNewFile();
        String sharePath = image.getAbsolutePath();
        return sharePath;

    }

    /**
     * 保存文件到分享路径
     */
    public static String saveFileByUri(Activity activity, String filePath, Uri shareUri) {
        LogUtils.v("==========" + filePath);
        // Only the last path segment names the copy: "/storage/x/report.pdf" gives "report.pdf".
        // split drops trailing empty strings, so "a/b/" gives "b", and "/" splits to nothing and
        // falls back to the whole string.
        String[] split = filePath.split("/");
        String fileName;
        if (split.length > 0) {
            fileName = split[split.length - 1];
        } else {
            fileName = filePath;
        }
        String sharePath = "";
        try {
            sharePath = createShareFile(activity, fileName);
            // The bytes come from shareUri; filePath only names the copy. Any failure, a failed
            // copy included, returns "". The descriptor is closed on every path.
            try (ParcelFileDescriptor parcelFileDescriptor = Utils.getApp()
                    .getContentResolver()
                    .openFileDescriptor(shareUri, "r")) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                LogUtils.v("分享路径" + sharePath);
                FileInputStream inputStream = new FileInputStream(fileDescriptor);
                if (!saveFileByPath(inputStream, sharePath)) {
                    sharePath = "";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            sharePath = "";
        }
        return sharePath;
    }

    /***
     * 修改文件名字
     */
    public static String reName(String path, String newName) {
        File file = new File(path);
        if (file.exists()) {
            // The extension is taken from the last dot anywhere in the old path and appended to
            // newName, so renaming "/d/a.jpg" to "b" gives "/d/b.jpg". If the file is missing or
            // renameTo fails, the original path is returned.
            String newPath = file.getParent() + "/" + newName + (path.lastIndexOf(".") != -1 ? path.substring(path.lastIndexOf(".")) : "");
            if (file.renameTo(new File(newPath))) {
                return newPath;
            }
        }
        return path;
    }

    /***
     * 是否是 图片
     */
    public static boolean isImageFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            String name = file.getName();
            // Classification is by name only. An existing file counts as an image unless its name
            // ends in .txt or one of the listed office or PDF extensions, so a file with no
            // extension returns true. A missing file returns false.
            if (name.toLowerCase().endsWith(".txt")) {
                return false;
            } else if (name.toLowerCase().endsWith(".doc") ||
                    name.toLowerCase().endsWith(".docx") ||
                    name.toLowerCase().endsWith(".xls") ||
                    name.toLowerCase().endsWith(".xlsx") ||
                    name.toLowerCase().endsWith(".ppt") ||
                    name.toLowerCase().endsWith(".pptx") ||
                    name.toLowerCase().endsWith(".pdf")) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }

    }

    /***
     * 修改文件名字
     */
    public static boolean reNameBool(String path, String newName) {
        File file = new File(path);
        if (file.exists()) {
            // Builds the new path by the same rule as reName but reports only whether renameTo
            // succeeded.
            String newPath = file.getParent() + "/" + newName + (path.lastIndexOf(".") != -1 ? path.substring(path.lastIndexOf(".")) : "");
            Log.w("ceshi", "修改后的路径：" + newPath);
            if (file.renameTo(new File(newPath))) {
                return true;
            }
        }
        return false;
    }

    /***
     * 获取文件大小
     */
    public static String getSize(File file) {
        if (!file.exists()) {
            return "0B";
        }
        // Sizes under 1024 bytes print in bytes. Larger sizes use whole kilobytes rounded down, so
        // 1536 bytes gives "1 KB". A missing file gives "0B" with no space.
        if (file.length() < 1024) {
            return file.length() + " B";
        } else {
            return file.length() / 1024 + " KB";
        }
    }

    /***
     * 创建拍照图片文件
     */
    public static File createImageFile(Activity activity) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts generated characters between prefix and suffix, so each call
        // creates a new empty file in the pictures folder, named like JPEG_<time>_<generated>.jpg.
        File image = File.createTempFile(imageFileName, /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    public static File createImageFilePath(Activity activity) throws IOException {
        // Create an image file name
        String imageFileName = "JPEG__";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Same as the method above with a fixed "JPEG__" prefix, so uniqueness rests entirely on
        // the generated part of the name.
        File image = File.createTempFile(imageFileName, /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }


    /**
     * 复制文件
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     * @return boolean
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            int byteread = 0;
            File oldfile = new File(oldPath);
            // Each of the three checks logs and returns false before any output is opened, so
            // newPath is left untouched when the source is missing, is a directory or cannot be
            // read.
            if (!oldfile.exists()) {        //文件不存在时
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldfile.isFile()) {   //不为文件时
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldfile.canRead()) {  //文件不能读取时
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }

            // Both streams are closed whether or not the copy succeeds.
            try (FileInputStream inStream = new FileInputStream(oldPath);   //读入原文件
                 FileOutputStream fs = new FileOutputStream(newPath)) {
                byte[] buffer = new byte[1024];
                // Opening newPath truncates any existing file there before the copy. Any IO error
                // is caught below, printed and returned as false.
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                fs.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 从文件路径得到文件扩展名
     *
     * @param filename 文件路径或文件名
     * @return 扩展名；没有扩展名时返回原字符串
     */
    public static String getExtensionName(String filename) {
        // Returns the text after the last dot: "a/photo.jpg" gives "jpg". A name with no dot, or
        // one ending in a dot such as "photo.", comes back unchanged, as do null and "".
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            } else {
                return filename;
            }
        }
        return filename;
    }

    public static String getDataPath() {
        String path;
        // Mounted external storage gives externalfiles/albumCache/, otherwise the internal files
        // directory is used. The result always ends with a separator, and neither folder is
        // created here.
        if (FileUtil.isExistSDcard()) {
            path = App.app.getExternalFilesDir("").getAbsolutePath() + "/albumCache";
        } else {
            path = App.app.getFilesDir().getPath();
        }
        if (!path.endsWith("/"))
            path = path + File.separator;
        return path;
    }

    public static boolean isExistSDcard() {
        String sdcardState = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts. A read-only mount and every other state give false.
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

}
