/*
 * Creates daemon threads, which do not keep the process alive on their own.
 */
package com.selvono.android.social.ui.plugin.scanner;

import java.util.concurrent.ThreadFactory;

final class DaemonThreadFactory implements ThreadFactory {
	
  public Thread newThread(Runnable r) {
    Thread thread = new Thread(r);
    thread.setDaemon(true);
    return thread;
  }
  
}
