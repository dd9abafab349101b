/*
 * Binds consultant entries into rows of a ViewBindingArrayAdapter: getViewIds lists the child view
 * ids, and bindView fills them by index. Each bind attaches fresh listeners that share this
 * adapter's activity, data callback and int callback. Profile and follow open a chat, and phone
 * shows a call dialog. Accept and ignore remove the row and send the answer to the message store.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.TaskListener;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

public final class ConsultantListAdapter2 extends ViewBindingArrayAdapter {

	 Activity activity;
    TaskListener dataCallback;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;
    private ImageDisplayListener imageLoadingListener = new ImageDisplayListener();
	/**
	 * Every accept or ignore request receives this callback, and its handlers do nothing, so the
	 * outcome of those requests changes nothing on screen.
	 */
	Callback<Integer> intCallback = new NoopIntCallback(this);
	
	public ConsultantListAdapter2(Activity activity, TaskListener dataCallback) {
        super(activity, 2130903643);
        this.activity = activity;
        this.dataCallback = dataCallback;
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder().showStubImage(2130839133)
                .showImageForEmptyUri(2130839132).showImageOnFail(2130839132)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true)
                .cacheInMemory(true).build();
    }
	@Override
    protected final int[] getViewIds() {
        // The array order defines the index used by setText, findView and findImageView in
        // bindView, so entries must keep their places; for example, index 4 is the profile text
        // and index 8 takes the accept listener.
        return new int[] {
                R.id.property_image,             // 0: avatar
                R.id.property_name,             // 1: nick name
                R.id.property_sale_tv,             // 2: loupan name
                R.id.property_experience,             // 3: level
                R.id.property_consulting_tv,             // 4: profile
                R.id.property_call,             // 5: phone
                2131231154,             // 6: follow
                2131233404,
                2131233405,             // 8: accept
                2131233406,             // 9: ignore
                2131231413,
                2131233762,
                R.id.property_city,             // 12: city name
        };
    }

	@Override
    protected final void bindView(final int position, final Object item) {
        PropertyConsultant consultant = (PropertyConsultant) item;

        String url = UIHelper.getSmallUrl(consultant.getIcon(), true);
       
        if (imageLoader != null) {
            imageLoader.displayImage(url, findImageView(0), displayOptions, imageLoadingListener);
        }

        findImageView(0).setTag(position);

        setText(1, consultant.getNickName());
        setText(2, consultant.getLoupanName());
        setText(12, consultant.getCityName());
        
        // Star stays 0 when getStar throws, so the level image then shows level 0 instead of the
        // bind failing.
        int star = 0;
        try {
        	star = consultant.getStar();
        }
        catch (Exception e) {
        }
        findImageView(3).setImageLevel(star);

        // Online consultants get the talk string and offline ones the leave-message string; both
        // are formatted with getChatPeople then getChatMessage, in that order.
        setText(4,
                consultant.isOnline() ? String.format(activity.getResources().getString(R.string.property_talk), consultant.getChatPeople(), consultant.getChatMessage()) :
                String.format(activity.getResources().getString(R.string.property_leave_msg), consultant.getChatPeople(), consultant.getChatMessage()));

        ((TextView) findView(4)).setCompoundDrawablesWithIntrinsicBounds(
                consultant.isOnline() ? 2130838636 : 2130838634, 0, 0, 0);

        // The profile, follow and phone listeners read their data from the view tag, so each tag
        // must be set here before the view can be clicked.
        findView(4).setTag(consultant);
        findView(4).setOnClickListener(new ConsultantProfileClickListener(this));
        
        findView(6).setTag(consultant);
        findView(6).setOnClickListener(new ConsultantFollowClickListener(this));

        // Accept and ignore capture position and consultant in their constructors instead of
        // reading a tag.
        findView(8).setOnClickListener(new AcceptConsultantClickListener(this, position, consultant));

        findView(9).setOnClickListener(new DeleteConsultantClickListener(this, position, consultant));

        findView(5).setTag(consultant.getPhone());
        findView(5).setOnClickListener(new PhoneClickListener3(this));
    }	
    
}
