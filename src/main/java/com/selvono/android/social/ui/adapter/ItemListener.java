package com.selvono.android.social.ui.adapter;

/**
 * 操作事件监听接口
 */
public interface ItemListener
{
}
