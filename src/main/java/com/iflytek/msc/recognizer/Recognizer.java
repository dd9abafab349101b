/*
 * Drives a native speech-recognition session through static MSC calls. A lock-guarded initEngine
 * runs once per process. Each instance then begins a session, writes audio, ends the audio, polls
 * fetchResult and finally calls endSession. The session handle stored by beginSession is passed to
 * every later native call, and endSession clears it. Native status comes back through two shared
 * MscResult holders, and any non-zero error code becomes a SpeechError with 30000.
 */
package com.iflytek.msc.recognizer;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.iflytek.msc.MSC;
import com.iflytek.msc.MscResult;
import com.iflytek.msc.log.SpeechLog;
import com.iflytek.param.ParamBuilder;
import com.iflytek.param.SpeechConfig;
import com.iflytek.speech.SpeechError;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public final class Recognizer
{
  /**
   * Native session handle. It is null before beginSession and after endSession, and getIntParam
   * and endSession check it before calling into MSC.
   */
  private char[] session = null;
  /**
   * Holder filled by session begin, parameter reads and result fetches. writeAudioData also copies
   * audioResult.d into it, which is what isOk reads.
   */
  private MscResult sessionResult = new MscResult();
  /**
   * Holder filled by each audio write and by getVolume; isVadEnd reads its b field as left by the
   * latest of these.
   */
  private MscResult audioResult = new MscResult();
  private byte[] resultBytes = null;
  /**
   * Shared by all instances and volatile, so a thread that sees true after a successful init skips
   * native init.
   */
  private static volatile boolean initialized = false;
  private static Object initLock = new Object();

  /**
   * GB2312-encodes the built init params and calls QISRInit. A failure leaves initialized false,
   * so the next call retries before throwing SpeechError(30000, ret).
   */
  public static void initEngine(Context paramContext, SpeechConfig paramConfig)
    throws SpeechError, UnsupportedEncodingException
  {
    // Serializes concurrent callers so QISRInit is not run twice by threads that both saw
    // initialized as false.
    synchronized (initLock)
    {
      if (!initialized)
      {
        String str1 = ParamBuilder.buildInitParams(paramContext, paramConfig);
        int ret = MSC.QISRInit(str1.getBytes("gb2312"));
        String str2 = "[initIsr]ret:" + ret;
        SpeechLog.log();
        initialized = ret == 0;
        if (!initialized)
          throw new SpeechError(30000, ret);
      }
    }
  }

  /**
   * Passes the buffer slice to the session and throws with audioResult.a whenever the native
   * return code is non-zero.
   */
  private synchronized void writeAudioData(byte[] buffer, int offset, int length)
    throws SpeechError
  {
	// 调用JNI接口的MSC.QISRAudioWrite函数来写入内存录音数据
    int errCode = MSC.QISRAudioWrite(this.session, buffer, offset, length, this.audioResult);

    // Copied before the error check, so isOk reflects this write even when it fails.
    this.sessionResult.d = this.audioResult.d;

    String str = "QISRAudioWrite error:" + this.audioResult.a;
    SpeechLog.log();

    if (errCode != 0)
      throw new SpeechError(30000, this.audioResult.a);
  }

  /**
   * Writes an empty buffer with 4 as the last argument, where writeAudio passes 2.
   */
  public final synchronized void endAudio()
    throws SpeechError
  {
    writeAudioData(new byte[0], 0, 4);
  }

  public final synchronized void beginSession(Context paramContext, String paramString1, SpeechConfig paramConfig, String paramString2, boolean paramBoolean)
    throws SpeechError, UnsupportedEncodingException
  {
    String str2 = ParamBuilder.buildSessionParams(paramContext, paramString1, paramConfig, paramBoolean);
    long l1 = SystemClock.elapsedRealtime();
    // A null or empty grammar id sends null as the grammar to QISRSessionBegin.
    if (TextUtils.isEmpty(paramString2))
    {
      this.session = MSC.QISRSessionBegin(null, str2.getBytes("gb2312"), this.sessionResult);
    }
    else
    {
    	// 调用JNI接口的MSC.QISRSessionBegin函数来开始语音识别
      this.session = MSC.QISRSessionBegin(paramString2.getBytes("gb2312"), str2.getBytes("gb2312"), this.sessionResult);

      String str3 = "sessionBegin grammarId:" + paramString2;
      SpeechLog.log();
    }
    long l2 = SystemClock.elapsedRealtime() - l1;
    String str3 = "sessionBegin ErrCode:" + this.sessionResult.a + " time:" + l2;
    SpeechLog.log();
    // On a non-zero code the session field still holds whatever the native call returned.
    int i = this.sessionResult.a;
    if (i != 0)
      throw new SpeechError(30000, i);
  }

  /**
   * Does nothing without a session. The reason text is encoded with the platform default charset,
   * and the handle is cleared whatever QISRSessionEnd returns, so a second call is a no-op.
   */
  public final synchronized void endSession(String paramString)
  {
    if (this.session != null)
    {
      SpeechLog.log();
      long l1 = System.currentTimeMillis();
      
      // 调用JNI接口的MSC.QISRSessionEnd函数来结束语音识别
      int i = MSC.QISRSessionEnd(this.session, paramString.getBytes());
      long l2 = System.currentTimeMillis() - l1;
      String str = "sessionEnd leavel:" + (i == 0) + " time:" + l2;
      SpeechLog.log();

      this.session = null;
    }
  }

  /**
   * Forwards to writeAudioData with 2 as the last argument.
   */
  public final synchronized void writeAudio(byte[] audioData, int length)
    throws SpeechError
  {
    writeAudioData(audioData, length, 2);
  }

  /**
   * Returns 0 when there is no session, the native read fails, or the value is not a decimal
   * integer; exceptions are printed, not thrown.
   */
  public final synchronized int getIntParam(String paramString)
  {
    int i = 0;
    if (this.session != null)
    {
      try
      {
        if (MSC.QISRGetParam(this.session, paramString.getBytes(), this.sessionResult) == 0)
          i = Integer.parseInt(new String(this.sessionResult.e));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      String str = "getParamValue " + paramString + "=" + i;
      SpeechLog.log();
    }
    return i;
  }

  /**
   * Reads only the cached status from the last audio write or volume read, with no native call;
   * true only when it equals 3.
   */
  public final synchronized boolean isVadEnd()
  {
    int epStatus = this.audioResult.b;
    String str = "Vad Epstatus=" + epStatus;
    SpeechLog.log();
    boolean bool = epStatus == 3;
    return bool;
  }

  /**
   * Reuses audioResult, so it overwrites the holder isVadEnd reads; returns 0 if the read fails or
   * the value does not parse.
   */
  public final synchronized int getVolume() {
    int i = 0;
    int vadRet = 0;
    try
    {
      vadRet = MSC.QISRGetParam(this.session, "volume".getBytes(), this.audioResult);
      if (vadRet == 0)
      {
        String str1 = new String(this.audioResult.e);
        String str2 = new String(str1);
        i = Integer.parseInt(str2);
      }
      else
      {
        SpeechLog.log();
      }
    }
    catch (Exception localException) {
      String str1 = "getAudioVolume Exception vadret = " + vadRet;
      SpeechLog.log();
    }
    return i;
  }

  public final synchronized boolean isOk() {
    return this.sessionResult.d == 0;
  }

  public final byte[] getResultBytes() {
    return this.resultBytes;
  }

  /**
   * Stores the native result bytes for getResultBytes, throws on a non-zero sessionResult.a, and
   * otherwise maps sessionResult.c to a status.
   */
  public final ResultStatus fetchResult() throws SpeechError {
    ResultStatus localResultStatus = null;
    Date localDate1 = new Date();
    this.resultBytes = MSC.QISRGetResult(this.session, this.sessionResult);
    Date localDate2 = new Date();
    String str1 = "QISRGetResult leavel:" + (this.resultBytes != null) + " time:" + (localDate2.getTime() - localDate1.getTime());
    SpeechLog.log();
    int errCode = this.sessionResult.a;
    if (errCode != 0)
    {
      String str2 = "Result: error errorcode is " + errCode;
      SpeechLog.log();
      throw new SpeechError(30000, errCode);
    }

    // For example, c = 5 yields resultOver and c = 3 yields noResult; only 0 gives hasResult.
    int i = this.sessionResult.c;
    switch (i)
    {
    case 0:
      String str3 = "ResultStatus: hasResult" + i;
      SpeechLog.log();
      localResultStatus = ResultStatus.hasResult;
      break;
    case 2:
      String str4 = "ResultStatus: noResult" + i;
      SpeechLog.log();
      localResultStatus = ResultStatus.noResult;
      break;
    case 5:
      String str5 = "ResultStatus: resultOver" + i;
      SpeechLog.log();
      localResultStatus = ResultStatus.resultOver;
      break;
    case 1:
    case 3:
    case 4:
    default:
      localResultStatus = ResultStatus.noResult;
    }

    return localResultStatus;
  }
}
