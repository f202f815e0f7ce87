/* Stand-in for the QY SDK's sign-in answer. */
package com.pgame.sdkall.entity;

public class CallbackInfo {
	public String userId, platformUserId, platfromId, timestamp, sign;
}
