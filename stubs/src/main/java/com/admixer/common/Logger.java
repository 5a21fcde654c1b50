package com.admixer.common;

/** Stand-in for the ad SDK's Logger: keeps the log level. */
public class Logger {
    public enum LogLevel { None, Verbose }

    private static LogLevel level;

    public static void setLogLevel(LogLevel level) { Logger.level = level; }

    public static LogLevel getLogLevel() { return level; }
}
