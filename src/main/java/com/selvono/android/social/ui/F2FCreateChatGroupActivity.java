/*
 * Runs a four-digit PIN pad for creating or joining a face-to-face chat group. Each digit button
 * appends to pinCode and advances pinLength, which showPinDigit uses to light the matching dot;
 * the delete area removes the last digit and turns the later dots off. When the fourth digit
 * arrives, showPinDigit takes one of two paths. For two fixed codes it starts a delay thread and
 * creates a CreateGroupHandler; for any other code it asks CaptchaProvider for a face-to-face
 * group, sending the code with the current user's latitude and longitude. The enter button
 * separately sends pinCode and groupType to joinF2FGroup behind a loading dialog.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.model.entity.UserInfoList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.adapter.UserListAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.ArrayList;

public class F2FCreateChatGroupActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Indicator dots, filled from left to right as digits are entered and cleared from the right
	 * by delete.
	 */
	ImageView pinDot1, pinDot2, pinDot3, pinDot4;
    
    Button digitButton1, digitButton2, digitButton3, digitButton4, digitButton5,
    		digitButton6, digitButton7, digitButton8, digitButton9, digitButton0;
    
    LinearLayout deleteLayout;
    
    TextView messageView;
    
    ProgressBar progressBar;
    
    Handler handler;
    
    GridView gridView = null;
    
    /**
     * Number of digits entered, 0 to 4; it must equal pinCode.length(), because delete shortens
     * pinCode by this count.
     */
    int pinLength = 0;
    String inviteCode;
    int groupType;
    
    /**
     * 群组验证码
     */
    String pinCode = "";
    
    Dialog loadingDialog;
    
    /**
     * Built in onCreate with the application context; it serves both the fourth-digit request and
     * the enter-button join.
     */
    CaptchaProvider groupProvider;
    
    GridView memberGrid;
    UserListAdapter memberAdapter;
    ArrayList<UserInfoList> userInfos = null;
    ArrayList<GroupUser> groupUsers = null;
    Button enterButton;
    TextView backButton;
    
    /**
     * 标题头部
     */
    TextView titleView;
    /**
     * 标题后面的图标
     */
    ImageView hintImage;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_face_to_face_login);
		
		groupProvider = new CaptchaProvider(getApplicationContext());
		
        pinDot1 = (ImageView)this.findViewById(R.id.imageview_pin_number_1);
        pinDot2 = (ImageView)this.findViewById(R.id.imageview_pin_number_2);
        pinDot3 = (ImageView)this.findViewById(R.id.imageview_pin_number_3);
        pinDot4 = (ImageView)this.findViewById(R.id.imageview_pin_number_4);
        
    	digitButton1 = (Button)this.findViewById(R.id.button_pin_1);
    	digitButton1.setOnClickListener(this);
    	
    	digitButton2 = (Button)this.findViewById(R.id.button_pin_2);
    	digitButton2.setOnClickListener(this);
    	
    	digitButton3 = (Button)this.findViewById(R.id.button_pin_3);
    	digitButton3.setOnClickListener(this);
    	
    	digitButton4 = (Button)this.findViewById(R.id.button_pin_4);
    	digitButton4.setOnClickListener(this);
    	
    	digitButton5 = (Button)this.findViewById(R.id.button_pin_5);
    	digitButton5.setOnClickListener(this);
    	
    	digitButton6 = (Button)this.findViewById(R.id.button_pin_6);
    	digitButton6.setOnClickListener(this);
    	
    	digitButton7 = (Button)this.findViewById(R.id.button_pin_7);
    	digitButton7.setOnClickListener(this);
    	
    	digitButton8 = (Button)this.findViewById(R.id.button_pin_8);
    	digitButton8.setOnClickListener(this);
    	
    	digitButton9 = (Button)this.findViewById(R.id.button_pin_9);
    	digitButton9.setOnClickListener(this);
    	
    	digitButton0 = (Button)this.findViewById(R.id.button_pin_0);
    	digitButton0.setOnClickListener(this);
    	
    	deleteLayout = (LinearLayout)this.findViewById(R.id.linearlayout_delete);
    	deleteLayout.setOnClickListener(this);
    	
    	messageView = (TextView)this.findViewById(R.id.textview_pin_error_message);
    	progressBar = (ProgressBar)this.findViewById(R.id.progressBar2);
    	
    	memberGrid = (GridView)this.findViewById(R.id.gridview_memeber);
    	
    	enterButton  = (Button) this.findViewById(R.id.button_enter);
    	enterButton.setOnClickListener(this);
		
		titleView = (TextView) this.findViewById(R.id.top_bar_title);
		titleView.setText("面对面建群");
		
		hintImage = (ImageView) this.findViewById(R.id.top_bar_clauseimage);
		hintImage.setVisibility(View.INVISIBLE);
		
		backButton = (TextView)this.findViewById(R.id.back_button_text);
		backButton.setOnClickListener(this);
		
		groupUsers = new ArrayList<GroupUser>();
		
	}

	@Override
	public void onClick(View v) {
		
		// Every click first clears the previous error message.
		messageView.setText("");
		
		switch (v.getId()) {
		case R.id.back_button_text:
			finish();
			break;
		case R.id.button_enter:
			
			// The dialog returned by LoadingDialog.showWithMessage is shown again explicitly
			// before the join request goes out.
			loadingDialog = LoadingDialog.showWithMessage(this, "正在进入...");
			loadingDialog.show();
			
			// Sends pinCode as it stands, with no length check at this point;
			// CreateGroupChatCallback receives this activity to handle the reply.
			groupProvider.joinF2FGroup(this, new CreateGroupChatCallback(this), pinCode, groupType);
			
			break;
		case R.id.button_pin_1:
			// With four digits already entered, further digit presses are ignored. Otherwise the
			// digit is appended as text (pinCode += 1 concatenates "1"), and the dot at the new
			// length is lit with that digit's drawable. Every digit case below follows this
			// pattern.
			if(pinLength == 4) {
			} else {
				pinLength ++;
				pinCode += 1;
				showPinDigit(R.drawable.gesture_circle_on);
			}
			
			break;
		case R.id.button_pin_2:
			if(pinLength == 4) {
			} else {
				pinLength ++;
				pinCode += 2;
				showPinDigit(R.drawable.gesture_circle_on_2);
			}
			
			break;
		case R.id.button_pin_3:
			if(pinLength == 4) {
			} else {
				pinLength ++;
				pinCode += 3;
				showPinDigit(R.drawable.gesture_circle_on_3);
			}
			
			break;
		case R.id.button_pin_4:
			if(pinLength == 4) {
			} else {
				pinLength ++;
				pinCode += 4;
				showPinDigit(R.drawable.gesture_circle_on_4);
			}
			
			break;
		case R.id.button_pin_5:
			if(pinLength == 4) {
			} else {
				pinLength ++;
				pinCode += 5;
				showPinDigit(R.drawable.gesture_circle_on_5);
			}
			
			break;
		case R.id.button_pin_6:
			if(pinLength == 4) {
			} else {
				pinLength ++;
				pinCode += 6;
				showPinDigit(R.drawable.gesture_circle_on_6);
			}
			
			break;
		case R.id.button_pin_7:
			if(pinLength == 4) {
			} else {
				pinLength ++;
				pinCode += 7;
				showPinDigit(R.drawable.gesture_circle_on_7);
			}
			
			break;
		case R.id.button_pin_8:
			if(pinLength == 4) {
			} else {
				pinLength ++;
				pinCode += 8;
				showPinDigit(R.drawable.gesture_circle_on_8);
			}
			
			break;
		case R.id.button_pin_9:
			if(pinLength == 4) {
			} else {
				pinLength ++;
				pinCode += 9;
				showPinDigit(R.drawable.gesture_circle_on_9);
			}
			
			break;
		case R.id.button_pin_0:
			if(pinLength == 4) {
			} else {
				pinLength ++;
				pinCode += 0;
				showPinDigit(R.drawable.gesture_circle_on_0);
			}
			
			break;
		case R.id.linearlayout_delete:
			// Removes the last digit, e.g. "123" becomes "12" with pinLength 2, then turns off
			// every dot after the new length; pressing delete with nothing entered does nothing.
			if(pinLength > 0) {
				pinCode = pinCode.substring(0, pinLength - 1);
				pinLength--;
				
				if(pinLength == 1) {
					
					pinDot2.setBackgroundResource(R.drawable.gesture_circle_off);
					pinDot3.setBackgroundResource(R.drawable.gesture_circle_off);
					pinDot4.setBackgroundResource(R.drawable.gesture_circle_off);
					
				} else if(pinLength == 2) {
					
					pinDot3.setBackgroundResource(R.drawable.gesture_circle_off);
					pinDot4.setBackgroundResource(R.drawable.gesture_circle_off);
					
				} else if(pinLength == 3) {
					
					pinDot4.setBackgroundResource(R.drawable.gesture_circle_off);
					
				} else if(pinLength == 0) {
					
					pinDot1.setBackgroundResource(R.drawable.gesture_circle_off);
					pinDot2.setBackgroundResource(R.drawable.gesture_circle_off);
					pinDot3.setBackgroundResource(R.drawable.gesture_circle_off);
					pinDot4.setBackgroundResource(R.drawable.gesture_circle_off);
					
				}
				
			}
			
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Lights the dot at position pinLength, so it must be called after pinLength is incremented;
	 * lengths outside 1 to 4 change nothing.
	 */
	private void showPinDigit(int resId) {
		if(pinLength == 1) {
			pinDot1.setBackgroundResource(resId);
		} else if(pinLength == 2) {
			pinDot2.setBackgroundResource(resId);
		} else if(pinLength == 3) {
			pinDot3.setBackgroundResource(resId);
		} else if(pinLength == 4) {
			pinDot4.setBackgroundResource(resId);
			
			// The progress bar appears as soon as the fourth digit completes the code, before
			// either path below starts.
			progressBar.setVisibility(View.VISIBLE);
			
			// The codes "1111" and "1234" take a local path: a delay thread holding this activity
			// is started and handler is set to a new CreateGroupHandler. Every other code goes to
			// the provider request below.
			if(pinCode.equals("1111") || pinCode.equals("1234")) {
				new F2FCreateChatGroupDelayThread(this).start();
				handler = new CreateGroupHandler(this);
			} else {
				
				// Coordinates are read from the current user of the shared account service and
				// turned into strings by concatenation.
				groupProvider.requestFaceToFaceGroup(this, new F2FCreateChatGroupCallback(this), pinCode, 
						ModelManager.getInstance().getAlbumStore().getCurrentUser().getLat() + "", 
						ModelManager.getInstance().getAlbumStore().getCurrentUser().getLng() + "");

			}
		}
		
	}
	
	/**
	 * Plain launch with no extras and no transition animation.
	 */
	public static void start4(Activity activity) {
		activity.startActivity(new Intent(activity, F2FCreateChatGroupActivity.class));
	}

	/**
	 * 返回接口信息
	 */
	private Callback<Integer> resultCallback = new CreateGroupCallback(this);
}
