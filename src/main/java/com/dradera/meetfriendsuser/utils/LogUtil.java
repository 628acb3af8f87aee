/*
 * Wraps android.util.Log behind the LEVEL switch. For the tagged methods, it appends the caller's
 * thread, file, class, method and line, taken from the current stack trace, to each message. An
 * empty tag is replaced by the caller's file name without its extension.
 */
package com.dradera.meetfriendsuser.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * LogUtil 日志工具
 */
public class LogUtil {

    /**
     * Turning this off silences every method here.
     */
    public static boolean LEVEL=true;
    /**
     * 分隔符
     */
    public static final String SEPARATOR 		= ",";

    public static void iYx(String message){
        if (LEVEL){
            Log.i("aaaa", message);
        }
    }
    /**
     * info日志
     */
    public static void i(String cls, String message){
        if (LEVEL){
            // Index 3 is read as the caller's frame because, on Android, the frames before it are
            // the VM's stack-trace call, Thread.getStackTrace and this method. Calling through
            // another helper would shift it.
            StackTraceElement caller = Thread.currentThread().getStackTrace()[3];//获取调用者；
            if (TextUtils.isEmpty(cls)){
                cls = getDefaultTag(caller);
            }
            message = message+getLogInfo(caller);
            Log.i(cls, message);
        }
    }

    /**
     * debug日志
     */
    public static void d(String message){
        if (LEVEL){
            StackTraceElement caller = Thread.currentThread().getStackTrace()[3];//获取调用者；
            getDefaultTag(caller);
            // This overload always logs under the fixed tag "Song", with no caller details.
            Log.d("Song", message);
        }
    }

    public static void d(String cls,String message){
        if (LEVEL){
            StackTraceElement caller = Thread.currentThread().getStackTrace()[3];//获取调用者；
            if (TextUtils.isEmpty(cls)){
                cls = getDefaultTag(caller);
            }
            message = message+getLogInfo(caller);
            Log.d(cls, message);
        }
    }

    /**
     * 获取不带扩展名的文件名作为标签
     */
    public static  String getDefaultTag(StackTraceElement caller) {
        String name = caller.getFileName();//获取文件名
        // Keeps the text before the first dot, e.g. "MainActivity.java" becomes "MainActivity".
        name =name.split("\\.")[0];
        return  name;
    }


    /**
     * Produces a suffix such as "       [
     * threadID=1,threadName=main,fileName=MainActivity.java,className=com.example.MainActivity,methodName=onCreate,lineNumber=42
     * ] ".
     */
    public static String getLogInfo(StackTraceElement caller){//,log 日志详细信息
        StringBuilder stringBuilder = new StringBuilder();
        String threadName = Thread.currentThread().getName();
        long threadId = Thread.currentThread().getId();
        String fileName = caller.getFileName();
        String className = caller.getClassName();
        String methodName = caller.getMethodName();
        int lineNumber = caller.getLineNumber();
        String threadIDStr = "threadID="+threadId;
        String threadNameStr = "threadName="+threadName;//线程name
        String fileNameStr = "fileName="+fileName;//文件name
        String classNameStr = "className="+className;//所在的类name
        String methodNameStr = "methodName="+methodName;//所在的方法name
        String lineStr = "lineNumber="+lineNumber;//所在的code 行数
        stringBuilder.append( "       [ "+threadIDStr);
        stringBuilder.append(SEPARATOR);
        stringBuilder.append(threadNameStr);
        stringBuilder.append(SEPARATOR);
        stringBuilder.append(fileNameStr);
        stringBuilder.append(SEPARATOR);
        stringBuilder.append(classNameStr);
        stringBuilder.append(SEPARATOR);
        stringBuilder.append(methodNameStr);
        stringBuilder.append(SEPARATOR);
        stringBuilder.append(lineStr);
        stringBuilder.append( " ] ");
        return  stringBuilder.toString();
    }
}
