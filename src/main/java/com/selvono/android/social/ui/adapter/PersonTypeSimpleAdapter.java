/*
 * Supplies the same person type rows as the holder-based adapter, an icon as background plus a
 * label. However, it inflates and fills a new view on every getView call and ignores any view
 * passed in for reuse.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.PersonType;

import java.util.ArrayList;

public final class PersonTypeSimpleAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PersonType> personTypes;

    public PersonTypeSimpleAdapter(Context context, ArrayList<PersonType> personTypes) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it alter the rows.
        this.personTypes = personTypes;
    }

    @Override
    public final int getCount() {
        return this.personTypes.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.personTypes.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // The row is inflated with no parent, so the layout params of the layout's root element
        // are dropped.
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_spinner_person_type, null);
        ((ImageView) v.findViewById(R.id.person_type_icon)).setBackgroundResource(this.personTypes.get(position).getDrawable());
        ((TextView) v.findViewById(R.id.person_type_title)).setText(this.personTypes.get(position).getSexType());
        return v;
    }
}
