/*
 * Keeps error-log entries as serialized Java objects appended to a single log.txt in the app cache
 * directory, and uploads them as a JSON array once enough have piled up. The entry count and the
 * time the file was created are not read from the file but kept in RPPreferenceManager, so that
 * singleton must be initialized before any write or upload check. writeObjectToFile adds entries,
 * checkUpload decides when to send, and uploadLog reads the objects back, converts each to JSON
 * and hands the joined string to UploadLogPresenter. A few helpers for image file names and the
 * image directory sit alongside.
 */
package com.ralnebex.redpacketsdk.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.ralnebex.redpacketsdk.bean.ErrorLogBean;
import com.ralnebex.redpacketsdk.presenter.impl.UploadLogPresenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtil {

    /**
     * Relative to the external storage root; getImagePath joins it on.
     */
    private static final String imageDir = "photo" + File.separator + "images";
    private Context context;
    /**
     * Written only inside the synchronized init, so reads from other threads see a fully built
     * instance.
     */
    private volatile static FileUtil instance;

    private FileUtil(Context context) {
        this.context = context;
    }

    /**
     * Throws until init has run, so init must come first.
     */
    public synchronized static FileUtil getInstance() {
        if (instance == null) {
            throw new RuntimeException("please init first!");
        }

        return instance;
    }

    /**
     * The first context given wins; later calls with another context are ignored.
     */
    public synchronized static void init(Context context) {
        if (instance == null) {
            instance = new FileUtil(context);
        }
    }

    /**
     * Uploads when the file exists and either exactly 10 entries are counted or at least 30
     * minutes have passed since the file was created, e.g. 7 entries and a file made 31 minutes
     * ago trigger an upload.
     */
    public boolean checkUpload(long currentTime) {

        if (isExistFile() && (getFileItemCount() == 10 || getDifferenceTime(currentTime) >= 30)) {
            uploadLog();
            return true;
        }
        return false;
    }

    /**
     * Named from the epoch milliseconds, so a clock reading of 1500 gives "1500.png", and two
     * calls within the same millisecond give the same name.
     */
    public String createImageName() {
        return String.valueOf(new Date().getTime()) + ".png";
    }

    /**
     * Returns null when a put fails; uploadLog drops such entries instead of sending them.
     */
    public JSONObject createJsonObject(ErrorLogBean errorLogBean) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", errorLogBean.getName());
            jsonObject.put("url", errorLogBean.getUrl());
            jsonObject.put("timestamp", errorLogBean.getTimestamp());
            jsonObject.put("errorMsg", errorLogBean.getErrorMsg());
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public ErrorLogBean createObject(String name, String url, String timestamp, String errorMessage) {
        ErrorLogBean errorLogBean = new ErrorLogBean();
        errorLogBean.setName(name);
        errorLogBean.setUrl(url);
        errorLogBean.setTimestamp(timestamp);
        errorLogBean.setErrorMsg(errorMessage);
        return errorLogBean;
    }

    /**
     * Removes only the file; the stored entry count and creation time in preferences are left as
     * they were.
     */
    public void deleteFile() {
        File file = new File(getExternalPath(), "log.txt");
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Whole minutes since the log file was created: a stored time of 420000 and a current time of
     * 600000 give 180000 / 60000 = 3. With no stored time, the preference default is the current
     * clock, so the result is about 0.
     */
    public long getDifferenceTime(long currentTime) {
        return (currentTime
                - RPPreferenceManager.getInstance().getCreateFileTime()) / (60 * 1000);
    }

    /**
     * Returns the cache directory only while external storage is mounted, otherwise an empty
     * string, which the readers and writer test for before touching the file.
     */
    public String getExternalPath() {

        if (isExistSdCard()) {
            return context.getCacheDir().toString();
        } else {
            return "";
        }
    }

    /**
     * Taken from the preference counter that writeObjectToFile bumps, not from the file's
     * contents.
     */
    public int getFileItemCount() {
        return RPPreferenceManager.getInstance().getFileLength();
    }

    /**
     * Gives null when storage is unmounted, the path is empty, the file is missing, or any read or
     * cast fails, so a partly damaged file yields nothing rather than the readable entries.
     */
    public ArrayList<ErrorLogBean> getFileToArray() {

        if (isExistSdCard()) {
            FileInputStream fis = null;
            ObjectInputStream ois = null;
            ArrayList<ErrorLogBean> logBeanList = new ArrayList<ErrorLogBean>();
            if (TextUtils.isEmpty(getExternalPath())) {
                return null;
            }
            File file = new File(getExternalPath(), "log.txt");
            if (file.exists()) {
                try {
                    fis = new FileInputStream(file);
                    ois = new ObjectInputStream(fis);
                    // Reading goes on while the underlying file stream reports bytes left, which
                    // depends on the file holding one stream header followed by objects.
                    while (fis.available() > 0) {
                        ErrorLogBean errorLogBean = (ErrorLogBean) ois.readObject();
                        logBeanList.add(errorLogBean);
                    }
                    return logBeanList;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (ois != null)
                            ois.close();
                        if (fis != null)
                            fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return null;
    }

    /**
     * The directory is only named here, not created, and null comes back while storage is
     * unmounted.
     */
    public File getImagePath() {
        if (isExistSdCard()) {
            return new File(Environment.getExternalStorageDirectory().getPath() + File.separator + imageDir);
        }
        return null;
    }

    public boolean isExistFile() {
        return new File(getExternalPath(), "log.txt").exists();
    }

    public boolean isExistSdCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * ArrayList.toString joins the JSON objects as "[{...}, {...}]", which is the payload string
     * passed on.
     */
    public void uploadLog() {
        ArrayList<ErrorLogBean> errorList = getFileToArray();
        if (errorList == null) {
            return;
        }
        ArrayList<JSONObject> array = new ArrayList<>();
        for (int i = 0; i < errorList.size(); i++) {
            JSONObject jsonObject = createJsonObject(errorList.get(i));
            if (jsonObject != null)
                array.add(jsonObject);
        }
        String logData = array.toString();

        UploadLogPresenter uploadLogPresenter = new UploadLogPresenter(context);
        uploadLogPresenter.uploadLog(logData);
    }

    /**
     * Returns false when storage is unmounted, the path is empty, the object is null or any step
     * throws; on success the preference counter rises by one.
     */
    public boolean writeObjectToFile(Object object) {
        FileOutputStream out = null;
        ObjectOutputStream oos = null;
        if (isExistSdCard() && !TextUtils.isEmpty(getExternalPath())
                && object != null) {
            File file = new File(getExternalPath(), "log.txt");

            try {
                if (file.exists()) {
                    out = new FileOutputStream(file, true);
                    oos = new ObjectOutputStream(out);
                    // drop the 4-byte stream header just written so the file stays a single object stream
                    long position = out.getChannel().position() - 4;
                    out.getChannel().truncate(position);
                } else {
                    file.createNewFile();
                    // This is the start time that getDifferenceTime measures the 30-minute limit
                    // against.
                    RPPreferenceManager.getInstance().setCreateFileTime(System.currentTimeMillis());
                    out = new FileOutputStream(file);
                    oos = new ObjectOutputStream(out);
                }
                oos.writeObject(object);
                oos.flush();
                // The counter is bumped only after the object was written and flushed, so failed
                // writes are not counted.
                int fileItem = RPPreferenceManager.getInstance().getFileLength();
                RPPreferenceManager.getInstance().setFileLength(fileItem + 1);
                return true;
            } catch (Exception e) {
                // write failures are ignored
            } finally {
                try {
                    if (out != null)
                        out.close();
                    if (oos != null)
                        oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

}
