/*
 * Fragment that lists entrusted houses for one trade type. onActivityCreated reads the TradeType
 * argument, looks up the list and empty views, creates the loading dialog, wires the empty view to
 * retry, then starts the first load. loadHouses shows the dialog and requests houses for the
 * current city, and HouseListCallback2 fills the package-visible fields below.
 */
package com.selvono.android.social.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.WtHouseEntity;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.List;

public final class HouseTradeFragment extends Fragment
{
  /**
   * Houses from the last response whose trade type equals tradeType; rebuilt by
   * HouseListCallback2.
   */
  List<WtHouseEntity> filteredHouses;
  /**
   * Full unfiltered list from the last non-empty response.
   */
  List<WtHouseEntity> houses;
  ListView listView;
  TextView emptyView;
  Dialog loadingDialog;
  int tradeType;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(2130903708, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    getLayoutInflater(savedInstanceState);
    View view = getView();

    // Arguments must be set; a missing TradeType key yields 0 from Bundle.getInt.
    this.tradeType = getArguments().getInt("TradeType");
    this.listView = ((ListView)view.findViewById(2131233901));
    this.emptyView = ((TextView)view.findViewById(2131233902));
    new LoadingDialog();
    // Created here before loadHouses runs, since loadHouses shows this dialog.
    this.loadingDialog = LoadingDialog.showWithMessage(getActivity(), "加载中...");
    this.emptyView.setOnClickListener(new RetryClickListener(this));
    loadHouses();
  }

  void loadHouses()
  {
    String date = UIHelper.getStringTime2();
    this.loadingDialog.show();

    // Despite the local's name, the value is the current city's id.
    int userId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
    ModelManager.getInstance().getMessageStore().loadWtHouse(getActivity(), new HouseListCallback2(this), date, userId);
  }
}
