package com.lanlevio.architenterprise.util;

/**
 * Messages passed here, including push payloads and tokens, are discarded.
 */
public class DebugLog {

    // Logging is switched off: both methods do nothing.
    public static void logInfo(String msg) {
    }

    public static void logError(String msg) {
    }

    public static void logDebug(String msg) {
    }
}
