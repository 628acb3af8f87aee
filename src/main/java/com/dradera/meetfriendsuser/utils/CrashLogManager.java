/*
 * Installs a process-wide uncaught-exception handler. It shows a toast, turns the stack trace into
 * text, and then passes the crash on to the handler that was installed before it. getInstance
 * gives the single shared object, and init must be called to register it.
 */
package com.dradera.meetfriendsuser.utils;

import com.umeng.analytics.MobclickAgent;
import com.dradera.meetfriendsuser.MFUApplication;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashLogManager implements Thread.UncaughtExceptionHandler {

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    private static volatile CrashLogManager INSTANCE;

    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashLogManager() {
    }

    //获取实例
    public static CrashLogManager getInstance() {
        if (INSTANCE == null) {
            synchronized (CrashLogManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CrashLogManager();
                }
            }
        }
        return INSTANCE;
    }

    //初始化
    public void init() {
        //获取系统默认的UncaughtException处理器（再次初始化时不把自己当作默认处理器保存）
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            // Skipped when this object is already the default, so a second init cannot store
            // itself as the previous handler and later call itself over and over.
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        //先提示并收集错误信息，再让系统默认的异常处理器来处理（结束程序）
        handleException(ex);
        // The analytics report and the hand-off run only when a previous handler was saved;
        // without one, neither happens.
        if (mDefaultHandler != null) {
            MobclickAgent.reportError(MFUApplication.getInstance(), ex);
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
     * @param ex                            异常
     * @return                              true表示已处理，false否
     */
    private boolean handleException(final Throwable ex) {
        if (ex == null) {
            return false;
        }
        final String msg = ex.getMessage();
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        printWriter.close();
        final String errorLog = writer.toString();
        //显示一个提示给用户
        ToastUtil.showToastApplication("很抱歉，程序出现异常，即将退出，具体错误已" +
                "发送到后台管理人员");
        // Concatenating with "" turns a null message into the text "null".
        SendErroe(msg +"",errorLog);
        return true;
    }

    private void SendErroe(String msg, String errorLog) {
    }

    private void restartApp(){
    }
}
