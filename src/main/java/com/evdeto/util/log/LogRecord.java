/*
 * Writes log messages both to Android's info log and to a daily text file, with file writes done
 * off the caller's thread. Output methods format a message and submit it to a LogerInner queue; a
 * worker thread drains that queue, opening the file when it starts and reopening it when the day
 * changes, then closes it. The logger and its name are static and shared, so getInstance must run
 * before the static print methods, and a call with another name replaces both the logger and its
 * queue. The static isOpen flag gates all output.
 */
package com.evdeto.util.log;

import com.evdeto.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日志记录器
 */
public class LogRecord {

	private static String logerName = "";
	protected static boolean isOpen = true;
	private static LogRecord logger;
	private static LogerInner logerInner;

	public static synchronized void print(String msg) {
		if (isOpen)
			logger.output(msg);
	}

	public static synchronized void print(String msg, Exception e) {
		if (isOpen)
			logger.output(msg, e);
	}

	/**
	 * 初始化方法
	 * 
	 * @param loggerName
	 */
	private LogRecord(String loggerName) {
		logerName = loggerName;
		logerInner = new LogerInner(logerName);
	}

	public static LogRecord getInstance() {
		// The no-argument form always uses the name "Logger", so after getInstance("Net") it
		// builds a fresh instance again.
		if (logger == null || !logerName.equals("Logger")) {
			logerName = "Logger";
			logger = new LogRecord(logerName);
		}
		return logger;
	}

	// 在logger不存在或者名字不相同时初始化
	public static LogRecord getInstance(String loggerName) {
		if (logger == null || !logerName.equals(loggerName)) {
			logerName = loggerName;
			logger = new LogRecord(loggerName);
		}
		return logger;
	}

	/*****************************************************************
	 * output 输出
	 * 
	 ****************************************************************/
	/**
	 * 输出方法
	 * 
	 * @param msg
	 *            输出信息
	 */
	public synchronized void output(String msg) {
		if (isOpen) {
			android.util.Log.i(logerName, msg);
			logerInner.submitMsg(logerName + " " + msg);
		}

	}

	public synchronized void output(String tag, String msg) {
		if (isOpen) {
			android.util.Log.i(tag, msg);
			logerInner.submitMsg(tag + " " + msg);
		}
	}

	/**
	 * 输出方法
	 * 
	 * @param msg
	 *            输出信息
	 */
	public synchronized void output(String msg, Exception ex) {
		if (isOpen) {
			android.util.Log.i(logerName, msg, ex);
			// The file entry is the name, " : " and the message, then the exception class and
			// localized message, then one tab-indented "at" line per stack frame; causes are not
			// written.
			StringBuffer buf = new StringBuffer();
			buf.append(logerName).append(" : ").append(msg).append("\n");
			buf.append(ex.getClass()).append(" : ");
			buf.append(ex.getLocalizedMessage());
			buf.append("\n");
			StackTraceElement[] seArray = ex.getStackTrace();
			for (StackTraceElement element : seArray) {
				buf.append("\t at ").append(element.toString()).append("\n");
			}
			logerInner.submitMsg(buf.toString());
		}
	}

	/**
	 * 输出方法
	 * 
	 * @param msg
	 *            输出信息
	 */
	public synchronized void output(String tag, String msg, Exception ex) {
		if (isOpen) {
			android.util.Log.i(tag, msg, ex);
			StringBuffer buf = new StringBuffer();
			buf.append(tag).append(" : ").append(msg).append("\n");
			buf.append(ex.getClass()).append(" : ");
			buf.append(ex.getLocalizedMessage());
			buf.append("\n");
			StackTraceElement[] seArray = ex.getStackTrace();
			for (StackTraceElement element : seArray) {
				buf.append("\t at ").append(element.toString()).append("\n");
			}
			logerInner.submitMsg(buf.toString());
		}
	}

	/**
	 * 内部类，用于打印输出
	 */
	class LogerInner implements Runnable {

		/**
		 * Used only for the file name; set once, so it does not follow later changes to the outer
		 * name.
		 */
		private String logerName = "Logger";
		private List<String> printOutList = new ArrayList<String>();
		private FileOutputStream fos = null;
		private PrintStream print = null;
		private DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		private boolean runFlag = false;
		/**
		 * Day of year of the open file; printToFile reopens when the current day differs, starting
		 * a new dated file after midnight.
		 */
		private int currDay = -1;

		public LogerInner() {

		}

		public LogerInner(String loggerName) {
			this.logerName = loggerName;
		}

		/**
		 * 初始化方法
		 */
		private void initPrint() {
			Calendar date = Calendar.getInstance();
			currDay = date.get(Calendar.DAY_OF_YEAR);
			DateFormat dfm = new SimpleDateFormat("yyyy-MM-dd");
			// The date comes first, so the name Logger gives a file named yyyy-MM-dd followed by
			// Logger.txt.
			String fileName = dfm.format(date.getTime()) + logerName + ".txt";
			String path = null;
			try {
				if (print != null) {
					this.close();
				}
				path = Config.getLogPath();
				File dir = new File(path);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// Opened in append mode because each worker run closes the file when the queue
				// drains and the next run reopens it; truncating would lose that day's earlier
				// lines.
				fos = new FileOutputStream(path + "/" + fileName, true);
				print = new PrintStream(fos, true);
			} catch (Exception e) {
				if (isOpen)
					android.util.Log.e("Logger", "[LogerInner] 未能打开文件:" + path + " 文件名：" + fileName + " 异常描述:" + e.getLocalizedMessage());
				this.close();
			}
		}

		/**
		 * 关闭流
		 */
		private void close() {
			if (print != null) {
				print.flush();
				print.close();
			}
			print = null;
			try {
				if (fos != null) {
					fos.close();
				}
				fos = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		/**
		 * 提交信息
		 * 
		 * @param message
		 *            信息
		 */
		protected synchronized void submitMsg(String message) {
			synchronized (printOutList) {
				// A worker is started only when none is running and the queue was empty; otherwise
				// the running worker picks the message up.
				if (printOutList != null && printOutList.isEmpty() && runFlag == false) {
					printOutList.add(message);
					runFlag = true;
					new Thread(this).start();
				} else {
					printOutList.add(message);
				}
			}
		}

		/**
		 * 基类run方法
		 */
		public void run() {
			try {
				initPrint();
				while (!printOutList.isEmpty()) {
					this.runMethod();
				}
			} catch (Exception ex) {
				android.util.Log.e("Logger", "[LogerInner] < warn > thread error : " + ex.getLocalizedMessage());
				if (runFlag) {
					android.util.Log.e("Logger", "[LogerInner] 线程强制中断 " + ex.getLocalizedMessage());
				}
			} finally {
				this.close();
				// Rechecks under the lock because messages can arrive after the loop's last empty
				// check; those get a new worker so none are left queued.
				synchronized (printOutList) {
					runFlag = false;
					if (!printOutList.isEmpty()) {
						runFlag = true;
						new Thread(this).start();
					}
				}
			}
		}

		/**
		 * 运行方法
		 * 
		 * @throws Exception
		 *             异常
		 */
		private void runMethod() throws Exception {
			String line;
			synchronized (printOutList) {
				line = printOutList.remove(0);
			}
			if (line != null) {
				this.printToFile(line);
			}
		}

		/**
		 * 实体打印到文件
		 * 
		 * @param line
		 *            行
		 */
		private void printToFile(String line) {
			Calendar date = Calendar.getInstance();
			int day = date.get(Calendar.DAY_OF_YEAR);
			if (day != currDay) {
				this.initPrint();
			}
			if (print != null) {
				print.println(">>> " + format.format(date.getTime()) + " -- " + line);
				print.flush();
			}
		}
	}
}
