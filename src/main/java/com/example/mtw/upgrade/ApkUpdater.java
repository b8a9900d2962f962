/*
 * Checks a server XML descriptor for an update, downloads the package into external storage on a
 * worker thread, and reports progress, pause, completion and errors through notifications and
 * toasts. start() checks the write permission and launches DownloadThread, which loads the version
 * info when needed, posts the first notification and runs startDownload(). The download loop posts
 * numbered messages to the two handlers, and the handlers reset the shared flags. Because
 * downSize, fileSize, downFile and the flags persist between calls, a paused download resumes from
 * the bytes already written.
 */
package com.example.mtw.upgrade;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Xml;
import android.widget.RemoteViews;

import com.example.mtw.BroadcastReceiver.DownloadBroadcastReceiver;
import com.example.mtw.R;
import com.example.mtw.bean.AppUpdateInfo;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ApkUpdater {

    /**
     * The handlers update and cancel notification 0, which is the same notification as
     * NOTIFY_DOW_ID.
     */
    private static final int NOTIFY_DOW_ID = 0;
    private static final int NOTIFY_OK_ID = 1;
    private static final int NOTIFY_PAUSE_ID = 2;

    private Context mContext;
    Notification mNotification;
    NotificationManager mNotificationManager;
    AppUpdateInfo versionInfo;

    private File destDir;
    /**
     * Last whole percentage posted to the progress handler; sendMessage compares each new value
     * against it.
     */
    private int progress;
    private int readSize;

    /**
     * Total length taken from the first response's content length, kept for the range request on
     * resume.
     */
    private int fileSize=0;
    /**
     * Bytes written to downFile so far; it is both the progress numerator and the offset a resumed
     * download seeks to.
     */
    int downSize = 0;

    File downFile = null;


    /**
     * Volatile because the download loop on the worker thread reads these while pause() and
     * cancel() write them from other threads.
     */
    volatile boolean cancelled;
    volatile boolean paused = false;
    /**
     * Set at the start of startDownload and cleared only by the handlers; a pause leaves it set,
     * which startThread relies on.
     */
    boolean isDowning = false;
    boolean downByMobileNet = false;


    /**
     * Both handlers bind to the looper of the thread that constructs this object, so their
     * messages run there rather than on the download thread.
     */
    Handler handler =new UpdateProgressHandler(this);

    private Handler handMessage = new UpdateErrorHandler(this);

    public ApkUpdater(Context context) {
        mContext = context;
        this.mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Starts cancelled so that no download loop runs until DownloadThread clears the flag.
        this.cancelled = true;
    }


    /**
     * type=0，下载
     * type=1，下载完成
     * type=2，下载暂停
     * @param dowType
     */
    @SuppressWarnings("deprecation")
    final void createNotification(int dowType) {
        Intent localIntent;
        switch (dowType) {
            // Shows the percentage already reached, so a resumed download keeps its figure:
            // downSize 2500 of fileSize 10000 gives "- 25%".
            case 0:
                long now=System.currentTimeMillis();
                mNotification=new Notification(R.mipmap.app_logo,"开始下载",now);
                RemoteViews view=new RemoteViews(mContext.getPackageName(),R.layout.upgrade_notification_layout);
                mNotification.flags=Notification.FLAG_ONGOING_EVENT;
                view.setTextViewText(R.id.tv_status,"正在下载");
                handler.sendEmptyMessage(100);
                if(fileSize>0){
                    view.setTextViewText(R.id.app_upgrade_progresstext,
                            "- "+(int) ((double) downSize / fileSize * 100.0)+"%");
                }else{
                    view.setTextViewText(R.id.app_upgrade_progresstext,"- 0%");
                }

                localIntent= new Intent(mContext, DownloadBroadcastReceiver.class);
                view.setOnClickPendingIntent(R.id.ll_citem,PendingIntent.getBroadcast(mContext, 0, localIntent.putExtra("type",1), PendingIntent.FLAG_UPDATE_CURRENT));
                // The progress handler later edits this view in place on each update, so it must
                // be set before startDownload posts message 0.
                mNotification.contentView=view;
                mNotificationManager.notify(NOTIFY_DOW_ID,mNotification);
                break;
            case 1:
                long when=System.currentTimeMillis();
                mNotification=new Notification(R.mipmap.app_logo,"下载完成",when);
                RemoteViews views=new RemoteViews(mContext.getPackageName(),R.layout.upgrade_notification_layout);
                mNotification.flags=Notification.FLAG_ONGOING_EVENT;
                views.setTextViewText(R.id.tv_status,"下载完成");
                ToastUtil.showToast("下载完成");
                mNotification.contentView=views;
                // The completed view is only stored in mNotification, because the ongoing download
                // notification is removed next.
                cancelled = true;
                mNotificationManager.cancel(NOTIFY_DOW_ID);
                break;
            case 2:
                long paused=System.currentTimeMillis();
                mNotification=new Notification(R.mipmap.app_logo,"下载已暂停",paused);
                RemoteViews remoteViews=new RemoteViews(mContext.getPackageName(),R.layout.upgrade_notification_layout);
                mNotification.flags = Notification.FLAG_ONGOING_EVENT;
                remoteViews.setTextViewText(R.id.tv_status,"下载已暂停");
                localIntent= new Intent(mContext, DownloadBroadcastReceiver.class);
                // Request code 1 keeps this PendingIntent separate from the running-state one,
                // although both send type=1 to the same receiver.
                remoteViews.setOnClickPendingIntent(R.id.ll_citem,PendingIntent.getBroadcast(mContext, 1, localIntent.putExtra("type",1), PendingIntent.FLAG_UPDATE_CURRENT));
                mNotification.contentView=remoteViews;
                mNotificationManager.notify(NOTIFY_DOW_ID, mNotification);
                break;
            default:
                break;
        }
    }

    // 根据文件后缀名获得对应的MIME类型。
    private String getMIMEType(File file) {
        String fileName = file.getName();
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
        String mimeType;
        if (!extension.equals("m4a") && !extension.equals("mp3") && !extension.equals("mid") && !extension.equals("xmf") && !extension.equals("ogg") && !extension.equals("wav")) {
            if (!extension.equals("3gp") && !extension.equals("mp4")) {
                if (!extension.equals("jpg") && !extension.equals("gif") && !extension.equals("png") && !extension.equals("jpeg") && !extension.equals("bmp")) {
                    if (extension.equals("apk")) {
                        mimeType = "application/vnd.android.package-archive";
                    } else {
                        mimeType = "*";
                    }
                } else {
                    mimeType = "image";
                }
            } else {
                mimeType = "video";
            }
        } else {
            mimeType = "audio";
        }
        if (extension.equals("apk")) {
            return mimeType;
        }
        return mimeType + "/*";
    }

    private void openFile(File file) {
        Intent intent = new Intent();
        intent.addFlags(268435456);
        intent.setAction("android.intent.action.VIEW");
        String mimeType = this.getMIMEType(file);
        intent.setDataAndType(Uri.fromFile(file), mimeType);
        this.mContext.startActivity(intent);
    }

    /**
     * 开始下载
     * */
    final void startDownload()  {
        // progress is reset even on resume, so the first chunk written posts the current
        // percentage at once.
        isDowning = true;
        String loadUrl = versionInfo.getLOADURL();
        readSize = 0;
        progress = 0;

        URL url=null;
        URLConnection conn=null;
        RandomAccessFile accessFile=null;
        BufferedInputStream bis=null;
        // 文件存储
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){

            // destDir and downFile are built once and reused, so a resumed download writes into
            // the same file.
            if(destDir==null){
                destDir=new File(Environment.getExternalStorageDirectory(), "Shoply/Download");
            }
            if(!destDir.exists()){
                // When the directory can't be created, the method returns without posting to
                // either handler.
                if(!destDir.mkdirs()){
                    return;
                }
            }

            if(downFile==null){
                downFile = new File(destDir.getPath()+"/Shoply用户端.apk");
            }
            try{
                url = new URL(loadUrl);
                conn=url.openConnection();
                conn.setAllowUserInteraction(true);
                // On resume, only the remaining bytes are requested: downSize 4096 and fileSize
                // 10000 send "bytes=4096-10000". A fresh start reads the length from this response
                // instead.
                if(downSize>0){
                    //设置范围下载；格式 ：Range bytes=0-length
                    conn.setRequestProperty("RANGE", "bytes="+downSize+"-"+fileSize);
                }else{
                    fileSize = conn.getContentLength();
                }

                // Mode "rw" does not truncate the file, and the seek places new bytes after those
                // kept from an earlier attempt.
                accessFile=new RandomAccessFile(downFile, "rw");
                accessFile.seek(downSize);

                bis=new BufferedInputStream(conn.getInputStream());
                byte[] buf=new byte[1024];
                int len=0;
                // cancelled is checked before each read, so cancel() stops the loop within one
                // 1024-byte chunk.
                while (!cancelled && (len=bis.read(buf, 0, buf.length))!=-1) {
                    /**写入到文件**/
                    accessFile.write(buf, 0, len);
                    downSize =downSize+len;
                    /**发送进度**/
                    if(paused){
                        Message msg=handler.obtainMessage();
                        msg.what=3;
                        msg.arg1 = progress;
                        handler.sendMessage(msg);
                        return;
                    }else{
                        sendMessage(0);
                    }
                }
                // After a cancel, the partial file is deleted and message 2 resets the state; a
                // normal end of stream sends message 1, which installs the file.
                if(cancelled){
                    handler.sendEmptyMessage(2);
                    this.downFile.delete();
                }else{
                    handler.sendEmptyMessage(1);
                }
            }catch(MalformedURLException e){
                handMessage.sendEmptyMessage(0);
            }catch (IOException e) {
                this.paused=true;
                Message msg=handler.obtainMessage();
                msg.what=3;
                msg.arg1 = progress;
                handler.sendMessage(msg);
            }catch(Exception e){
                handMessage.sendEmptyMessage(0);
            }finally{
                try {
                    if(accessFile!=null){
                        accessFile.close();
                    }
                    if(bis!=null){
                        bis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private void startThread() {
        // A worker is started when idle or when a paused download should resume; a running,
        // unpaused download is left alone.
        if (!isDowning || paused) {
            Thread t = new DownloadThread(this);
            t.start();
        }
    }


    public void cancel() {
        this.cancelled = true;
    }

    public int getProgress() {
        return this.progress;
    }

    public AppUpdateInfo getVersionInfo() {
        return versionInfo;
    }

    /**
     * Parses the descriptor at urlString into a fresh versionInfo, taking the text of three tags
     * matched case-insensitively and ignoring all others. Parser errors are rethrown as
     * IOException, and the stream is closed in every case.
     */
    public void getXMLElements(String urlString) throws IOException {
        URL url = new URL(urlString);
        InputStream in = url.openStream(); // 通过解析器解析返回的字符流
        XmlPullParser pullParser = Xml.newPullParser();
        try {
            pullParser.setInput(in, "utf-8"); // 为pullParser对象设置解析对象
            // 获得XML事件
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // The first event is START_DOCUMENT, so versionInfo is replaced before any
                        // tag is read.
                        versionInfo = new AppUpdateInfo();
                        break;
                    case XmlPullParser.START_TAG:
                        nodeName = pullParser.getName();
                        if (nodeName.equalsIgnoreCase("VERSIONCODE_USER")) {
                            versionInfo.setVERSIONCODE(pullParser.nextText());
                        } else if (nodeName.equalsIgnoreCase("FILENAME_USER")) {
                            versionInfo.setFILENAME(pullParser.nextText());
                        } else if (nodeName.equalsIgnoreCase("LOADURL_USER")) {
                            versionInfo.setLOADURL(pullParser.nextText());
                        }
                        break;
                    default:
                        break;
                }
                eventType = pullParser.next();// 指向下一个事件并返回事件类型
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            throw new IOException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            in.close();
        }
    }

    public void install(File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The new-task flag lets this start from a non-activity context, and the archive type
        // hands the file: Uri to the system installer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isDownByMobileNet() {
        return downByMobileNet;
    }

    public boolean isDowning() {
        return isDowning;
    }

    public int isNewVersion() {
        try {
            // Returns 1 when the server VERSIONCODE equals the literal, 0 when it differs, and -1
            // when loading fails. MalformedURLException is caught before IOException, so a bad URL
            // posts nothing to the error handler.
            getXMLElements(ServerUrls.Update_Apk_Url);
            String newVerName = "1.2.31";
            if (newVerName.equals(versionInfo.getVERSIONCODE())) {
                return 1;
            }
            return 0;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            handMessage.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        this.paused = true;
    }

    /**
     * 发送进度
     *
     * @param type  0:带进度条的通知栏
     */
    public void sendMessage(int type) {
        // The percentage is truncated and posted only when it exceeds the last posted value by two
        // or more: with progress 10, a value of 11 posts nothing and 12 posts. When fileSize is -1
        // (unknown length), percent is negative and nothing is posted.
        double percent = ((double)downSize / (double) fileSize) * 100.00;
        int pos = (int) percent;
        if (pos > progress + 1) {
            this.progress = pos;
            Message localMessage = handler.obtainMessage();
            localMessage.what=type;
            localMessage.arg1 = progress;
            handler.sendMessage(localMessage);
        }
    }

    public void setDownByMobileNet(boolean downByMobileNet) {
        this.downByMobileNet = downByMobileNet;
    }

    public boolean start() {
        // Without write permission, no thread is started and false is returned.
        if (ContextCompat.checkSelfPermission(mContext,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        startThread();
        return true;
    }

}
