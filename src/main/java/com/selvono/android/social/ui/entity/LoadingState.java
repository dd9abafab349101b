package com.selvono.android.social.ui.entity;

/**
 * IS_EMPTY is distinct from IS_ERROR, so an empty result is not reported as a failure.
 */
public enum LoadingState
{
	IS_LOADING, // 正在加载中
	IS_ERROR, // 加载失败
	IS_EMPTY, // 数据为空
	IS_NORMAL// 正常

}
