/*
 * Backs a draggable channel grid: it wraps a caller-supplied list of ChannelEntity and draws each
 * entry as a text cell. It reorders, adds or removes entries in that same list, then calls
 * notifyDataSetChanged. DragAnimationListener calls moveChannel when a drag shift ends;
 * moveChannel records the drop position and sets a one-shot flag so the next getView blanks that
 * cell. The other flags (frozen, showLastItem, removePosition) change only how cells are drawn,
 * not the data.
 */
package com.selvono.android.social.ui.plugin.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.ChannelEntity;

import java.util.List;

/**
 * 拖动grid的adapter
 */
public final class ChannelGridAdapter2 extends BaseAdapter {
	private Context context;
	// 频道列表
	public List<ChannelEntity> channels = null;
	private boolean frozen = false;
	// 用于记录拖动的条目位置
	private int lastMovedPosition;

	// 是否需要拖动动画
	private boolean needsHighlight = false;

	// 是否显示最后一项
	boolean showLastItem = true;

	// 删除栏目的位置
	public int removePosition = -1;

	private TextView itemText;

	public ChannelGridAdapter2(Context context, List<ChannelEntity> channels) {
		this.context = context;
		this.channels = channels;
	}

	@Override
	public int getCount() {
		return (channels == null) ? 0 : channels.size();
	}

	@Override
	public Object getItem(int position) {
		return getChannel(position);
	}

	/**
	 * Returns null only when the list is null or empty; otherwise an out-of-range position throws
	 * from List.get.
	 */
	public ChannelEntity getChannel(int position) {
		if (channels == null || channels.size() == 0) {
			return null;
		} else {
			return channels.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_gridview, null);
		itemText = (TextView) view.findViewById(R.id.item_text);
		ChannelEntity channel = getChannel(position);
		itemText.setText(channel.getName());
		// 默认状态下，第一个标题和第二个标题不能点击
		if (position == 0 || position == 1) {
			itemText.setEnabled(false);
		}
		// Set by moveChannel and cleared here after one cell: the moved item's cell is drawn blank
		// and selected as the drop target, unless setFrozen(true) suppresses it.
		if (needsHighlight && position == lastMovedPosition && !frozen) {
			itemText.setText("");
			itemText.setSelected(true);
			itemText.setEnabled(true);
			// 设置拖动动画，此标记位确保了在调用notifyDataSetChanged()方法时不会形成拖动效果
			needsHighlight = false;
		}

		// When showLastItem is false the final cell is drawn blank, e.g. position 7 with 8
		// channels.
		if (!showLastItem && (position == channels.size() - 1)) {
			itemText.setText("");
			itemText.setSelected(true);
			itemText.setEnabled(true);
		}

		if (removePosition == position) {
			itemText.setText("");
		}
		return view;
	}

	// 添加频道列表
	public final void addChannel(ChannelEntity item) {
		channels.add(item);
		notifyDataSetChanged();
	}

	// 拖动变更频道排序
	public final void moveChannel(int startPosition, int endPosition) {
		lastMovedPosition = endPosition;
		ChannelEntity draged = getChannel(startPosition);
		String result = "startPostion=" + startPosition + ";endPosition=" + endPosition;

		// 向前移动
		if (startPosition < endPosition) {
			// Inserting before removing keeps indices valid: for [A,B,C,D], moving 1 to 3 gives
			// [A,B,C,D,B], then removing index 1 leaves [A,C,D,B].
			channels.add(endPosition + 1, draged);
			channels.remove(startPosition);
		} else {// 向后移动
			// Moving 3 to 1 inserts D at 1, giving [A,D,B,C,D]; the original is now one slot
			// later, so index start+1 (4) is removed, leaving [A,D,B,C].
			channels.add(endPosition, draged);
			channels.remove(startPosition + 1);
		}
		needsHighlight = true;
		notifyDataSetChanged();
	}

	public final List<ChannelEntity> getChannels() {
		return channels;
	}

	// 设置删除的position
	public final void setRemovePosition(int position) {
		removePosition = position;
		notifyDataSetChanged();
	}

	// 根据removePosition删除频道
	public final void removeSelectedChannel() {
		// setRemovePosition must have stored a valid index first; after removal the marker resets
		// to -1 so no cell stays blanked.
		channels.remove(removePosition);
		removePosition = -1;
		notifyDataSetChanged();
	}

	public final void setShowLastItem(boolean show) {
		showLastItem = show;
	}

	public final void setFrozen(boolean frozen) {
		this.frozen = frozen;
	}

}
