/*
 * Builds a recent contact entity from the constructor's values and writes it with createOrUpdate,
 * returning null. For contacts saved here, the contact type is always 1 and the nickname and SMS
 * content are always null.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.RecenltyContactEntity;
import com.selvono.android.social.model.face.Callback;

import java.sql.SQLException;

final class RecentContactSaveTask extends ActivityTask
{

    RecentContactSaveTask(DataProvider provider, Activity activity, Callback callback, String contactTel, String contactTitle, int contactSource, String addDate, int targetId)
    {
        super(activity, callback);
        owner = provider;
        // Only tel, title, source, date and target id come from the caller; the other three fields
        // are fixed here.
        contactType = 1;
        this.contactTel = contactTel;
        this.contactTitle = contactTitle;
        contactNickname = null;
        this.contactSource = contactSource;
        smsContent = null;
        this.addDate = addDate;
        this.targetId = targetId;
    }

    @Override
    public Object execute()
    {
        return saveRecentContact();
    }

    private Void saveRecentContact()
    {
        RecenltyContactEntity recentContact = new RecenltyContactEntity();
        recentContact.setContactType(contactType);
        recentContact.setContactTel(contactTel);
        recentContact.setContactTitle(contactTitle);
        recentContact.setContactNickname(contactNickname);
        recentContact.setContactSource(contactSource);
        recentContact.setSmsContent(smsContent);
        recentContact.setAddDate(addDate);
        recentContact.setTargetId(targetId);
        try {
            MyDatabase.getRecenltyContactDao().createOrUpdate(recentContact);
		} catch (SQLException e) {
		}
        return null;
    }

    private final String addDate;
    private final String contactNickname;
    private final int contactSource;
    private final String contactTel;
    private final int contactType;
    private final String contactTitle;
    final DataProvider owner;
    private final String smsContent;
    private final int targetId;
}
