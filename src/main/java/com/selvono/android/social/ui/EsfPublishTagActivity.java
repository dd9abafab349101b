/*
 * Lets the user edit up to four tag strings for a listing, prefilled from a comma-joined string.
 * launch passes requestCode and content as extras and starts this screen for result with the same
 * code; onCreate splits content into the edit boxes and sets the title by that code. The back and
 * confirm listeners receive the activity, and collectTags joins the non-empty EditText children of
 * tagContainer into tagBuilder with commas.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;

/**
 * 综合特色入口界面
 * 
 * @category com.selvono.android.social.ui
 */
public class EsfPublishTagActivity extends BaseActivity {



	private TextView titleView;

	private TextView backView;

	private TextView confirmView;
	
	StringBuilder tagBuilder = new StringBuilder();

	LinearLayout tagContainer;

	// 四个选区
	private EditText firstTagEdit;
	private EditText secondTagEdit;
	private EditText thirdTagEdit;
	private EditText fourthTagEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.esf_real_publish_tag_activity);

		Intent intent = getIntent();
		tagContainer = (LinearLayout) findViewById(R.id.tag_container);
		firstTagEdit = (EditText) findViewById(R.id.firstTagEdittext);
		secondTagEdit = (EditText) findViewById(R.id.secondTagEdittext);
		thirdTagEdit = (EditText) findViewById(R.id.thirdTagEdittext);
		fourthTagEdit = (EditText) findViewById(R.id.fourthTagEdittext);

		String content = intent.getStringExtra("content");
		// Only a non-null content gets past this test, since "".equals(null) is false; an empty
		// string splits into one empty part and sets the first box to empty.
		if (content != null || "".equals(content)) {
			// split drops trailing empty parts: "a,b," gives 2 parts and fills two boxes, while
			// five parts such as "a,b,c,d,e" match no case and fill none.
			String[] tagsArray = content.split(",");
			switch (tagsArray.length) {
			case 1:
				firstTagEdit.setText(tagsArray[0]);
				break;
			case 2:
				firstTagEdit.setText(tagsArray[0]);
				secondTagEdit.setText(tagsArray[1]);
				break;
			case 3:
				firstTagEdit.setText(tagsArray[0]);
				secondTagEdit.setText(tagsArray[1]);
				thirdTagEdit.setText(tagsArray[2]);
				break;
			case 4:
				firstTagEdit.setText(tagsArray[0]);
				secondTagEdit.setText(tagsArray[1]);
				thirdTagEdit.setText(tagsArray[2]);
				fourthTagEdit.setText(tagsArray[3]);
				break;

			default:
				break;
			}
		}

		titleView = (TextView) findViewById(R.id.ht_tv_title);
		// With no extra the code is 0, and the title keeps its layout text.
		int requestCode = intent.getIntExtra("requestCode", 0);
		switch (requestCode) {
		case 1000000012:// 特色
			titleView.setText("房源特色");
			break;

		case 1000000013:// 设施配套
			titleView.setText("配套设施");
			break;
		default:
			break;
		}

		backView = (TextView) findViewById(R.id.ht_btn_back);
		backView.setOnClickListener(new PublishTagBackClickListener(this));
		confirmView = (TextView) findViewById(R.id.ht_btn_sure);
		confirmView.setVisibility(View.VISIBLE);
		confirmView.setText("确定");
		confirmView.setOnClickListener(new PublishTagConfirmClickListener(this));
	}

	// 把非空的输入用逗号拼接到 tagBuilder，去掉末尾的逗号
	static void collectTags(EsfPublishTagActivity activity) {
		// Only direct EditText children are read; boxes nested inside other layouts are skipped.
		int childCount = activity.tagContainer.getChildCount();
		for (int i = 0; i < childCount; i++) {
			if (activity.tagContainer.getChildAt(i) instanceof EditText) {
				String tag = ((EditText) activity.tagContainer.getChildAt(i)).getText().toString();
				// A box holding only spaces passes this test and adds an empty entry, since
				// trimming happens after it.
				if (tag != null && !"".equals(tag)) {
					// Appends to whatever tagBuilder already holds; the builder is not cleared
					// here, so a second call repeats earlier tags.
					activity.tagBuilder.append(tag.trim());
					activity.tagBuilder.append(",");
				}
			}
		}
		// With no tag collected the length is 0, and skipping deleteCharAt avoids an index error
		// on an empty builder; otherwise the trailing comma goes, so boxes "a", "" and " b" give
		// "a,b," and then "a,b".
		int length = activity.tagBuilder.toString().length();
		if (length != 0) {
			StringBuilder builder = activity.tagBuilder;
			length--;
			builder.deleteCharAt(length);
		}
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.ike_exit_left_in, R.anim.ike_exit_left_out);
	}

	/**
	 * 发布综合特色
	 * @param activity
	 * @param requestCode
	 * @param content
	 */
	public static void launch(Activity activity, int requestCode, String content) {
		Intent intent = new Intent(activity, EsfPublishTagActivity.class);
		intent.putExtra("requestCode", requestCode);
		intent.putExtra("content", content);
		// requestCode picks the title here and is also the code the caller's onActivityResult
		// receives.
		activity.startActivityForResult(intent, requestCode);
	}

}
