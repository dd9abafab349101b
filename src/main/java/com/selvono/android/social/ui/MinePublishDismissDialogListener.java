/*
 * Closes the dialog when its button is pressed and does nothing else; onClick never reads the
 * stored manager.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

/**
 * 对话框取消监听器
 * 
 */
final class MinePublishDismissDialogListener implements DialogInterface.OnClickListener {
    /** 界面管理器 */
	final EsfMinePublishManage manager;
	
	/**
	 * 构造器
	 * @param manager 管理器
	 */
	MinePublishDismissDialogListener(final EsfMinePublishManage manager) {
		this.manager = manager;
	}
	
    /**
     * 取消对话框
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 关闭对话框
        dialog.dismiss();
    }
}
