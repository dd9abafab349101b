/*
 * Shows the supporters of a notepad entry, passed in as a serialized list under the "praiseObj"
 * extra. When the list is non-empty, the header title shows how many there are. Tapping the back
 * icon or the title closes the screen.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.ChatNotepadSupports;
import com.selvono.android.social.ui.adapter.SupportAdapter;
import com.selvono.android.social.ui.base.BaseActivity;

import java.util.ArrayList;

public class NotePraiseActivity extends BaseActivity implements View.OnClickListener {
    ImageView backButton;
    TextView countView;
    ListView praiseList;
    SupportAdapter praiseAdapter;
    ArrayList<ChatNotepadSupports> praises;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notepad_praise);
        backButton = (ImageView)findViewById(R.id.header_back_icon);
        countView = (TextView)findViewById(R.id.header_title);
        backButton.setOnClickListener(this);
        countView.setOnClickListener(this);
        // An unchecked cast of the serializable extra. A missing extra gives null.
        praises = (ArrayList<ChatNotepadSupports>)this.getIntent().getSerializableExtra("praiseObj");
        // A null or empty list leaves the title as the layout defines it. With 3 supporters, for
        // example, the title reads "3".
        if(praises != null && praises.size()>0){
                countView.setText(praises.size()+"");
        }
        praiseList = (ListView)findViewById(R.id.notepad_praise_list);
        // A null list is replaced with an empty one, so the adapter always receives a list.
        if(praises == null){
            praises = new ArrayList<ChatNotepadSupports>();
        }
        praiseAdapter = new SupportAdapter(getApplicationContext(), praises);
        praiseList.setAdapter(praiseAdapter);
    }
    
    /**
     * Puts the list under the same "praiseObj" key that onCreate reads.
     */
    public static void start(Activity activity,ArrayList<ChatNotepadSupports> supports){
        Intent intent = new Intent(activity,NotePraiseActivity.class);
        intent.putExtra("praiseObj", supports);
        activity.startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
        // Both the title and the back icon finish the activity.
        case R.id.header_title:
        case R.id.header_back_icon:
            finish();
            break;
        }
    }
    
    
}
