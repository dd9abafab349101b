/*
 * Lists house assessment entries and lets the user vote each one accurate or inaccurate. getView
 * builds the description as HTML and adds a relative time and two vote counters, tagging each vote
 * view with its row position. The adapter is itself the click listener: onClick tells the two
 * votes apart by view id and finds the entry through the tag. A vote raises the local count and
 * clears the entry's isClick flag, which blocks further votes. It then submits the vote through
 * the message store and refreshes the list.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.HouseAssessInfo;
import com.selvono.android.social.ui.helper.ImageDisplayListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 房屋评估Adapter
 * 
 */
public final class HouseAssessAdapter extends BaseAdapter implements View.OnClickListener {

    /** The assess informations. */
    List<HouseAssessInfo> assessInfos;

	private Context context;
	
	private ImageDisplayListener imageLoadingListener = new ImageDisplayListener();
	
	/**
	 * Read once in the constructor from the message store's current city id, then sent with every
	 * vote.
	 */
	private int currentUserId ;

    /**
     * Instantiates a new assess adapter.
     *
     * @param context the context
     * @param assessInfos the assess infos
     */
    public HouseAssessAdapter(Context context, List<HouseAssessInfo> assessInfos) {
        super();
        this.assessInfos = assessInfos;
        this.context = context;
        this.currentUserId = ModelManager.getInstance().getMessageStore()
                .getCurrentCity().getId();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    public final int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return assessInfos == null ? 0 : assessInfos.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    public final Object getItem(int position) {
        return assessInfos == null ? 0 : assessInfos.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
	public final View getView(int position, View convertView, ViewGroup parent) {
		AssessViewHolder holder;
		if (convertView == null) {
			holder = new AssessViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.latest_image_item, null);
			holder.infoText = (TextView) convertView
					.findViewById(R.id.AssessImageView02);
			holder.landlordText = (TextView) convertView
					.findViewById(R.id.AssessImageView041);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.AssessImageView05);
			holder.accurateButton = (TextView) convertView
					.findViewById(R.id.AssessImageView07);
			holder.inaccurateButton = (TextView) convertView
					.findViewById(R.id.AssessImageView08);
			convertView.setTag(holder);
		}else {
			holder = (AssessViewHolder) convertView.getTag();
		}
		
		HouseAssessInfo assessInfo = (HouseAssessInfo) assessInfos.get(position);
		
		String houseType=assessInfo.getRoom()+"室，"+assessInfo.getHall()+"厅,"+assessInfo.getBuildArea()+"平,在房产网估价是"+assessInfo.getPrice()+"万";
		// Only entries whose isLandlords is 1 get the coloured landlord verdict appended.
		// Html.fromHtml below turns the font tag into coloured text.
		if (assessInfo.getIsLandlords() == 1) {							
			houseType+="<font color='#46A3FF'>房东评价：准</font>";
		}else {
			holder.landlordText.setText("");
		}
		
		holder.infoText.setText(Html.fromHtml(houseType));
		holder.dateText.setText(formatTimeAgo(assessInfo.getAddate()));
		
		holder.accurateButton.setText("准 " + assessInfo.getAccurately());
		// onClick casts this tag back to Integer to find the entry for either vote view.
		holder.accurateButton.setTag(position);
		holder.inaccurateButton.setText("不准"
				+ assessInfo.getInaccuracy());
		holder.inaccurateButton.setTag(position);
		holder.accurateButton.setOnClickListener(this);
		holder.inaccurateButton.setOnClickListener(this);		
		// This must come after setOnClickListener, because setting a click listener makes a view
		// clickable again. After a vote clears isClick, the rebind leaves both vote views
		// disabled.
		holder.accurateButton.setClickable(assessInfo.getIsClick());
		holder.inaccurateButton.setClickable(assessInfo.getIsClick());
		return convertView;
	}
	
	public final void onClick(View v) {
		int index;
		Callback callback = new AssessCallback(this);
		switch (v.getId()) {
		case R.id.AssessImageView07:
			// The tag is the Integer position set in getView and is unboxed directly.
			index = (Integer) v.getTag();
			// The count is raised locally before the request goes out, so the display does not
			// wait for the server.
			assessInfos.get(index).setAccurately(
					assessInfos.get(index).getAccurately() + 1);
			assessInfos.get(index).setIsClick(false);
			ModelManager.getInstance().getMessageStore()
					.submitKeywordPage((Activity) context, callback, assessInfos.get(index).getID(), currentUserId, "Y");
			// This reruns getView, which shows the new count and applies the disabled state.
			notifyDataSetChanged();
			break;
		case R.id.AssessImageView08:
			index = (Integer) v.getTag();
			assessInfos.get(index).setIsClick(false);
			assessInfos.get(index).setInaccuracy(
					assessInfos.get(index).getInaccuracy() + 1);
			ModelManager.getInstance().getMessageStore()
					.submitKeywordPage((Activity) context, callback, assessInfos.get(index).getID(), currentUserId, "N");
			notifyDataSetChanged();
			break;
		default:
			break;
		}

	}	

    /**
     * Format time ago.
     *
     * @param time the time
     * @return the string
     */
    private static String formatTimeAgo(String time) {
        // The current time is formatted and parsed again, so both dates pass through the same
        // pattern at whole-second precision.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //$NON-NLS-1$
        String currentTime = format.format(new Date());
        long diff = 0;
        try {
            Date startDate = format.parse(currentTime);
            // If time is null or does not match the pattern, parsing throws and diff stays 0. The
            // method then returns an empty string.
            Date endDate = format.parse(time);
            diff = startDate.getTime() - endDate.getTime(); // 这样得到的差值是毫秒级别
        } catch (Exception e) {            
        	e.printStackTrace();
        }

        // Example: a diff of 93,784,000 ms gives days 1, hours 2, minutes 3 and seconds 4. Only
        // the largest non-zero unit is shown, here "1天前".
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff / (1000 * 60 * 60)) - (days * 24);
        long minutes = (diff / (1000 * 60)) - (days * 24 * 60)
                - (hours * 60);
        long seconds = (diff / 1000) - (days * 24 * 60 * 60 )
                - (hours * 60 * 60)-(minutes * 60);         

        if (days != 0) {
            time = days + "天前"; //$NON-NLS-1$
        } else if (hours != 0) {
            time = hours + "小时前"; //$NON-NLS-1$
        } else if (minutes != 0) {
            time = minutes +"分钟"; //$NON-NLS-1$
        } else if (seconds != 0) {
            time = seconds +"秒前"; //$NON-NLS-1$
        }else {
        	time="";
        }
        return time;
    }

	
}
