/*
 * ResultCallback that parses the id as an int and deletes that row via the information message
 * DAO; SQLException is only printed, but a non-numeric id throws NumberFormatException.
 */
package com.selvono.android.social.model.face;

import com.selvono.android.social.model.provider.MyDatabase;
import com.selvono.android.social.model.provider.ResultCallback;

import java.sql.SQLException;

public final class InformationMessageDeleter implements ResultCallback {

    @Override
    public final void onResult(String id) {
        try {
            MyDatabase.getInformationMsgDao().deleteById(Integer.parseInt(id));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
