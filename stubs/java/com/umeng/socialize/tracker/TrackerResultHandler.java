// Stand-in for the Umeng share SDK's link tracker (outside service, not served here): answer of
// TrackerManager.requestTrackerCode.
package com.umeng.socialize.tracker;

public interface TrackerResultHandler {
    void codeGenerateSuccess(String code);

    void codeGenerateFailed(Throwable throwable);
}
