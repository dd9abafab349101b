/*
 * Supplies spinner rows for a list of person types, each with an icon set as the row's background
 * and a label from getSexType. Rows are recycled through a view holder, so inflation and view
 * lookups happen only when the list passes in no view to reuse.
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

public final class PersonTypeAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PersonType> personTypes;

    public PersonTypeAdapter(Context context, ArrayList<PersonType> personTypes) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it change the count and the
        // rows.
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
        // Ids are plain positions, so they stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public final View getView(int index, View view, ViewGroup parent) {
        PersonTypeViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_spinner_person_type, null);
            holder = new PersonTypeViewHolder();
            holder.icon = (ImageView) view.findViewById(R.id.person_type_icon);
            holder.label = (TextView) view.findViewById(R.id.person_type_title);
            view.setTag(holder);
        } else {
            holder = (PersonTypeViewHolder) view.getTag();
        }
        PersonType personType = (PersonType) getItem(index);
        holder.icon.setBackgroundResource(personType.getDrawable());
        holder.label.setText(personType.getSexType());
        return view;
    }
}
