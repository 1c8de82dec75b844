/*
 * Uploads one local file to UpYun's block upload API on a background AsyncTask and reports the
 * stored path or a failure through optional listeners. upLoadFile starts a new UploadTask. The
 * task builds upload parameters from the file and Config.getSAVE_PATH(), signs them, and hands
 * progressListener and completeListener to the UploaderManager. completeListener parses the
 * server's JSON result and decides between the success and fail listeners. The setters can be
 * chained; the listeners are read when a result arrives, not when the upload starts.
 */
package com.evdeto.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evdeto.Config;
import com.upyun.block.api.listener.CompleteListener;
import com.upyun.block.api.listener.ProgressListener;
import com.upyun.block.api.main.UploaderManager;
import com.upyun.block.api.utils.UpYunUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpYunLoadUtils {
    private Context mContext;
    /**
     * Each upLoadFile call replaces this field, and completeListener cancels whichever task is
     * stored at that moment.
     */
    private UploadTask uploadTask;

    private UpLoadSuccessInterface upLoadSuccessInterface;
    private UpLoadFailInterface upLoadFailInterface;

    /**
     * Instances come only from create.
     */
    private UpYunLoadUtils(Context context) {
        this.mContext = context;
    }

    public static UpYunLoadUtils create(Context context) {
        return new UpYunLoadUtils(context);
    }

    /**
     * The path becomes params[0] in doInBackground.
     */
    public UpYunLoadUtils upLoadFile(String path) {
        uploadTask = new UploadTask();
        uploadTask.execute(path);
        return this;
    }

    public UpYunLoadUtils setCompleteListener(UpLoadSuccessInterface upLoadSuccessInterface) {
        this.upLoadSuccessInterface = upLoadSuccessInterface;
        return this;
    }

    public UpYunLoadUtils setFailListener(UpLoadFailInterface upLoadFailInterface) {
        this.upLoadFailInterface = upLoadFailInterface;
        return this;
    }

    public interface UpLoadSuccessInterface {
        void upLoadComplete(String path);
    }

    public interface UpLoadFailInterface {
        void upLoadFail(Exception e);
    }

    /**
     * Progress reports are received and ignored.
     */
    ProgressListener progressListener = new ProgressListener() {

        @Override
        public void transferred(long transferedBytes, long totalBytes) {

        }
    };

    CompleteListener completeListener = new CompleteListener() {
        @Override
        public void result(boolean isComplete, String result, String error) {
            // "isComplete" 是否完成 "result" 结果 "error" 错误详情，可能为空
            Log.e("UpYun", "isComplete:" + isComplete + ";result:" + result + ";error:" + error);
            // Success is judged only by parsing args.path from result. A result without it ends in
            // the catch, which calls the fail listener.
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject args = jsonObject.getJSONObject("args");
                // Example: a result of {"args":{"path":"/x.jpg"}} passes "/x.jpg" to the success
                // listener.
                String path = args.getString("path");

                if (upLoadSuccessInterface != null) {
                    upLoadSuccessInterface.upLoadComplete(path);
                }
                // Runs after the success listener, so that listener has already seen the path
                // before the task is cancelled.
                uploadTask.cancel(true);
            } catch (JSONException e) {
                e.printStackTrace();
                if (upLoadFailInterface != null) {
                    upLoadFailInterface.upLoadFail(e);
                }
            }

        }

    };

    /**
     * The task always returns null and defines no onPostExecute, so results reach callers only
     * through the listeners.
     */
    public class UploadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            try {
                File localFile = new File(params[0]);
                // 获取上传管理
                UploaderManager uploaderManager = UploaderManager.getInstance("img-online");
                uploaderManager.setConnectTimeout(60);
                uploaderManager.setResponseTimeout(60);

                // 获取文件信息
                Map<String, Object> paramsMap = uploaderManager.fetchFileInfoDictionaryWith(localFile, Config.getSAVE_PATH());
                // The entry is added before signing, so it is part of both the policy and the
                // signature.
                paramsMap.put("return_url", "http://httpbin.org/get");

                // base64 & sign
                String policyForInitial = UpYunUtils.getPolicy(paramsMap);
                // The policy and signature are both built from the same paramsMap, so changing the
                // map after this point would make them disagree.
                String signatureForInitial = UpYunUtils.getSignature(paramsMap, "YOUR_UPYUN_FORM_API_SECRET");
                // 开始上传
                uploaderManager.upload(policyForInitial, signatureForInitial, localFile, progressListener, completeListener);
            } catch (final Exception e) {
                e.printStackTrace();
                // The listener hears the failure on the main thread, where callers update views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (upLoadFailInterface != null) {
                            upLoadFailInterface.upLoadFail(e);
                        }
                    }
                });
            }
            return null;
        }
    }
}
