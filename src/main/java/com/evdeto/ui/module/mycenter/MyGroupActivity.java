/*
 * Shows the user's running groups under three tabs, each backed by its own fragment inside one
 * frame layout. onCreate inflates the layout and binds the views. init then creates the three
 * fragments, places the first in the frame and highlights its tab, and only after that are the
 * click listeners attached. Tab clicks go to switchContent, which hides the visible fragment and
 * adds or shows the target, while mContent tracks which fragment is on screen.
 */
package com.evdeto.ui.module.mycenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity;

public class MyGroupActivity extends BaseActivity implements View.OnClickListener {
	private Fragment fragment1,fragment2,fragment3;
    /**
     * The fragment now on screen; it starts as fragment1 and is passed as the "from" side of every
     * switch.
     */
    private Fragment mContent;  
    private FragmentManager fragmentManager;  
	@Bind(R.id.line1) View line1;
	@Bind(R.id.startL) TextView startL;
	@Bind(R.id.unStartL) TextView unStartL;
	@Bind(R.id.stopL) TextView stopL;
	@Bind(R.id.tabL) LinearLayout tabL;
	@Bind(R.id.viewLine2) View viewLine2;
	private String groupCode = "1";
	@Bind(R.id.frameLayout) FrameLayout frameLayout;
	/**
	 * Holds only the latest transaction; each switch begins a fresh one because a committed
	 * transaction cannot be committed again.
	 */
	private FragmentTransaction transaction;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_group);
		ButterKnife.bind(this);
		init();
		setListener();
	}

	private void init() {
		getContentTitle().setText("我的跑团");
		setTabColor(startL);
		fragment1 = new StartGroupFragment();  
        fragment2 = new UnStartGroupFragment();  
        fragment3 = new StopGroupFragment();  
        //使用fragmentmanager获取全局的fragment管理者 
        fragmentManager = getSupportFragmentManager();  
        transaction =  fragmentManager.beginTransaction();  
        // replace makes fragment1 the only fragment in the frame, so later switches can hide it
        // and add the others on top of it.
        transaction.replace(R.id.frameLayout, fragment1); 
        transaction.commit();
         
        mContent = fragment1;  		
	}
	
	private void setListener() {
		startL.setOnClickListener(this);
		unStartL.setOnClickListener(this);
		stopL.setOnClickListener(this);
	}
	
	/**
	 * 切换fragment
	 * @param from 当前显示的fragment
	 * @param to 要显示的fragmnet
	 */
	private void switchContent(Fragment from, Fragment to) {  
        // Tapping the tab that is already shown does nothing, so no transaction is begun.
        if (mContent != to) {  
            mContent = to;  
            transaction  = fragmentManager.beginTransaction();  
            //添加判断，如果to这个fragment没有被添加就会进行添加，否则直接切换。  
            if (!to.isAdded()) {  
                // The first visit to a tab adds its fragment, and later visits only show it, so no
                // fragment is ever added twice and hidden ones keep their views.
                transaction.hide(from).add(R.id.frameLayout, to).commit();  
            } else {  
                transaction.hide(from).show(to).commit();  
            }  
        }
    }
	
	
	
	@Override
	public void onClick(View v) {
		// Each tab case switches the fragment and recolors its tab; any other id falls to the
		// default case and is ignored.
		switch (v.getId()) {
		case R.id.startL:
			switchContent(mContent,fragment1);
			setTabColor(startL);
			break;
		case R.id.unStartL:
			switchContent(mContent,fragment2);
			setTabColor(unStartL);
			break;
		case R.id.stopL:
			setTabColor(stopL);
			switchContent(mContent,fragment3);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Resets all three tabs to white text on gray, then marks the chosen one green on white, so
	 * exactly one tab looks selected whatever was selected before.
	 */
	private void setTabColor(TextView tabView) {
		startL.setTextColor(getResources().getColor(R.color.text_color_white));
		startL.setBackgroundColor(getResources().getColor(R.color.backgroud_gray_20));
		unStartL.setTextColor(getResources().getColor(R.color.text_color_white));
		unStartL.setBackgroundColor(getResources().getColor(R.color.backgroud_gray_20));
		stopL.setTextColor(getResources().getColor(R.color.text_color_white));
		stopL.setBackgroundColor(getResources().getColor(R.color.backgroud_gray_20));
		
		tabView.setTextColor(getResources().getColor(R.color.text_color_green_32ff98));
		tabView.setBackgroundColor(getResources().getColor(R.color.backgroud_white_20));
	}
}
