/*
 * Compound input widget that inflates include_clearable_edittext into itself and exposes the inner
 * EditText. XML attributes can give a max length and a hint. Text changes go to
 * ClearableTextWatcher and clicks on the inflated view to FocusClickListener. showVoiceIcon
 * switches the side icon to a voice image with a ResetClickListener. Speech recognition through
 * VoiceController reports to a VoiceRecognizeListener bound to this widget.
 */
package com.selvono.android.social.ui.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.utils.VoiceController;

public class ClearableEditText extends RelativeLayout  {

	private RelativeLayout container;
	EditText editText;
	ImageView clearIcon;
	private ImageView actionIcon;
	private int maxLength;
	private String hint;
	Context context;

	public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// readAttributes must come before initViews, because initViews reads maxLength and hint.
		readAttributes(context, attrs);
		initViews();
	}
	/***
	 * 从xml中读取的属性
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText);
	
		// Indices 0 and 1 follow the attribute order in R.styleable.ClearableEditText. A missing
		// max length reads as 0, meaning no limit, and a missing hint reads as null.
		maxLength = typedArray.getInt(0, 0);
		hint = typedArray.getString(1);
		typedArray.recycle();
	}

	public ClearableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		initViews();
	}

	public ClearableEditText(Context context) {
		// No attributes are read here, so maxLength stays 0 and hint null, and initViews applies
		// neither a filter nor a hint.
		super(context);
		initViews();
	}

	/***
	 * 初始化视图
	 */
	private void initViews() {
		this.context = getContext();
		LayoutInflater inflater = LayoutInflater.from(this.context);
		// With attachToRoot true, the layout becomes a child of this view and the call returns
		// this view, so the lookups below search it.
		View view = inflater.inflate(R.layout.include_clearable_edittext, this, true);
		container = (RelativeLayout)view.findViewById(R.id.container);
		editText = (EditText)view.findViewById(R.id.input);
		clearIcon = (ImageView)view.findViewById(R.id.icon);
		actionIcon = (ImageView)view.findViewById(R.id.action);
		view.setOnClickListener(new FocusClickListener(this));
		actionIcon.setOnClickListener(iconClickListener);
		// LengthFilter rejects input past the limit, including pasted text; for example, maxLength
		// 20 caps the text at 20 characters.
		if (maxLength != 0){
			editText.setFilters(new InputFilter[] { 
			        new InputFilter.LengthFilter(maxLength) 
			    });
		}
		if (!TextUtils.isEmpty(hint)){
			editText.setHint(hint);
		}
		editText.addTextChangedListener(new ClearableTextWatcher(this));
	}

	
	TextWatcher textWatcher;
	boolean iconShown = false;

	static void setIconShown(ClearableEditText text) {
		// Static helper taking the widget explicitly; it only raises the iconShown flag.
		text.iconShown = true;
	}

	/***
	 * 启动语音识别
	 */
	static void startVoiceRecognizer(ClearableEditText text) {
		// Recognition results go to VoiceRecognizeListener bound to this field.
		VoiceController.getInstance().startRecognizer(text.context, new VoiceRecognizeListener(text));
	}

	/***
	 * 显示语音输入图标
	 */
	public final void showVoiceIcon() {
		// Each call replaces the icon image and its click listener with a new ResetClickListener.
		iconShown = true;
		clearIcon.setVisibility(View.VISIBLE);			
		clearIcon.setImageResource(R.drawable.tonglubg);		
		clearIcon.setOnClickListener(new ResetClickListener(this));
	}
	public final void setButtonListener(OnClickListener listener){
		// edit_text_label_action is looked up on every call, so it must exist in the inflated
		// layout or this throws NullPointerException.
		Button startChat = (Button)this.findViewById(R.id.edit_text_label_action);
		startChat.setVisibility(View.VISIBLE);
		startChat.setOnClickListener(listener);
	}
	
	private OnClickListener iconClickListener;
	
	public final EditText getEditText(){
		return editText;
	}
	public final void setTextWatcher(TextWatcher watcher){
		// Only stores the watcher; nothing here attaches it to the EditText.
		textWatcher = watcher;
	}
	@Override
	public void setBackground(Drawable i) {
		// Sends the background to the inner container, so the drawable sits behind the inflated
		// layout rather than on this outer RelativeLayout.
		container.setBackground(i);
	}
}
