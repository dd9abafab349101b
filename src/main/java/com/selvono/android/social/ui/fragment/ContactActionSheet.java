/*
 * Builds a bottom action sheet from a list of string maps, each describing a button or a text row,
 * and forwards taps to a caller-supplied listener. show chooses a preset by action type and pairs
 * it with a matching listener and fragment tag, while showById uses its id as both preset and tag.
 * buildItems turns a preset id and an optional target string into item maps, and onCreateDialog
 * lays them out top to bottom and always appends a cancel button. A sheet already present under a
 * tag is reused, and it is shown only when not already added.
 */
package com.selvono.android.social.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 联系方式 Actionsheet 布局
 *
 */
public final class ContactActionSheet extends DialogFragment implements
		OnClickListener {
	/**
	 * Item descriptions read by onCreateDialog: id is parsed into the view id, name is the label,
	 * a non-empty isRed picks the alternate background, and type is empty for a button or "text"
	 * for a text row.
	 */
	List<HashMap<String, String>> items;
	/**
	 * Pixel sizes from getDimension, applied with COMPLEX_UNIT_PX so they are not scaled a second
	 * time.
	 */
	int				buttonTextSize;
	/**
	 * Set only by newInstance, like items and itemClickListener, so onCreateDialog needs the sheet
	 * to have been built there.
	 */
	Context context;
	private int buttonTextColor;
	/**
	 * Margins and row height in pixels, truncated to int when placed in layout params.
	 */
	float   cancelBottomMargin;
	float   cancelTopMargin;
	float   itemHeight;
	private Drawable buttonBackground;
	private Drawable cancelBackground;
	Resources resources;
	/**
	 * May be null, in which case a tap only dismisses the sheet.
	 */
	OnClickListener itemClickListener;
	float leftMargin;
	float rightMargin;
	float topMargin;
	int                    textSize;

	/**
	 * Values go straight into fields, not the argument bundle, so they exist only on this
	 * instance.
	 */
	public static ContactActionSheet newInstance(Context context, List<HashMap<String, String>> list, OnClickListener listener) {
		ContactActionSheet createActionSheet = new ContactActionSheet();
		createActionSheet.context = context;
		createActionSheet.items = list;
		createActionSheet.itemClickListener = listener;
		return createActionSheet;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Sizes are resolved once per dialog creation and kept in fields for the item loop.
		resources = this.context.getResources();
		buttonTextSize = (int) resources.getDimension(R.dimen.LargerTextSize);
		textSize    = (int)resources.getDimension(R.dimen.BasicTextSize);
		itemHeight = resources.getDimension(R.dimen.SmallButtonHeight);
		// 利用主题定制Button
		TypedArray typedArray = getActivity().obtainStyledAttributes(new int[] {
				2130772058,
				2130772059,
				2130772060 });
		// Indexes follow the order of the three requested attributes; getColor returns its second
		// argument when the theme leaves the colour unset.
		buttonBackground = typedArray.getDrawable(0);
		buttonTextColor = typedArray.getColor(1, 2131296306);
		cancelBackground = typedArray.getDrawable(2);
		// Recycling returns the array to its pool; the drawables and colour already read stay
		// usable.
		typedArray.recycle();

		// Inflated without a parent, so it is later attached with explicit full-width,
		// wrap-content params.
		final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(2130903493,null);
		topMargin    = (float) context.getResources().getDimension(R.dimen.dialog_button_top_margin);
		leftMargin   = (float) context.getResources().getDimension(R.dimen.dialog_button_left_margin);
		rightMargin  = (float) context.getResources().getDimension(R.dimen.dialog_button_right_margin);
		cancelTopMargin    = (float) context.getResources().getDimension(R.dimen.dialog_cancel_button_top_margin);
		cancelBottomMargin = (float) context.getResources().getDimension(R.dimen.dialog_cancel_button_bottom_margin);
		
		// Rows are added in list order; a map whose type is neither empty nor "text" adds no view.
		for(int i=0; i<items.size(); i++){
			HashMap<String, String> hashMap = items.get(i);
			String id = hashMap.get("id");
			String name = hashMap.get("name");
			String isRed = hashMap.get("isRed");
			String type = hashMap.get("type");

			// A button row needs an id that parseInt accepts; null or non-numeric text throws
			// NumberFormatException.
			if(TextUtils.isEmpty(type)){
				Button button = new Button(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				params.topMargin   = (int) topMargin;
				params.rightMargin = (int) rightMargin;
				params.leftMargin  = (int) leftMargin;
				// This replaces the WRAP_CONTENT given to the constructor, so every row is exactly
				// itemHeight pixels tall.
				params.height      = (int) itemHeight;
				button.setLayoutParams(params);
				// The view id doubles as the action code listeners switch on; for example
				// "2131230890" from preset 0 becomes the id PhoneActionListener treats as a call.
				button.setId(Integer.parseInt(id));
				button.setText(name);
				button.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonTextSize);

				// Non-red buttons re-read the first theme attribute for their background, once per
				// button; red ones load a fixed drawable resource, and both use buttonTextColor.
				if(TextUtils.isEmpty(isRed)){
					TypedArray typedArray_horizontal = getActivity().obtainStyledAttributes(new int[]{2130772058});
					Drawable drawable = typedArray_horizontal.getDrawable(0);
					typedArray_horizontal.recycle();
					button.setBackgroundDrawable(drawable);
					button.setTextColor(buttonTextColor);
				}else{
					button.setBackgroundDrawable(context.getResources().getDrawable(2130838004));
					button.setTextColor(buttonTextColor);
				}
				// Every button shares this sheet as click listener, which dismisses before
				// forwarding.
				button.setOnClickListener(this);
				linearLayout.addView(button);
			}else if(type.equals("text")){
				TextView itemTextView = new TextView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				params.topMargin   = (int) topMargin;
				params.rightMargin = (int) rightMargin;
				params.leftMargin  = (int) leftMargin;
				params.height      = (int) itemHeight;
				itemTextView.setLayoutParams(params);
				// Text rows are clickable only when they carry an id; otherwise they are plain
				// labels.
				if(!TextUtils.isEmpty(id)){
					itemTextView.setId(Integer.parseInt(id));
					itemTextView.setOnClickListener(this);
				}
				itemTextView.setGravity(Gravity.CENTER);
				// Two fixed lines with an end ellipsis keep long labels, such as a tip with a long
				// target, inside itemHeight.
				itemTextView.setLines(2);
				itemTextView.setEllipsize(TextUtils.TruncateAt.END);
				itemTextView.setText(name);
				itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				itemTextView.setTextColor(resources.getColor(2131296280));//设置字体颜色
				linearLayout.addView(itemTextView);
			}
		}
		
		// 利用主题定制Cancel Button
		TypedArray cancelTypedArray = getActivity().obtainStyledAttributes(new int[] { 2130772060 });
		// The cancel background comes from the third theme attribute.
		Drawable cancelButtonBackground = cancelTypedArray.getDrawable(0);
		cancelTypedArray.recycle();

		// 创建取消按钮，并设置属性
		Button cancelButton = new Button(context);
		LinearLayout.LayoutParams cancelButtonParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		cancelButtonParams.topMargin = (int) topMargin;
		// The fixed id is forwarded like any other tap; the three action listeners used by show
		// have no case for it, so for them cancel only dismisses.
		cancelButton.setId(2131230783);
		cancelButton.setText(resources.getString(R.string.cancel));
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		cancelButton.setTextColor(buttonTextColor);
		cancelButton.setBackgroundDrawable(cancelButtonBackground);
		cancelButton.setOnClickListener(this);
		
		linearLayout.addView(cancelButton);
		// These values replace the earlier topMargin and take effect through the setLayoutParams
		// call below, which works after addView.
		cancelButtonParams.topMargin = (int) cancelTopMargin;
		cancelButtonParams.bottomMargin = (int) cancelBottomMargin;
		cancelButtonParams.rightMargin = (int) rightMargin;
		cancelButtonParams.leftMargin = (int) leftMargin;
		cancelButtonParams.height      = (int) itemHeight;
		cancelButton.setLayoutParams(cancelButtonParams);

		// 设置Dialog
		final Dialog dialog = new Dialog(getActivity(), 2131492925);
		// The column becomes the dialog content at full width and wrapped height, under a custom
		// dialog style.
		dialog.addContentView(linearLayout,
				new LinearLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.MATCH_PARENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		// An outside touch closes the sheet without reaching itemClickListener.
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	@Override
	public void onActivityCreated(Bundle arg0) {
		super.onActivityCreated(arg0);
		// The window gets full width, wrapped height, bottom gravity and a custom animation; the
		// attributes take effect once written back with setAttributes.
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(2131492922);//添加动画
	}

	@Override
	public void onClick(View v) {
		// Dismissal comes first, then the clicked view is forwarded so its id identifies the item.
		dismiss();
		if (itemClickListener != null)
			itemClickListener.onClick(v);
	}

	/**
	 * actionType is also the preset id: 0 pairs with PhoneActionListener and tag "tel", 1 with
	 * EmailActionListener and "email", 2 with LinkmanActionListener and "linkman"; any other value
	 * shows nothing.
	 */
	public static void show(FragmentActivity activity,int actionType,String target){
		switch (actionType){
			case 1:
				String emailTag = "email";
				showWithTag(
						activity,
						buildItems(activity,1,target),
						new EmailActionListener(activity,target),
						emailTag
				);
				break;
			case 2:
				String lainkManTag = "linkman";
				showWithTag(
						activity,
						buildItems(activity,2,target),
						new LinkmanActionListener(activity,target),
						lainkManTag
				);
				break;
			case 0:
				String telTag = "tel";
				showWithTag(
						activity,
						buildItems(activity,0,target),
						new PhoneActionListener(activity,target),
						telTag
				);
				break;
			default:
				break;
		}
	}

	/**
	 * A fragment found under the tag is reused with the items, listener and target it was created
	 * with, and the arguments of this call are not used.
	 */
	private static void showWithTag(FragmentActivity activity, List<HashMap<String,String>> items ,OnClickListener listener,String tag){
		ContactActionSheet contactActionSheet =  (ContactActionSheet) activity.getSupportFragmentManager().findFragmentByTag(tag);
		if(contactActionSheet == null){
			contactActionSheet = ContactActionSheet.newInstance(activity,items,listener);
		}
		// Flushing pending transactions lets isAdded see a show() committed but not yet executed,
		// so two quick calls do not add the sheet twice.
		activity.getSupportFragmentManager().executePendingTransactions();
		if(!contactActionSheet.isAdded()){
			contactActionSheet.show(activity.getSupportFragmentManager(), tag);
		}
	}

	/**
	 * @param activity sheet context
	 * @param id  For query itemId and get items
	 */
	public static void showById(FragmentActivity activity,int id,OnClickListener listener){
		// Same reuse and flush steps as showWithTag, but the id is both tag and preset, e.g. 4
		// gives tag "4", and target is null.
		String findTag = String.valueOf(id);
		ContactActionSheet contactActionSheet =  (ContactActionSheet) activity.getSupportFragmentManager().findFragmentByTag(findTag);
		if(contactActionSheet == null){
			contactActionSheet = ContactActionSheet.newInstance(activity,buildItems(activity,id,null),listener);
		}
		activity.getSupportFragmentManager().executePendingTransactions();
		if(!contactActionSheet.isAdded()){
			contactActionSheet.show(activity.getSupportFragmentManager(), findTag);
		}
	}

	/**
	 * An unknown id returns an empty list, which still gives a sheet holding only the cancel
	 * button.
	 */
	private static List<HashMap<String,String>> buildItems(FragmentActivity activity,int id,String target){
		List<HashMap<String,String>> items = new ArrayList<HashMap<String, String>>();
		switch (id){
			// A text row with target formatted into the delete tip, then a red delete button.
			case 15:
				HashMap<String,String> chooseContacts = new HashMap<String, String>();
				chooseContacts.put("name", activity.getResources().getString(R.string.label_delete_tips, new Object[] { target }));
				chooseContacts.put("type", "text");
				HashMap<String,String> sendMsg = new HashMap<String, String>();
				sendMsg.put("id", "2131230885");
				sendMsg.put("name", activity.getResources().getString(R.string.delete));
				// Any non-empty isRed value selects the alternate background; "Y" is the value
				// used in every preset.
				sendMsg.put("isRed", "Y");
				items.add(chooseContacts);
				items.add(sendMsg);
				break;
			// Four buttons with the delete one last and red; target is not read.
			case 4:
				HashMap<String,String> phone = new HashMap<String, String>();
				phone.put("id","2131231428");
				phone.put("name",activity.getResources().getString(R.string.label_edit));
				HashMap<String,String> dh = new HashMap<String, String>();
				dh.put("id","2131230892");
				dh.put("name",activity.getResources().getString(R.string.label_copy));
				HashMap<String,String> sm = new HashMap<String, String>();
				sm.put("id","2131231429");
				sm.put("name",activity.getResources().getString(R.string.label_send_friends));
				HashMap<String,String> leave = new HashMap<String, String>();
				leave.put("id","2131230885");
				leave.put("name",activity.getResources().getString(R.string.delete));
				leave.put("isRed", "Y");
				items.add(phone);
				items.add(dh);
				items.add(sm);
				items.add(leave);
				break;
			// Same shape as preset 4 with different actions; id 2131231429 appears in both, and
			// the delete id 2131230885 in presets 15, 4 and 8.
			case 8:
				HashMap<String,String> phoneM = new HashMap<String, String>();
				phoneM.put("id","2131231430");
				phoneM.put("name",activity.getResources().getString(R.string.label_send_circle));
				HashMap<String,String> dhM = new HashMap<String, String>();
				dhM.put("id","2131231429");
				dhM.put("name",activity.getResources().getString(R.string.label_send_friends));
				HashMap<String,String> smM = new HashMap<String, String>();
				smM.put("id","2131231438");
				smM.put("name",activity.getResources().getString(R.string.label_save_photo));
				HashMap<String,String> leaveM = new HashMap<String, String>();
				leaveM.put("id","2131230885");
				leaveM.put("name",activity.getResources().getString(R.string.delete));
				leaveM.put("isRed", "Y");
				items.add(phoneM);
				items.add(dhM);
				items.add(smM);
				items.add(leaveM);
				break;
			// Tip row formatted with target, then the new and edit buttons whose ids
			// LinkmanActionListener handles.
			case 2:
				HashMap<String,String> next = new HashMap<String, String>();
				next.put("name",activity.getResources().getString(R.string.tel_tips,target));
				next.put("type", "text");
				HashMap<String,String> add = new HashMap<String, String>();
				add.put("id","2131230895");
				add.put("name",activity.getResources().getString(R.string.linkman_new));
				HashMap<String,String> edit = new HashMap<String, String>();
				edit.put("id","2131230896");
				edit.put("name",activity.getResources().getString(R.string.linkman_edit));
				items.add(next);
				items.add(add);
				items.add(edit);
				break;
			// The target string itself is the text row, followed by the send button
			// EmailActionListener handles.
			case 1:
				HashMap<String,String> emailAddress = new HashMap<String, String>();
				emailAddress.put("name",target);
				emailAddress.put("type", "text");
				HashMap<String,String> send = new HashMap<String, String>();
				send.put("id","2131230894");
				send.put("name",activity.getResources().getString(R.string.email_default_send));
				items.add(emailAddress);
				items.add(send);
				break;
			// Tip row plus call, add-linkman and copy buttons; PhoneActionListener turns the
			// add-linkman id into preset 2 for the same target.
			case 0:
				HashMap<String,String> tel = new HashMap<String, String>();
				tel.put("name",activity.getResources().getString(R.string.tel_tips,target));
				tel.put("type", "text");
				HashMap<String,String> call = new HashMap<String, String>();
				call.put("id","2131230890");
				call.put("name", activity.getResources().getString(R.string.tel_call));
				HashMap<String,String> invite = new HashMap<String, String>();
				invite.put("id","2131230891");
				invite.put("name",activity.getResources().getString(R.string.tel_add_linkman));
				HashMap<String,String> copy = new HashMap<String, String>();
				copy.put("id","2131230892");
				copy.put("name",activity.getResources().getString(R.string.label_copy2));
				items.add(tel);
				items.add(call);
				items.add(invite);
				items.add(copy);
				break;
			default:
				break;
		}
		return items;
	}

}
