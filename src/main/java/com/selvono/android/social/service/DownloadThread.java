/*
 * Worker thread that fetches the update over HTTP and streams it into an apk file for the service.
 * It names the file after the URL's last path segment inside an "apk" folder under the service's
 * download directory. It copies the body in 1 KB chunks and posts progress (3), completion (2,
 * with the file) or failure (4, with a message) to the service's handler. Cancellation is polled
 * through service.cancelled between reads, and the HTTP connection manager is shut down whichever
 * way run ends.
 */
package com.selvono.android.social.service;

import android.os.Message;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class DownloadThread extends Thread {
    private final String url;
    final DownloadInstallService service;

    DownloadThread(DownloadInstallService service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public final void run() {
        HttpClient httpClient = null;
        HttpGet httpGet;
        HttpResponse httpResponse;
        HttpEntity entity;
        InputStream is = null;
        long totalSize = 0, downloadSize = 0;
        FileOutputStream fos = null; //文件输出流
        BufferedOutputStream bos = null; //缓存文件输出流
        BufferedInputStream bis = null; //缓存输入流

        try {
            httpClient = new DefaultHttpClient();
            httpGet = new HttpGet(this.url);
            httpResponse = httpClient.execute(httpGet);
            entity = httpResponse.getEntity();
            // Negative when the server sends no length; the computed percent then stays negative,
            // so no progress message is posted, though completion still is.
            totalSize = entity.getContentLength();

            //开始网络连接数据的流读取
            is = entity.getContent();
            //通过缓存输入流读取
            if (is != null) {
                File dirFile = new File(service.getDownloadDir(), "/apk");
                // Only the last directory level is created here; mkdir does not make missing
                // parent folders.
                if (!dirFile.exists() && !dirFile.isDirectory()) {
                    dirFile.mkdir();
                }

                // The file name is the text after the last slash, so a URL ending in /app.apk
                // saves to the download dir's apk/app.apk; any older copy is deleted before
                // recreating it.
                service.apkFile = new File(service.getDownloadDir(), "/apk/" + this.url.substring(this.url.lastIndexOf("/") + 1));
                if (service.apkFile.exists()) service.apkFile.delete();

                service.apkFile.createNewFile();
                bis = new BufferedInputStream(is);

                fos = new FileOutputStream(service.apkFile);
                bos = new BufferedOutputStream(fos);

                int len; //每次读入缓存的数据长度
                byte[] bytes = new byte[1024];
                // The cancel flag is tested after each read, so a cancel takes effect within one
                // more buffer.
                while ((len = bis.read(bytes)) != -1 && !service.cancelled) {
                    bos.write(bytes, 0, len);

                    downloadSize += len;
                    // Example: 102,400 of 2,048,000 bytes gives 0.05 times 100, which is 5; with
                    // progress at 0 the gap is 5, so progress becomes 5 and a message is posted.
                    int tempProgress = (int) (((double) downloadSize / totalSize) * 100);
                    // Posting only on steps of at least five points limits a download of known
                    // length to at most 20 progress messages.
                    if (tempProgress - service.progress >= 5) {
                        service.progress = tempProgress;
                        Message mes = service.handler.obtainMessage(3, Integer.valueOf(tempProgress));
                        service.handler.sendMessage(mes);
                    }
                }
                bos.flush();
                bos.close();
                fos.flush();
                fos.close();
                is.close();
                bis.close();
            }

            // A cancelled download never reaches the installer; its partial file is removed
            // instead.
            if (!service.cancelled) {
                Message mes = service.handler.obtainMessage(2, service.apkFile);
                service.handler.sendMessage(mes);
            } else {
                service.apkFile.delete();
            }
        } catch (ClientProtocolException e) {
            Message mes = service.handler.obtainMessage(4, "下载更新文件失败");
            service.handler.sendMessage(mes);
        } catch (IOException e) {
            Message mes = service.handler.obtainMessage(4, "下载更新文件失败");
            service.handler.sendMessage(mes);
        } catch (Exception e) {
            Message mes = service.handler.obtainMessage(4, "下载更新文件失败");
            service.handler.sendMessage(mes);
        } finally {
            // Streams already closed above are closed again; closeQuietly swallows any IOException
            // so each later close and the shutdown still run.
            closeQuietly(bos);
            closeQuietly(fos);
            closeQuietly(bis);
            closeQuietly(is);
            if (httpClient != null) {
                // Releases the client's connections on success and failure alike.
                httpClient.getConnectionManager().shutdown();
            }
        }
    }

    /**
     * Null-tolerant close that discards IOException, so one failing stream cannot stop the rest of
     * the cleanup.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
