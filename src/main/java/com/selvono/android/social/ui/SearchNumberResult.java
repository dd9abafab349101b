/*
 * Lists the users found by a number search. The list arrives as a serialized ArrayList under the
 * "userList" extra and is copied item by item into a SearchResultAdapter. bindUserItem fills one
 * row from an adapter position and a view holder. Taps go to SearchResultItemClickListener. The
 * image options built once in onCreate are shared by every row's avatar.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public class SearchNumberResult extends BaseActivity implements View.OnClickListener {
	private TextView backButton;

	private TextView titleText;

	private ListView resultList;

	private AdapterView.OnItemClickListener itemClickListener = new SearchResultItemClickListener(
			this);

	DisplayImageOptions imageOptions;

	SearchResultAdapter resultAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchresult_xhouse);

		backButton = (TextView) findViewById(R.id.left_button);
		backButton.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("搜索结果");

		resultAdapter = new SearchResultAdapter(this, this);

		resultList = (ListView) findViewById(R.id.activity_searchnumber_result_list);
		resultList.setVerticalScrollBarEnabled(true);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(itemClickListener);

		// Avatars show emptyface while loading, for an empty URL and on failure. They decode as
		// RGB_565, get 6-pixel rounded corners, scale exactly and are cached on disk.
		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.emptyface)
				.showImageForEmptyUri(R.drawable.emptyface)
				.showImageOnFail(R.drawable.emptyface)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(6))
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc().build();
		// The launching intent must carry this list. A missing extra yields null, and the loop
		// below then throws NullPointerException.
		ArrayList<UserDetail> userList = (ArrayList<UserDetail>) this
				.getIntent().getSerializableExtra("userList");
		for (UserDetail users : userList) {
			resultAdapter.add(users);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_button:
			finish();
			break;
		}
	}

	// 填充搜索结果列表项
	void bindUserItem(int position, SearchResultViewHolder holder) {
		// Every optional part starts hidden, so a holder that earlier showed a user with a
		// signature does not keep it when bound to one without.
		holder.headerView.setVisibility(View.GONE);
		holder.signatureText.setVisibility(View.GONE);
		holder.extraView.setVisibility(View.GONE);
		UserDetail item = resultAdapter.getItem(position);
		ImageLoader.getInstance().displayImage(
				UIHelper.getSmallUrl(item.getIcon(), true), holder.iconView,
				imageOptions, null);
		holder.nameText.setText(item.getNickName());
		holder.actionView.setVisibility(View.VISIBLE);
		// The action view is pinned to the parent's right edge and centred vertically, with a
		// 10-pixel right margin.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 10, 0);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		holder.actionView.setLayoutParams(params);
		// A null or empty signature keeps the signature line hidden.
		if (item.getSignature() != null && !"".equals(item.getSignature())) {
			holder.signatureText.setVisibility(View.VISIBLE);
			holder.signatureText.setText(item.getSignature());
		}
	}
}
