package com.stansassets.gms.common;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.stansassets.core.templates.SA_Result;

/**
 * Stand-in for the engine bridge's error result: the exception's status code (an ApiException's,
 * else the generic error code) and its message.
 */
public class AN_LinkedObjectResult extends SA_Result {
    public int ErrorCode;
    public String ErrorMessage;

    public AN_LinkedObjectResult(Exception exception) {
        super(false);
        if (exception instanceof ApiException) {
            ErrorCode = ((ApiException) exception).getStatusCode();
            ErrorMessage = ((ApiException) exception).getStatusMessage();
        } else {
            ErrorCode = CommonStatusCodes.ERROR;
            ErrorMessage = exception.getMessage();
        }
    }
}
