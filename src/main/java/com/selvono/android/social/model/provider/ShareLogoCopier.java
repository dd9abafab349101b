/*
 * Background thread started by ShareManager's constructor. It copies two bundled logo images from
 * assets into the video cache when they are absent, then uploads the app logo and stores the
 * returned path in Constants.IMAGEURL. It runs off the caller's thread because uploadImageAdaptive
 * blocks until the upload reports back.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;
import android.content.res.AssetManager;

import cn.sharesdk.framework.ShareSDK;

import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.StoragePaths;
import com.selvono.android.social.ui.plugin.video.VideoCacheManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class ShareLogoCopier extends Thread {
  ShareLogoCopier(ShareManager shareManager) {
    super();
    manager = shareManager;
  }

  public void run() {
    InputStream in = null;
    OutputStream out = null;
    Context context = manager.context;
    try {
      ShareSDK.getPlatform(context, ShareManager.getPlatformName(2));
      String newsPicFile = VideoCacheManager.getCachedPath("assets://pic/share_news_logo.png");
      AssetManager am = manager.context.getAssets();
      File targetFile = new File(newsPicFile);
      // Copies only when the cached file is missing, so later runs reuse it. The streams are
      // closed and nulled so the second copy can reuse the variables and finally does not close
      // them again.
      if (!targetFile.exists()) {
        in = am.open("pic/share_news_logo.png");
        out = new FileOutputStream(targetFile);
        // 执行文件的读写操作
        StoragePaths.copyStream(in, out);
        in.close();
        in = null;
        out.close();
        out = null;
      }
      String picFile = VideoCacheManager.getCachedPath("assets://pic/share_app_logo.png");
      targetFile = new File(picFile);
      if (!targetFile.exists()) {
        in = am.open("pic/share_app_logo.png");
        out = new FileOutputStream(targetFile);
        // 执行文件的读写操作
        StoragePaths.copyStream(in, out);
      }
      QiNiuImageUploader uploader = new QiNiuImageUploader();
      // Uploads the cached path, not the asset, with no progress listener. A null result leaves
      // IMAGEURL unchanged, and any exception is swallowed with the same effect.
      QiNiuEntity uploadResult = uploader.uploadImageAdaptive(manager.context, null, picFile);
      if (uploadResult != null)
        Constants.IMAGEURL = uploadResult.getMultimediaPath();
    } catch (Exception e) {
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {}
      }
      if (out != null) {
        try {
          out.close();
        } catch (IOException e) {}
      }
    }
  }

  final ShareManager manager;
}
