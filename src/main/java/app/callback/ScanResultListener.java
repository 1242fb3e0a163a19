/*
 * Single-method callback that receives a scan result as a string.
 */
package app.callback;

public interface ScanResultListener {
    void onScanResult(String str);
}
