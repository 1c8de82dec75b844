/* Stand-in for the UpYun block-upload SDK's CompleteListener: the end of an upload, with the server's JSON answer. */
package com.upyun.block.api.listener;

public interface CompleteListener {

    void result(boolean isComplete, String result, String error);
}
