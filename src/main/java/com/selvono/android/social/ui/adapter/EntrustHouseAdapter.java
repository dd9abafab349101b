/*
 * Shows entrusted houses in a BaseAdapter whose rows reuse a ViewHolder4 kept in the view tag.
 * Each row shows the community name, the add date, the room layout and an area-and-price line; the
 * price unit and icon of that line depend on houseType. One action button gets its label and
 * listener from actionType. The houses list is shared with EntrustResultCallback, which removes
 * entries from it after a successful request.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.WtHouseEntity;

import java.util.List;

public final class EntrustHouseAdapter extends BaseAdapter {

	List<WtHouseEntity> houses;
	Activity activity;
	private Context context;
	private DisplayImageOptions displayOptions;
	private int houseType;
	private int actionType;
	/**
	 * Read from the current city's id in the message store at construction, and passed to
	 * removeWtHouse by EntrustClickListener.
	 */
	int userId;
	public EntrustHouseAdapter(Context context, List<WtHouseEntity> houses, Activity activity, int houseType, int actionType) {
		this.context=context;
		this.houses=houses;
		this.activity = activity;
		this.houseType = houseType;
		this.actionType = actionType;
		ModelManager mana=ModelManager.getInstance();
		 userId=mana.getMessageStore().getCurrentCity().getId();
		 displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(2130840393)
			.showImageForEmptyUri(2130840393)
			.showImageOnFail(2130840393)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(ImageScaleType.EXACTLY)
			.cacheInMemory().cacheOnDisc().build();
	}
	@Override
	public int getCount() {
		return houses.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder4 holder;
		if (convertView==null){
			holder=new ViewHolder4(this);
			convertView=LayoutInflater.from(context).inflate(2130903707, null);
			
			holder.imageListView=(ListView) convertView.findViewById(R.id.wt_manage_items1_expandlist_lv);
			holder.countView=(TextView) convertView.findViewById(R.id.wt_manage_items1_area_tv);
			holder.priceView=(TextView) convertView.findViewById(R.id.wt_manage_items1_communityname_tv);
			holder.contentView=(TextView) convertView.findViewById(R.id.wt_manage_items1_price_tv);
			holder.dateView=(TextView) convertView.findViewById(R.id.wt_manage_items1_time_tv);
			holder.nameView=(TextView) convertView.findViewById(R.id.wt_manage_items1_typeroom_tv);// 几室几厅
			holder.actionButton=(Button) convertView.findViewById(R.id.wt_manage_items1_delete_btn);//动作按钮
			convertView.setTag(holder);
		}
		else{
			holder=(ViewHolder4) convertView.getTag();
		}
		final WtHouseEntity house=houses.get(position);

		holder.dateView.setVisibility(View.GONE);
		
		// Concatenation with an empty string turns a null community name into the text "null"
		// instead of throwing.
		holder.priceView.setText(""+house.getCommunityName());
		// The last three characters of the add date are dropped before the suffix is added: a
		// 19-character value keeps its first 16, and a value shorter than three characters makes
		// substring throw.
		holder.contentView.setText(""+house.getAddDate().substring(0,house.getAddDate().length() - 3)+"发布");

		holder.nameView.setText(""+house.getRoom()+"室"+house.getHall()+"厅"+house.getToilet()+"卫");
		// Only houseType 4 and 1 set an icon and a count text; any other value leaves whatever the
		// recycled row last showed.
		if(houseType == 4) {
			Drawable drawable = context.getResources().getDrawable(2130838760);
			// setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
			// width and height first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.priceView.setCompoundDrawables(null, null, drawable, null);
			
			holder.countView.setText(""+house.getBulidArea()+"平米 "+" "+house.getPrice()+"万");
		} else if(houseType == 1) {
			Drawable drawable = context.getResources().getDrawable(2130838757);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.priceView.setCompoundDrawables(null, null, drawable, null);
			
			holder.countView.setText(""+house.getBulidArea()+"平米 "+" "+house.getPrice()+"元/月");
		}
		
		
		// actionType 1 attaches EntrustClickListener and 2 attaches HousePhoneClickListener; other
		// values keep the recycled button's text and listener.
		if (actionType == 1){// 抢委托
			holder.actionButton.setText("抢委托");
			holder.actionButton.setOnClickListener(new EntrustClickListener(this,house,position));
		}else if(actionType == 2) // 打电话
		{
			holder.actionButton.setText("打电话");
			holder.actionButton.setOnClickListener(new HousePhoneClickListener(this,house));
		}
		return convertView;
	}

}
