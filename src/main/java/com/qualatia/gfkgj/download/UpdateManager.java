/*
 * Checks a version endpoint for a newer build, asks the user to update, downloads the APK and
 * opens the installer. getHostVersionList fetches and parses the version JSON, stores the result
 * and passes it to checkUpdate. checkUpdate shows a notice dialog and, on Wi-Fi, starts a
 * background download at once. The flags IsAutoDown, IsToast and IsNotify are shared by the dialog
 * listeners and the MyDownInterface callbacks: IsAutoDown hides progress and skips installing for
 * the background download, and IsNotify sends progress to a notification instead of the dialog.
 * Both dialogs are built on first use and reused on later calls.
 */
package com.qualatia.gfkgj.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.baidu.dialog.newdialog.GroupAlertDialog;
import com.baidu.dialog.newdialog.SoftDownloadDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.download.bean.CheckSoftResultBean;
import com.qualatia.gfkgj.download.notifyutils.NotifyUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

public class UpdateManager{
    /**
     * True while the download was started automatically on Wi-Fi, so the MyDownInterface callbacks
     * show no progress and do not install; pressing the update button sets it back to false.
     */
    private boolean IsAutoDown = false;
    /**
     * When true, checkUpdate toasts the current version if no update is found, and
     * getHostVersionList can stop early with a network error toast.
     */
    private boolean IsToast = false;
    /**
     * Default file name returned by GetSaveApkPath until version data has arrived; after that it
     * is replaced by a name that includes the version code.
     */
    private String ApkName = "coolface.apk";
    /**
     * Set once progress moves to the notification through the dialog's hide button, so later
     * progress goes to UpdateNotify instead of the dialog; cleared again when a finished download
     * is posted.
     */
    private boolean IsNotify = false;
    
    private Context mContext;
    private GroupAlertDialog CheckVersionDialog; //检测更新
    private SoftDownloadDialog SoftProgrssDialog; //进度
    private UpdateInterface updateInterface; //设置更新回调
    /**
     * Last successful reply from getHostVersionList; the update button listener and GetSaveApkPath
     * read it.
     */
    private CheckSoftResultBean checkSoftResultBean;

    /**
     * One callback instance is passed to every download request, so every download reads the same
     * flags.
     */
    private MyDownInterface myDownInterface;  //下载进度回调

    public UpdateManager(Context context) {
        this.mContext = context;
        myDownInterface = new MyDownInterface();

    }

    public void setUpdateInterface(UpdateInterface updateInterface) {
        this.updateInterface = updateInterface;
    }

    /**
     * 手动检测升级 弹出Toast，提示用户
     * @param Istoast
     */
    public void setToast(boolean Istoast)
    {
        this.IsToast=Istoast;
    }


    /**
     *  服务器列表
     * @param listResultBeans
     */
    public void checkUpdate(final CheckSoftResultBean  listResultBeans) {
        // The notice is shown every time; on Wi-Fi the download also starts at once in the
        // background, so pressing update later requests the same URL with IsAutoDown cleared.
        if (isUpdate(listResultBeans)) {
            showNoticeDialog(listResultBeans);
            if (NetworkUtils.isWifiConnected())
            {
                IsAutoDown=true;
                DownloadManager.getInstance().download(listResultBeans.getData().getApkUrl(), myDownInterface);
            }
        } else {
            if(IsToast)
            {
                ToastUtils.showShort("已是最新版本"+"V"+AppUtils.getAppVersionName());
            }
        }
    }


    /**
     * On a reply whose parsed bean is non-null with isSuccess true, stores the bean, runs
     * checkUpdate, then reports onSuccess; a null or unsuccessful bean calls no callback.
     */
    public void getHostVersionList() {
        // Stops early only when offline and IsToast is set; with IsToast false the request is sent
        // anyway and a failure goes through onError.
        if(!NetworkUtils.isConnected() && IsToast  )
        {
            ToastUtils.showShort("网络异常！");
            if (updateInterface != null) {
                updateInterface.onNetFail();
            }
            return;
        }
        OkHttpUtils
                .get()
                .url(API.VERSION_INFO)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(e.toString());
                        if (updateInterface != null) {
                            updateInterface.onError();
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("zzcc", response.toString());
                            Gson gson = new Gson();
                            CheckSoftResultBean resultBeanBaseBean = gson.fromJson(response, CheckSoftResultBean.class);
                            if (resultBeanBaseBean != null && resultBeanBaseBean.isSuccess()) {
                                checkSoftResultBean=resultBeanBaseBean;
                                checkUpdate(resultBeanBaseBean);
                                if (updateInterface != null) {
                                    updateInterface.onSuccess();
                                }
                            }
                    }
                });
    }

    // 不比较版本号：只要服务器返回了版本信息就提示更新
    private boolean isUpdate(CheckSoftResultBean listResultBeans) {
        AppUtils.getAppVersionCode();
        if(listResultBeans==null)
        {
            return  false;
        }

            // getData() must be non-null here, because it is dereferenced without a check.
            int serviceCode = listResultBeans.getData().getVersionCode();
            Log.e("LOG","serviceCode="+ serviceCode);
                return true;
    }


    private void showNoticeDialog(final CheckSoftResultBean   checkSoftResultBeans) {

        // The dialog and its listener are built once and later calls only refresh the text, so the
        // listener reads the field checkSoftResultBean rather than this parameter.
        if (CheckVersionDialog==null)
        {
            CheckVersionDialog = new GroupAlertDialog(mContext, new GroupAlertDialog.OnGroupDialogClickListener() {
                @Override
                public void onNegative() {

                }

                @Override
                public void onPositive() {
                    IsAutoDown=false;
                    DownloadManager.getInstance().download(checkSoftResultBean.getData().getApkUrl(), myDownInterface);
                }
            });
            CheckVersionDialog.setLeftText("下次再说");
            CheckVersionDialog.setRightText("立即更新");
        }
        CheckVersionDialog.setContentText("检测到最新版本V"+checkSoftResultBeans.getData().getVersionName());
        // Not cancelable, so back presses and outside taps cannot dismiss it; the left button's
        // handler does nothing.
        CheckVersionDialog.setCancelable(false);
        CheckVersionDialog.show();
    }



    private void showDownloadDialog(final DownloadInfo downloadInfo) {
        // Until the hide button is pressed, progress goes to the dialog; after that, every update
        // goes to the notification.
        if (!IsNotify) {
            if (SoftProgrssDialog==null)
            {
                SoftProgrssDialog = new SoftDownloadDialog(mContext, new SoftDownloadDialog.OnGroupDialogClickListener() {
                    @Override
                    public void onNegative() {
                    }
                    @Override
                    public void onPositive() {
                        // This downloadInfo is the one captured when the dialog was first built.
                        UpdateNotify(downloadInfo);
                    }
                });
                SoftProgrssDialog.setRightText("隐藏");
            }
            SoftProgrssDialog.setProgress(downloadInfo.getProcent());
            SoftProgrssDialog.show();
        } else {
            UpdateNotify(downloadInfo);
        }
    }

    public void UpdateNotify(DownloadInfo downloadInfo)
    {
        IsNotify = true;
        // The total, cast to int, is the notification id, so progress and completion replace the
        // same notification; for example, a 5,242,880-byte file uses id 5242880. When progress
        // reaches the total, the progress notification is cancelled, a completed one is posted,
        // and IsNotify is cleared so the next download starts in the dialog again.
        if (downloadInfo.getTotal()==downloadInfo.getProgress())
        {
            NotifyUtil.cancel((int) downloadInfo.getTotal());
            NotifyUtil.buildProgress((int) downloadInfo.getTotal(), R.drawable.ic_my, "coolface.apk", downloadInfo.getProcent(), 100, "下载完成").show();
            IsNotify = false;
        }else
        {
            // Shows the percent out of 100 plus the downloaded and total sizes formatted by
            // FileUtils.formetFileSize.
            NotifyUtil.buildProgress( (int)downloadInfo.getTotal(), R.drawable.ic_my, "coolface.apk", downloadInfo.getProcent(), 100, "下载进度:"+FileUtils.formetFileSize(downloadInfo.getProgress())+"/" +FileUtils.formetFileSize(downloadInfo.getTotal())).show();
        }
    }

    public File GetSaveApkPath()
    {
        // mkdir creates only this one folder under external storage; its parent must already
        // exist.
        File appDir = new File(Environment.getExternalStorageDirectory(), "gfkgj");
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        // Once version data is known, the name becomes coolface plus the version code, so code 12
        // gives coolface12.apk; the field keeps that name for later calls.
        if (checkSoftResultBean!=null && checkSoftResultBean.getData()!=null)
        {
           ApkName="coolface"+checkSoftResultBean.getData().getVersionCode()+".apk";
        }

        return new File(appDir, ApkName);
    }

    private void installApk(DownloadInfo downloadInfo) {
        // The progress dialog is closed first so it does not stay over the installer.
        if (SoftProgrssDialog!=null && SoftProgrssDialog.isShowing())
        {
            SoftProgrssDialog.dismiss();
        }

        File apkfile =new File(downloadInfo.getLocalpath());
        if (apkfile.exists()) {
                  Intent intent = new Intent(Intent.ACTION_VIEW);
                  intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
                  mContext.startActivity(intent);
        }
    }

    private class MyDownInterface implements  DownInterface {
        @Override
        public void onNext(DownloadInfo downloadInfo) {
            // Every step is logged, but only a user-started download updates the dialog or the
            // notification.
            Log.e("LOG_TAG","下载总长度="+(int)downloadInfo.getTotal()+":当前下载量="+(int)downloadInfo.getProgress()+":下载百分比="+downloadInfo.getProcent());
              if(!IsAutoDown)
              {
                  showDownloadDialog(downloadInfo);
              }
        }
        @Override
        public void onError(Throwable e, String errorMsg) {
            ToastUtils.showShort(e.getMessage());
        }

        @Override
        public void onExit(DownloadInfo downloadInfo) {
            // onExit also installs user-started downloads; onCompleted below posts the final
            // notification before installing.
            if(!IsAutoDown)
            {
                installApk(downloadInfo);
            }
        }

        @Override
        public void onCompleted(DownloadInfo downloadInfo) {
            if(!IsAutoDown)
            {
                UpdateNotify(downloadInfo);
                installApk(downloadInfo);
            }
        }
    }


}
