/*
 * Caches drawables by URL under soft references and fetches missing ones on a new background
 * thread. loadDrawable returns a cached drawable at once, or returns null after starting a
 * download. The download stores its result in the cache and posts it to a handler. A later call
 * for the same URL then finds the drawable, until memory pressure clears the soft reference.
 */
package com.selvono.android.social.ui.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.selvono.android.social.model.face.ModelMarker;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;

public class AsyncImageLoader {
    HashMap<String, SoftReference<Drawable>> imageCache = new HashMap<String, SoftReference<Drawable>>();
    
    public Drawable loadDrawable(final String imageUrl, final ModelMarker imageCallback) {
        SoftReference<Drawable> softReference;
        // Locked because download threads write to the same map.
        synchronized (imageCache) {
            softReference = imageCache.get(imageUrl);
        }
        if (softReference != null) {
            Drawable drawable = softReference.get();
            if (drawable != null) {
                return drawable;
            }
        }
        // The no-argument Handler binds to the calling thread's Looper, so loadDrawable must run
        // on a thread that has one, such as the main thread, or the constructor throws.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // the loaded drawable is not passed on to the callback
                ModelMarker callback = imageCallback;
                Object loadedDrawable = message.obj;
                String url = imageUrl;
            }
        };
           // Each cache miss starts its own thread, so repeated calls for one URL before the first
           // download finishes fetch it again.
           new Thread() {
                @Override
                public void run() {
                    Drawable drawable = loadImageFromUrl(imageUrl);
                    synchronized (imageCache) {
                        imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
                    }
                    Message message = handler.obtainMessage(0, drawable);
                    handler.sendMessage(message);
                }
           }.start();

        return null;
    }
     /**
      * Performs blocking network I/O; the shown code calls it only from the worker thread.
      */
     static Drawable loadImageFromUrl(String url) {
         URL sourceUrl;
         InputStream stream = null;
         try {
             sourceUrl = new URL(url);
             stream = (InputStream) sourceUrl.getContent();
         } catch (Exception e) {
             e.printStackTrace();
         }
         Drawable drawable;
         try {
             drawable = Drawable.createFromStream(stream, "src");
         } finally {
             if (stream != null) {
                 try {
                     stream.close();
                 } catch (IOException e) {
                     e.printStackTrace();
                 }
             }
         }
         return drawable;
     }
}
