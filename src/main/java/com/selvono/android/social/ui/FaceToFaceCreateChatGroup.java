/*
 * Runs the same four-digit PIN pad and dot display as F2FCreateChatGroupActivity, keeping
 * pinLength and pinCode in step as digits are added and removed. onClick first clears the error
 * text and rejects digit presses once four are entered. It then appends the pressed digit and
 * calls showPinDigit, which lights the dot for the new length. On the fourth digit the progress
 * bar appears, and the two fixed codes start a FaceToFaceCreateChatGroupDelayThread and set a
 * matching handler.
 */
package com.selvono.android.social.ui;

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
import com.selvono.android.social.ui.base.BaseActivity;

/**
 * Same pin pad as F2FCreateChatGroupActivity, but with no server request.
 */
public class FaceToFaceCreateChatGroup extends BaseActivity implements View.OnClickListener {

	ImageView pinDot1, pinDot2, pinDot3, pinDot4;
    
    Button digitButton1, digitButton2, digitButton3, digitButton4, digitButton5,
    		digitButton6, digitButton7, digitButton8, digitButton9, digitButton0;
    
    LinearLayout deleteLayout;
    
    TextView messageView;
    
    ProgressBar progressBar;
    
    /**
     * Assigned only when one of the two fixed codes is entered, to a
     * FaceToFaceCreateChatGroupHandler built with this activity.
     */
    Handler handler;
    
    GridView gridView = null;
    
    /**
     * Digits entered so far, 0 to 4; kept equal to pinCode.length(), because delete trims pinCode
     * by this count.
     */
    int pinLength = 0;
    
    /**
     * 群组验证码
     */
    String pinCode = "";
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_face_to_face_login);
		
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
	}

	@Override
	public void onClick(View v) {
		
		// Every click, delete included, first clears the previous error message.
		messageView.setText("");
		
		// Further digits are ignored once four are entered; delete still works.
		if(pinLength == 4 && v.getId() != R.id.linearlayout_delete) {
			return;
		}
		
		switch (v.getId()) {
		case R.id.button_pin_1:
			
			// Each digit case appends its digit as text, e.g. pressing 7 after "12" gives "127"
			// with pinLength 3, then lights the third dot with that digit's drawable.
			pinLength ++;
			pinCode += 1;
			showPinDigit(R.drawable.gesture_circle_on);
			
			break;
		case R.id.button_pin_2:
			
			pinLength ++;
			pinCode += 2;
			showPinDigit(R.drawable.gesture_circle_on_2);
			
			break;
		case R.id.button_pin_3:
			
			pinLength ++;
			pinCode += 3;
			showPinDigit(R.drawable.gesture_circle_on_3);
			
			break;
		case R.id.button_pin_4:
			
			pinLength ++;
			pinCode += 4;
			showPinDigit(R.drawable.gesture_circle_on_4);
			
			break;
		case R.id.button_pin_5:
			
			pinLength ++;
			pinCode += 5;
			showPinDigit(R.drawable.gesture_circle_on_5);
			
			break;
		case R.id.button_pin_6:
			
			pinLength ++;
			pinCode += 6;
			showPinDigit(R.drawable.gesture_circle_on_6);
			
			break;
		case R.id.button_pin_7:
			
			pinLength ++;
			pinCode += 7;
			showPinDigit(R.drawable.gesture_circle_on_7);
			
			break;
		case R.id.button_pin_8:
			
			pinLength ++;
			pinCode += 8;
			showPinDigit(R.drawable.gesture_circle_on_8);
			
			break;
		case R.id.button_pin_9:
			
			pinLength ++;
			pinCode += 9;
			showPinDigit(R.drawable.gesture_circle_on_9);
			
			break;
		case R.id.button_pin_0:
			
			pinLength ++;
			pinCode += 0;
			showPinDigit(R.drawable.gesture_circle_on_0);
			
			break;
		case R.id.linearlayout_delete:
			
			// Drops the last digit and resets every dot past the new length, e.g. going from 3
			// digits to 2 turns dots 3 and 4 off; with nothing entered, delete does nothing.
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
	 * Must run after pinLength has been incremented, since it picks the dot from the new length;
	 * values outside 1 to 4 change nothing.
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
			
			progressBar.setVisibility(View.VISIBLE);
			
			// Only "1111" and "1234" start the delay thread and set handler; for any other
			// four-digit code this method does nothing beyond showing the progress bar.
			if(pinCode.equals("1111") || pinCode.equals("1234")) {
				new FaceToFaceCreateChatGroupDelayThread(this).start();
				handler = new FaceToFaceCreateChatGroupHandler(this);
			}
		}
		
	}
	
}
