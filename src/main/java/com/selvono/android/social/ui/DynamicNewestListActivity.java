/*
 * Lists the newest posts for one building. It loads the first page by loupanId into the dynamics
 * list that backs DynamicListAdapter2. Item actions go to NewestItemListener. An action sheet
 * built for selectedDynamic offers report to everyone, and collect, delete and modify only for
 * admin items; NewestListClickListener handles the choices. onClick, reload and onSelected do
 * nothing here.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.model.entity.DynamicNewestWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.DynamicActionListener;
import com.selvono.android.social.ui.adapter.DynamicListAdapter2;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.widget.SelectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicNewestListActivity extends MBaseFragmentActivity
	implements SelectionListener
{
	ListView listView;
	FrameLayout emptyLayout;
	DynamicListAdapter2 adapter;
	/**
	 * Created with the field so the adapter built in onCreate receives a non-null list.
	 */
	List<DynamicNewest> dynamics = new ArrayList<>();
	int currentPage = 0;
	DynamicNewest selectedDynamic;
	
	private int loupanId;
	private Callback<DynamicNewestWrapper> loadCallback = 
			new NewestListLoadCallback(this);
	private Callback<DynamicNewestWrapper> refreshCallback = 
			new NewestListAppendCallback(this);
	DynamicActionListener itemListener 
		= new NewestItemListener(this);
	
	/**
	 * Reuses an existing sheet tagged "operate" as it is; executePendingTransactions makes isAdded
	 * current so a quick second tap does not show it twice. selectedDynamic must be set before the
	 * call.
	 */
	protected final void showOperateMenu()
	{
		ContactActionSheet operateSheet = (ContactActionSheet)getSupportFragmentManager()
				.findFragmentByTag("operate");
		if (operateSheet == null)
		{
			operateSheet = ContactActionSheet.newInstance(activity, buildOperateItems(), 
				new NewestListClickListener(this));
		}
		
		getSupportFragmentManager().executePendingTransactions();
		
		if (!operateSheet.isAdded())
		{
			operateSheet.show(getSupportFragmentManager(), "operate");
		}
	}
	
	final List<HashMap<String, String>> buildOperateItems()
	{
		List<HashMap<String, String>> operateItems = new ArrayList<HashMap<String, String>>();
		
		HashMap<String, String> map0 = new HashMap<String, String>();
		HashMap<String, String> map1 = new HashMap<String, String>();
		HashMap<String, String> map2 = new HashMap<String, String>();
		// Each entry maps "id" to a string id and "name" to a localized label; an admin item
		// yields four entries with ids "0" to "3", any other item only the report entry.
		map0.put("id", "0");
		map0.put("name", getResources().getString(R.string.newest_report_dynamic));
		map1.put("id", "1");
		map1.put("name", getResources().getString(R.string.collect));
		map2.put("id", "2");
		map2.put("name", getResources().getString(R.string.comment_delete_dynamic));
		
		// Report is always offered. Both delete entries and the edit entry appear only when
		// selectedDynamic is an admin item, so selectedDynamic must be set before building.
		operateItems.add(map0);
		
		if (selectedDynamic.isIsAdmin())
			operateItems.add(map1);
		
		if (selectedDynamic.isIsAdmin())
			operateItems.add(map2);
		
		if (selectedDynamic.isIsAdmin()) {
			HashMap<String, String> map3 = new HashMap<String, String>();
			map3.put("id", "3");
			map3.put("name", getResources().getString(R.string.frm_group_modify));
			operateItems.add(map3);
		}
		
		return operateItems;
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Defaults to 0 when the "loupanId" extra is absent.
		loupanId = getIntent().getIntExtra("loupanId", 0);
		
		checkNetwork();
		emptyLayout = (FrameLayout)findViewById(R.id.empty_layout);
		listView = (ListView)findViewById(android.R.id.list);
		adapter = new DynamicListAdapter2(this, dynamics, null, itemListener);
		listView.setAdapter(adapter);
				
		showLoading();
		
		// Clearing in place, rather than assigning a new list, keeps the list handed to the
		// adapter as the same object.
		if (dynamics == null)
			dynamics = new ArrayList<>();
		else
			dynamics.clear();
		
		// Requests the first page of newest posts for loupanId, with the result going to
		// loadCallback while the loading view is shown.
		ModelManager.getInstance().getGroupStore().getNewestDynamicsPage(this, loadCallback, loupanId);
	}
	
	@Override
	public void onClick(View arg0)
	{
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.main_list_view;
	}
	
	@Override
	protected final boolean isLoadingEnabled()
	{
		return false;
	}

	@Override
	public final void reload()
	{
	}

		
	@Override
	public final void onSelected(int position)
	{
		
	}
}
