/*
 * Handles the positive button of a delete dialog: it hides the manager's popup menu, asks the
 * manager to delete the house through deleteCallback, then closes the dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.view.View;

/**
 * 对话框确定监听器
 */
final class MinePublishConfirmDialogListener implements DialogInterface.OnClickListener {
    /** 管理器 */
	final EsfMinePublishManage manager;
	
	/**
	 * 构造器
	 * @param manager 管理器
	 */
	MinePublishConfirmDialogListener(final EsfMinePublishManage manager) {
		// The activity, popup menu and callback are read from this manager at click time, not
		// copied here.
		this.manager = manager;
	}
	
    /**
     * 点击确定
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 隐藏弹出菜单
        manager.popupMenu.setVisibility(View.GONE);
        // 删除当前房源
        manager.deleteHouse(manager.activity, manager.deleteCallback);
        // 关闭对话框
        dialog.dismiss();
    }
}
