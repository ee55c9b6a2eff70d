package app.log.core;

public interface LogPrinter {
    int VERBOSE = 2;
    int DEBUG = 3;
    int INFO = 4;
    int WARN = 5;
    int ERROR = 6;
    int ASSERT = 7;

    /**
     * 自定义日志输入器
     *
     * @param priority 优先级
     * @param tag      日志tag
     * @param msg      内容
     * @param tr       异常
     */
    void println(int priority, String tag, String msg, Throwable tr);
}
