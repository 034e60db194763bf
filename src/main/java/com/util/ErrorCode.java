/*
 * Defines the integer result codes the app works with, zero for success and negatives for
 * failures, and turns a code into a Chinese message for the user. The switch has a case for every
 * constant except NET_ERROR. That code, like any unknown one, falls to the default busy-network
 * message.
 */
package com.util;

import android.content.Context;

/**
 * 错误代码
 */
public class ErrorCode {

	/**
	 * ImageUpload relies on the sign: any code below zero counts as a failure and stops a batch of
	 * uploads.
	 */
	public static final int ACTION_SUCCESS = 0;
	public static final int LOGIN_FAIL = -1;
	public static final int REGIST_FAIL = -2;
	public static final int CODE_ERROR = -3;
	public static final int CODE_FAILURE = -4;
	public static final int ACCOUNT_NOT_EXIST = -5;
	public static final int PASSWD_WRONG = -6;
	public static final int PASSWD_NOT_SAME = -7;
	public static final int SIGN_REPET = -8;
	public static final int FIND_EXIST = -9;//文章已存在
	public static final int FIND_HAD_SHARE = -10;//文章已分享过
	public static final int FIND_NOT_EXIST = -11;//文章不存在
	public static final int CASHPWD_WRONG = -12;//提现密码错误
	public static final int MONGY_LESS = -13;//钱包余额不足
	public static final int YB_LESS = -14;//银币不足
	public static final int GAME_LESS = -15;//当天次数已用完
	public static final int HAD_LAO = -16;//重复捞钱
	public static final int SHARE_SELF = -17;//分享自己的文章
	public static final int FIND_SHARED = -18;//未分享文章
	public static final int FIND_SHARED_TOLONG = -19;//分享超过30分钟
	/**
	 * These two sit far below the numbered codes. ImageUpload sets NET_ERROR when no network is
	 * available, and IMAGE_UPLOAD_ERROR when all three upload attempts fail.
	 */
	public static final int NET_ERROR = -900;
	public static final int IMAGE_UPLOAD_ERROR = -901;
	
	/**
	 * The message depends only on the code. For example, -13 yields the insufficient-balance text,
	 * while -900 or -20 yields the default text.
	 */
	public static String toString(int errorCode,Context context) {
		String msg = "";
		switch (errorCode) {
		case ACTION_SUCCESS:
			msg = "操作成功";
			break;
		case LOGIN_FAIL:
			msg = "账号或密码错误";
			break;
		case REGIST_FAIL:
			msg = "账号已被注册";
			break;
		case CODE_ERROR:
			msg = "验证码错误";
			break;
		case CODE_FAILURE:
			msg = "验证码已失效";
			break;
		case ACCOUNT_NOT_EXIST:
			msg = "账号不存在";
			break;
		case PASSWD_WRONG:
			msg = "旧密码不正确";
			break;
		case PASSWD_NOT_SAME:
			msg = "提现密码与登录密码不能一样";
			break;
		case SIGN_REPET:
			msg = "今天您已经签到过了";
			break;
		case FIND_EXIST:
			msg = "文章已存在";
			break;
		case FIND_HAD_SHARE:
			msg = "文章已分享过";
			break;
		case FIND_NOT_EXIST:
			msg = "文章不存在";
			break;
		case FIND_SHARED:
			msg = "未分享文章，无效的捞钱";
			break;
		case FIND_SHARED_TOLONG:
			msg = "分享超过30分钟，无效的捞钱";
			break;
		case SHARE_SELF:
			msg = "分享自己的文章不能捞宝";
			break;
		case CASHPWD_WRONG:
			msg = "提现密码不正确";
			break;
		case MONGY_LESS:
			msg = "余额不足";
			break;
		case YB_LESS:
			msg = "银币不足";
			break;
		case GAME_LESS:
			msg = "当天次数已用完";
			break;
		case HAD_LAO:
			msg = "重复捞钱";
			break;
		case IMAGE_UPLOAD_ERROR:
			msg = "图片上传失败";
			break;
		default:
			msg = "网络繁忙，请稍后再试！";
			break;
		}

		return msg;
	}

}
