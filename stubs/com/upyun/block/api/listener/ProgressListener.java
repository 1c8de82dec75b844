/* Stand-in for the UpYun block-upload SDK's ProgressListener: bytes sent so far. */
package com.upyun.block.api.listener;

public interface ProgressListener {

    void transferred(long transferred, long total);
}
