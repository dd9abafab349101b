package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.WtManageActivity;

/**
 * On success, removes the entry at the index captured when the row was bound and passes the list
 * to WtManageActivity.showHouses. On failure, shows the message as a toast on the UI thread.
 */
final class WtHouseDeleteCallback implements Callback
{

    private final int position;
    final WtHouseManageClickListener clickListener;

    WtHouseDeleteCallback (WtHouseManageClickListener clickListener, int position)
    {
        this.clickListener = clickListener;
        this.position = position;
    }

    @Override
    public void onSucceed (Object oiObject)
    {
        // remove(int) removes by index, not by equality.
        clickListener.adapter.houses.remove (position);
        WtManageActivity.showHouses (clickListener.adapter.houses);
    }

    @Override
    public void onFail (String paramString)
    {
        UiUtils.showToastOnUiThread (
            clickListener.adapter.activity, paramString);
    }
}
