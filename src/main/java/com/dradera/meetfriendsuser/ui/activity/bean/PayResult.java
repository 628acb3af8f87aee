package com.dradera.meetfriendsuser.ui.activity.bean;

import java.util.Map;

/**
 * The result map of Alipay's PayTask.payV2, read into the entries the app uses. resultStatus "9000" means
 * paid, "8000" still processing, "6001" cancelled by the user.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
