/*
 * Lists each downloaded tip title as a button built in code and places native ads between the
 * buttons. Tapping a button opens Show_Tip through the ad helper with the title and its text.
 * Titles and texts come from AppData.Config, which the splash download fills.
 */
package com.QuataLio.Pacify.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.QuataLio.Pacify.AppData;
import com.QuataLio.Pacify.MyApplication;
import com.QuataLio.Pacify.R;

import appkit.shared.core.ads.AdManager;

public class Tips extends Activity {
    public LinearLayout parentLayout;
    /**
     * Sized at construction from the titles, one button each. When they are null the length is 0
     * and no buttons are built.
     */
    public Button[] buttons =  new Button[ AppData.Config.titles != null?AppData.Config.titles.length:0];

    /**
     * The screen key AllTips picks the ad config; the helper gets null while the MyApplication
     * maps are unset.
     */
    public AdManager adHelper = AppData.Config.adHelper(MyApplication.adsByKey == null ? null : MyApplication.adsByKey.get(MyApplication.adKeys.get("AllTips")));


    @Override
    public void onBackPressed() {
        adHelper.openActivity(Tips.this,MainActivity.class,null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all__tips);

        adHelper.init(Tips.this);

        parentLayout = findViewById(R.id.LinearParent);

        parentLayout.setGravity(Gravity.CENTER);

        parentLayout.setPadding(30,40,30,30);


        for (int i=0 ; i<buttons.length ; i++)
        {

            // Copied into a final local so each listener keeps its own index.
            final int index = i;
            Button button = new Button(Tips.this);

            // Full width and a fixed height of 260, in pixels because LayoutParams sizes are
            // pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,260);

            layoutParams.setMargins(0,10,0,10);


            button.setLayoutParams(layoutParams);

            button.setTextSize(20f);

            button.setTextColor(this.getResources().getColor(R.color.white));

            button.setBackground(this.getResources().getDrawable(R.drawable.btncolor));


    // Every second button, counting from 1, gets the alternate background, so the colors
    // alternate.
    if((i+1)%2==0)
   button.setBackground(this.getResources().getDrawable(R.drawable.btncolor2));


            button.setText(AppData.Config.titles[i]);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Titles and tipsByTitle are read at click time; the text is an empty string
                    // when tipsByTitle is null or empty.
                    adHelper.openActivity(Tips.this,null,new Intent(Tips.this,Show_Tip.class).putExtra("Tip",new String[]{AppData.Config.titles[index],AppData.Config.tipsByTitle!=null&&!AppData.Config.tipsByTitle.isEmpty()?AppData.Config.tipsByTitle.get(AppData.Config.titles[index]).text:""}));
                }
            });

            parentLayout.addView(button);

            // A new container is made on each pass, but it is added only when an ad follows this
            // button.
            LinearLayout nativeLayout = new LinearLayout(Tips.this);

            nativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Ad spacing depends on the count: with 6 or fewer titles an ad follows every second
            // button, otherwise every third. So 5 titles put ads after buttons 2 and 4, and 9
            // titles put them after 3, 6 and 9.
            if (buttons.length<=6)
            {
              if ((i+1)%2==0)
              {
                  adHelper.showNative(Tips.this,nativeLayout,null,null);

                  parentLayout.addView(nativeLayout);
              }
            }
            else
            {
                if (((i+1)% 3) == 0)
                {
                    adHelper.showNative(Tips.this,nativeLayout,null,null);

                    parentLayout.addView(nativeLayout);

                }
            }


        }

    }
}
