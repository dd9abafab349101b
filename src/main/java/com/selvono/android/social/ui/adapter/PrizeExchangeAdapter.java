/*
 * Lists prizes with an image, name, score, remaining quantity and exchanged count, each with an
 * exchange button. A press records the prize's id and city id on this adapter and opens a captcha
 * dialog. The dialog's listeners read and write this adapter's captcha fields, and a correct code
 * sends the exchange with the shared callback, which shows the server's message. giftId and
 * giftType must be set before the confirm press, and captchaDigits must hold the digits drawn
 * last.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.DuiHuanResult;
import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.CaptchaView;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public final class PrizeExchangeAdapter extends BaseAdapter
{
	/**
	 * The code the confirm check expects, rebuilt from captchaDigits on each press.
	 */
	String verifyCode;
	CaptchaView captchaView = null;
	String[] captchaDigits = null;
	EditText codeInput;
    
	/**
	 * Replaced by the list passed to the constructor, which is held without copying.
	 */
	private List<UserPrize> prizes = new ArrayList();
    /**
     * One callback serves every exchange and only shows the result message.
     */
    Callback<DuiHuanResult> callback = new PrizeExchangeCallback(this);
    Activity activity;
    /**
     * Set by ExchangeClickListener from the pressed prize: the id here, and the city id as the
     * type.
     */
    Integer giftId;
    Integer giftType;

    private DisplayImageOptions imageOptions;

    public PrizeExchangeAdapter(Activity activity, List<UserPrize> prizes)
    {
        this.prizes = prizes;
        this.activity = activity;

        imageOptions = new DisplayImageOptions.Builder()
	        .showStubImage(2130839133)
	        .showImageForEmptyUri(2130839132)
	        .showImageOnFail(2130839132)
	        .imageScaleType(ImageScaleType.EXACTLY)
	        .bitmapConfig(Bitmap.Config.RGB_565)
	        .cacheInMemory(true)
	        .cacheOnDisc(true)
	        .build();
    }

    public final int getCount() {
        return prizes.size();
    }

    public final Object getItem(int position) {
        return prizes.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) 
    {
    	UserPrize prize = prizes.get(position);
    	PrizeViewHolder3 holder;
    	if(convertView == null)
        {
        	holder = new PrizeViewHolder3();
    		convertView = LayoutInflater.from(activity).inflate(2130903666, null);
    		holder.image = (ImageView)convertView.findViewById(2131233273);
    		holder.name = (TextView)convertView.findViewById(2131233802);
    		holder.score = (TextView)convertView.findViewById(2131233275);
    		holder.extraText = (TextView)convertView.findViewById(2131233803);
    		holder.quantityRest = (TextView)convertView.findViewById(R.id.tv_number);
    		holder.exchangedText = (TextView)convertView.findViewById(R.id.tv_sell_number);
    		holder.exchangeButton = (Button)convertView.findViewById(2131233806);
    		
    		convertView.setTag(holder);
    	}
    	else
    	{
    		holder = (PrizeViewHolder3)convertView.getTag();
    	}
    	holder.name.setText(prize.getName());
    	holder.score.setText(String.valueOf(prize.getScore()) + "楼币");
    	holder.quantityRest.setText("数量：" + prize.getQuantityRest());
    	// The exchanged count is quantityRest minus rest, so 50 and 38 give 12.
    	holder.exchangedText.setText("已兑" + (prize.getQuantityRest()-prize.getRest()));
    	// A new listener on each bind, so a recycled button always refers to the prize now shown.
    	holder.exchangeButton.setOnClickListener(new ExchangeClickListener(this, prize));
    	
    	ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(prize.getImageUrl()), holder.image, this.imageOptions);
    	return convertView;
    }

    // Asks the user to type the shown captcha before the exchange is sent.
    void showCaptchaDialog()
    {
    	// Each call inflates a new dialog and a new CaptchaView, replacing the fields. The refresh
    	// listener on the whole dialog view redraws the digits on a tap.
    	View dialogView = LayoutInflater.from(activity).inflate(2130903741, null);
    	LinearLayout captchaLayout = (LinearLayout)dialogView.findViewById(2131231593);
    	captchaView = new CaptchaView(activity);
    	captchaLayout.addView(captchaView);
    	dialogView.setOnClickListener(new CaptchaRefreshListener(this));
    	captchaDigits = captchaView.showCode(generateCaptcha());
    	new AlertDialogBuilder(activity).setCustomView(dialogView).setTitle(R.string.hint)
    		.setPositiveButton("取消", new CaptchaCancelListener(this))
    		.setNegativeButton("确定", new CaptchaConfirmListener(this, dialogView))
    		.create().show();
    }

    static String[] generateCaptcha()
    {
    	String[] captchaDigits = new String[4];
    	// 9*random()+1 lies in [1,10), so truncation gives a digit from 1 to 9 and never 0; for
    	// example, 0.5 gives 5.5 and then "5".
    	for (int i = 0; i<4; i++)
    	{
    		captchaDigits[i] = String.valueOf((int)(9*Math.random() + 1));
    	}
    	return captchaDigits;
    }

    static String joinDigits(String[] digits)
    {
    	// Concatenates the digits in order, so {"3","7","1","9"} gives "3719".
    	StringBuffer buffer = new StringBuffer();
    	for (String digit : digits)
    	{
    		buffer.append(digit);
    	}
    	return buffer.toString();
    }
    }
