package com.evdeto.data.im.messages;

/**
 * 消息类型注释
 */
public interface MessageTypes {

	/**
	 * 评论消息
	 */
	public static final String COMMENT_MSG = "BL:CommentMsg";

	/**
	 * 跑团通知消息
	 */
	public static final String RUN_GROUP_INVITE_MSG = "BL:RunGroupInviteMsg";

	/**
	 * 跑团报名消息
	 */
	public static final String RUN_GROUP_ENROLL_MSG = "BL:RunGroupEnrollMsg";

	/**
	 * 跑团开始消息
	 */
	public static final String RUN_GROUP_START_MSG = "BL:RunGroupStartMsg";

	/**
	 * 跑团成功消息
	 */
	public static final String RUN_GROUP_SUCCESS_MSG = "BL:RunGroupSuccessMsg";

	/**
	 * 跑团过期消息
	 */
	public static final String RUN_GROUP_EXPIRE_MSG = "BL:RunGroupExpireMsg";

	/**
	 * 跟踪消息
	 */
	public static final String FOLLOWER_MSG = "BL:FollowerMsg";

	/**
	 * 点赞消息
	 */
	public static final String PRAISE_MSG = "BL:PraiseMsg";


	/**
	 * 系统默认消息(类似推送)
	 */
	public static final String SYSTEM_DEFAULT_MSG = "BL:SystemDefaultMsg";


	/**
	 * 提现申请成功消息
	 */
	public static final String WITHDRAWALS_ENROLL_MSG = "BL:WithdrawalsEnrollMsg";

	/**
	 * 提现成功消息
	 */
	public static final String WITHDRAWALS_SUCCESS_MSG = "BL:WithdrawalsSuccessMsg";

	/**
	 * 提现失败消息
	 */
	public static final String WITHDRAWALS_ERROR_MSG = "BL:WithdrawalsErrorMsg";

}
