package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.WtManageActivity;

/**
 * On success, removes the entry that was at the bound index when this callback was created and passes the list
 * to WtManageActivity.showHouses. On failure, shows the message as a toast on the UI thread.
 */
final class WtHouseDeleteCallback implements Callback
{

    private final int position;
    private final Object house;
    final WtHouseManageClickListener clickListener;

    WtHouseDeleteCallback (WtHouseManageClickListener clickListener, int position)
    {
        this.clickListener = clickListener;
        this.position = position;
        this.house = clickListener.adapter.houses.get (position);
    }

    @Override
    public void onSucceed (Object result)
    {
        // remove(Object) removes the captured entry, wherever it now sits.
        clickListener.adapter.houses.remove (house);
        WtManageActivity.showHouses (clickListener.adapter.houses);
    }

    @Override
    public void onFail (String message)
    {
        UiUtils.showToastOnUiThread (
            clickListener.adapter.activity, message);
    }
}
